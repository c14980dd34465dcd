/*
 * Puts the about layout under the action bar that BaseScreen's onCreate has already set up.
 */
package com.raldetra.mnm_demo;

import android.os.Bundle;

/** Shows the app's about text. */
public class About_Click extends BaseScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }
}
