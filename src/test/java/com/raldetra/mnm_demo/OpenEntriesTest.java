/*
 * Taps entries on the dashboard grid and in Menus and checks the intent each tap starts, as well
 * as what Menus and WebActivity show. Grid positions follow the _id order of ENTRIES: position 0
 * is id 1, position 5 is id 6. Two tests call Menu_Content_Handling directly with a bad id and
 * with a target type that nothing matches.
 */
package com.raldetra.mnm_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenEntriesTest {

    private final Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);

    private Intent tap(AdapterView<?> view, int position) {
        // A null view is enough for the listener, which reads only the position.
        view.performItemClick(null, position, 0);
        return shadowOf(dashboard).getNextStartedActivity();
    }

    private Intent tapOnDashboard(int position) {
        return tap((AdapterView<?>) dashboard.findViewById(R.id.list_grid), position);
    }

    /** The view that the screen started by the intent shows. */
    private static View contentOf(Class<? extends Activity> screen, Intent intent) {
        // setup() runs the lifecycle through resume, so onCreate has already set the content.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void dashboardTapsOpenLinkFormAndMenu() {
        // Position 3 is id 4, a link, which opens its stored address with ACTION_VIEW.
        Intent link = tapOnDashboard(3);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/", link.getDataString());

        Intent form = tapOnDashboard(2);
        assertEquals(FormPage.class.getName(), form.getComponent().getClassName());
        // The form screen receives its id as an int under "Id", with a capital I.
        assertEquals(3, form.getIntExtra("Id", 0));

        Intent menu = tapOnDashboard(0);
        assertEquals(Menus.class.getName(), menu.getComponent().getClassName());
        // A menu receives its id as a string, which Menus parses with Integer.parseInt.
        assertEquals("1", menu.getStringExtra("id"));
        assertTrue(menu.getBooleanExtra("dashboard", false));
    }

    @Test
    public void menusListsTheEntriesUnderItsEntryAndOpensOne() {
        ListView list = (ListView) contentOf(Menus.class, tapOnDashboard(0));
        // Only ids 13 and 14 have parent 1.
        assertEquals(2, list.getCount());
        assertEquals("Product catalogue", list.getItemAtPosition(0).toString());

        Intent page = tap(list, 1);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // Position 1 is id 14, an html entry; WebActivity receives its id as an int and its text
        // as the title.
        assertEquals(14, page.getIntExtra("id", 0));
        assertEquals("Price list", page.getStringExtra("title"));
    }

    @Test
    public void menusOfAnEntryWithNothingUnderItSaysSo() {
        // Position 1 is id 2, which has no children, so the list is empty and the no_items toast
        // is shown.
        ListView list = (ListView) contentOf(Menus.class, tapOnDashboard(1));
        assertEquals(0, list.getCount());
        assertEquals("Nothing here yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webActivityLoadsThePageOfItsIdOrTheUrlItIsHanded() {
        // Position 5 is id 6; with no url extra, WebActivity loads the content stored for id 6.
        WebView page = (WebView) contentOf(WebActivity.class, tapOnDashboard(5));
        assertEquals("https://example.com/news.html", shadowOf(page).getLastLoadedUrl());

        // A url extra skips the database lookup entirely.
        Intent search = new Intent(dashboard, WebActivity.class).putExtra("url", "https://example.com/a");
        page = (WebView) contentOf(WebActivity.class, search);
        assertEquals("https://example.com/a", shadowOf(page).getLastLoadedUrl());
    }

    @Test(expected = NumberFormatException.class)
    public void aNonNumericIdThrows() {
        // "x" cannot be parsed as an int id.
        new Dashboard_CommonThings().Menu_Content_Handling(AppController.app_string + "gallery", "x",
                dashboard, "Gallery");
    }

    @Test
    public void aTargetThatMatchesNothingOpensNothing() {
        // No screen handles the type "video", so no activity is started.
        new Dashboard_CommonThings().Menu_Content_Handling(AppController.app_string + "video", "1",
                dashboard, "Video");
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }
}
