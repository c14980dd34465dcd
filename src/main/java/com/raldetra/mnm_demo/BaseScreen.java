package com.raldetra.mnm_demo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * What every screen but the dashboard does first: its action bar shows the "title" it is handed,
 * or else its label, and the dashboard icon that leads back to the dashboard.
 */
public class BaseScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        Dashboard_CommonThings.setActionBar(this, getSupportActionBar(),
                title != null ? title : getTitle().toString());
    }
}
