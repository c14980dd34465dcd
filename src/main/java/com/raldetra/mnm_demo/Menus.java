package com.raldetra.mnm_demo;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

/** Lists the entries under the one it was opened for; a tap opens one as the dashboard does. */
public class Menus extends BaseScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MySQLiteHelper db = new MySQLiteHelper(this);
        db.open();
        ArrayList<MenuModel> entries = db.getButtons(Integer.parseInt(getIntent().getStringExtra("id")));
        db.close();
        if (entries.isEmpty()) {
            Dashboard_CommonThings.no_item_msg(this, getString(R.string.no_items));
        }
        ListView list = new ListView(this);
        Dashboard.showEntries(this, list, entries);
        setContentView(list);
    }
}
