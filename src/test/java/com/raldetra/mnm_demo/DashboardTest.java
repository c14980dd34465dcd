/*
 * Drives the dashboard under Robolectric and checks its grid of top-level entries, each options
 * item and the back key. Options items are tapped through the shadowed options menu, and the
 * activity each tap starts is read back from the shadow. Two tests call Dashboard_CommonThings
 * directly: for an item it does not handle and for decoding Base64 text into a bitmap.
 */
package com.raldetra.mnm_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * JUnit makes a new instance per test, so each test gets a fresh dashboard that is already
     * created, started and resumed.
     */
    private final Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);

    private Intent tapMenu(int id) {
        // A true return means some handler took the item; the intent is null if it started
        // nothing.
        assertTrue(shadowOf(dashboard).getOptionsMenu().performIdentifierAction(id, 0));
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void startShowsTheTopLevelEntries() {
        GridView grid = dashboard.findViewById(R.id.list_grid);
        // ENTRIES has 12 rows with parent 0, listed by _id, so "Products" comes first.
        assertEquals(12, grid.getCount());
        assertEquals("Products", grid.getItemAtPosition(0).toString());
    }

    @Test
    public void aboutShowsItsTextAndHomeLeadsBackToTheDashboard() {
        Intent about = tapMenu(R.id.action_about);
        About_Click screen = Robolectric.buildActivity(About_Click.class, about).setup().get();
        assertEquals("About", screen.getSupportActionBar().getTitle());
        // The layout's root is the first child of the content frame.
        TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.about_text), text.getText().toString());

        // The click must be handled, and the parent intent must lead to Dashboard.
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertEquals(Dashboard.class.getName(),
                screen.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void disclaimerAndChatOpenTheirScreens() {
        assertEquals(Disclaimer_Click.class.getName(), tapMenu(R.id.action_disclaimer).getComponent().getClassName());
        assertEquals(Chat_Activity.class.getName(), tapMenu(R.id.chat).getComponent().getClassName());
    }

    @Test
    public void shareSendsTheAppsNameAndAddress() {
        Intent share = tapMenu(R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The whole text is compared, so any change to the share message must also change this
        // string.
        assertEquals("Hey please check new MnM Demo App:https://play.google.com/store/apps/details?id="
                + "com.raldetra.mnm_demo&hl=en", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anItemThatHandleClicksDoesNotKnowIsLeftToTheActivity() {
        // The null views are never used for an item it ignores; the false return is what lets
        // Dashboard call the superclass.
        assertFalse(new Dashboard_CommonThings().Handle_Clicks(new RoboMenuItem(android.R.id.home),
                dashboard, null, null));
    }

    @Test
    public void backSendsTheUserHome() {
        dashboard.onBackPressed();
        Intent home = shadowOf(dashboard).getNextStartedActivity();
        // The action and category of the started intent are what send the user to the home screen.
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void stringToBitMapDecodesAnImageAndNothingElse() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 3 by 2 PNG; getting width 3 back shows the image was decoded.
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Dashboard_CommonThings commonThings = new Dashboard_CommonThings();
        assertEquals(3, commonThings.StringToBitMap(Base64.encodeToString(png.toByteArray(), 0)).getWidth());
        // Flag 0 is Base64.DEFAULT; valid Base64 that is not an image must come back as null.
        assertNull(commonThings.StringToBitMap(Base64.encodeToString("not an image".getBytes(), 0)));
    }
}
