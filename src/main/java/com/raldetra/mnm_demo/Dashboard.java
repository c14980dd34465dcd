/*
 * Loads the entries whose parent is 0 into the grid and routes every tap, options item and back
 * press to Dashboard_CommonThings. A grid tap hands Menu_Content_Handling the entry's target, its
 * id as a string, this context and its text. Options items go to Handle_Clicks with the root
 * layout and the grid. The static showEntries is shared with Menus, so both screens open entries
 * the same way.
 */
package com.raldetra.mnm_demo;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;

import java.util.List;

/** The launcher screen: the top-level entries in a grid, the options menu and the search. */
public class Dashboard extends AppCompatActivity {

    /**
     * One helper serves both options clicks and back presses; each row tap makes its own.
     */
    private final Dashboard_CommonThings commonThings = new Dashboard_CommonThings();
    private RelativeLayout relmain;
    private GridView list_grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or both lookups return null.
        setContentView(R.layout.dashboard);
        relmain = findViewById(R.id.relmain);
        list_grid = findViewById(R.id.list_grid);
        MySQLiteHelper db = new MySQLiteHelper(this);
        // open() sets the database that getButtons queries. getButtons copies the rows into a list
        // and closes its cursor, so closing the helper afterwards leaves the list usable.
        db.open();
        showEntries(this, list_grid, db.getButtons(0));
        db.close();
    }

    /** Shows the entries by their text; a tap opens one through Menu_Content_Handling. */
    static void showEntries(final Context c, AbsListView view, final List<MenuModel> entries) {
        // simple_list_item_1 shows each entry's toString, which is its text.
        view.setAdapter(new ArrayAdapter<>(c, android.R.layout.simple_list_item_1, entries));
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // The adapter and this listener share one list, so position indexes the tapped
                // row.
                MenuModel entry = entries.get(position);
                // The id goes as a string: entry 3 is passed as "3".
                new Dashboard_CommonThings().Menu_Content_Handling(entry.getTarget(),
                        entry.getId() + "", c, entry.getText());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dashboard, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A false from Handle_Clicks (for example for home) falls back to the superclass.
        return commonThings.Handle_Clicks(item, this, relmain, list_grid)
                || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back is left wholly to backpressed_Actions; the default finish is never run.
        commonThings.backpressed_Actions(this);
    }
}
