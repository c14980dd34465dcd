/*
 * Drives the dashboard's search through the SearchView in its options menu, with the suggestion
 * list shown in place of the grid. It checks how typing, clearing and submitting change the views,
 * that each new query closes the old cursor, and what a tapped suggestion opens. The last test
 * builds the search loader directly and runs it on the test thread.
 */
package com.raldetra.mnm_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Each test starts with a new, resumed dashboard and a fresh database.
     */
    private final Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);

    /** Taps the search item of the dashboard's action bar and types the query. */
    private ListView search(String query) {
        Menu menu = shadowOf(dashboard).getOptionsMenu();
        // Expanding the item comes first, so its SearchView is live when the query is set without
        // submitting.
        menu.performIdentifierAction(R.id.search_view, 0);
        ((SearchView) menu.findItem(R.id.search_view).getActionView()).setQuery(query, false);
        return dashboard.findViewById(R.id.suggestion_list);
    }

    private Intent tap(ListView suggestions, int position) {
        suggestions.performItemClick(null, position, 0);
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void typingListsTheMatchesInPlaceOfTheGridClosingTheLastCursorClearingBringsItBackAndSubmittingCollapses() {
        ListView suggestions = search("Product");
        // "Product" matches both "Products" and "Product catalogue".
        assertEquals(2, suggestions.getCount());
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        View grid = dashboard.findViewById(R.id.list_grid);
        assertEquals(View.GONE, grid.getVisibility());

        MenuItem item = shadowOf(dashboard).getOptionsMenu().findItem(R.id.search_view);
        Cursor first = ((CursorAdapter) suggestions.getAdapter()).getCursor();
        ((SearchView) item.getActionView()).setQuery("Products", false);
        // Replacing the query swaps in a new cursor, and the replaced one must already be closed.
        assertTrue(first.isClosed());
        ((SearchView) item.getActionView()).setQuery("", false);
        // An empty query brings the grid back and hides the suggestions.
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, suggestions.getVisibility());

        ((SearchView) item.getActionView()).setQuery("Product", true);
        // Submitting collapses the search item.
        assertFalse(item.isActionViewExpanded());
    }

    @Test
    public void aTapOnASuggestionOpensItsScreen() {
        Intent menus = tap(search("Products"), 0);
        assertEquals(Menus.class.getName(), menus.getComponent().getClassName());
        assertEquals("1", menus.getStringExtra("id"));
        // A tap through search sets normal_search to 1 and keeps the two entries under id 1 in
        // ActiveModels.
        assertEquals(1, AppController.normal_search);
        assertEquals(2, ActiveModels.menu_items.size());
    }

    @Test
    public void aLinkWithNoStoredTextOpensItsOwnText() {
        MySQLiteHelper db = new MySQLiteHelper(dashboard);
        // The values fill _id, parent, text and target, so the entry's text is the URL and it has
        // no stored content.
        db.getWritableDatabase().execSQL("INSERT INTO menu VALUES (?, ?, ?, ?, NULL)",
                new Object[] {20, 1, "https://example.com/shop", AppController.app_string + "link"});
        Intent link = tap(search("shop"), 0);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/shop", link.getDataString());
    }

    @Test
    public void theLoaderLoadsTheEntriesThatMatchItsQuery() {
        search(""); // opening the search sets the context that the loader is built with
        Bundle args = new Bundle();
        args.putString("query", "Price");
        // loadInBackground runs here on the test thread; "Price" matches only "Price list".
        Cursor found = ((CursorLoader) new Dashboard_CommonThings().onCreateLoader(1, args)).loadInBackground();
        assertEquals(1, found.getCount());
        found.moveToFirst();
        assertEquals("Price list", found.getString(found.getColumnIndex("text")));
    }
}
