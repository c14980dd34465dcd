/*
 * Routes dashboard interactions to the app's other screens. Options-menu clicks go through
 * Handle_Clicks and dashboard tiles through Menu_Content_Handling, and both pick an activity by
 * comparing a target string with AppController.app_string plus a suffix, then pass id and title
 * extras. The search menu item wires up a SearchView: each text change queries MySQLiteHelper and
 * fills a suggestion ListView over the dashboard grid, and each suggestion click dispatches by
 * target in the same way. The static context fields are shared by all instances and written by
 * Handle_Clicks, Menu_Content_Handling and setActionBar; the private click helpers and
 * onCreateLoader read them, so one of those setters must run first. Helpers for sharing, short
 * toasts, the action bar and Base64 images sit alongside.
 */
package com.raldetra.mnm_demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

/**
 * Implements the support LoaderCallbacks for a provider-backed query, separate from the
 * SQLite-backed search in search_implementation that drives the visible suggestion list.
 */
public class Dashboard_CommonThings implements LoaderManager.LoaderCallbacks<Cursor> {


    /**
     * Static, so every instance and static helper sees the last value assigned. Handle_Clicks,
     * Menu_Content_Handling and setActionBar overwrite context, and the latter two also overwrite
     * out_context.
     */
    public static Context context, out_context;

    public static String playstore_link;
    public static int verCode;
    public static String versionname;
    public static String appPackageName;
    /**
     * Helper opened on each non-empty search keystroke. It stays open after that keystroke so the
     * suggestion click listener can still read buttons and the selected entry through it, and it
     * is closed only when the next keystroke replaces it.
     */
    MySQLiteHelper db;
    /**
     * Adapter for the current suggestion list; it is replaced on every non-empty keystroke, and
     * onLoadFinished swaps loader results into it.
     */
    private SimpleCursorAdapter adapter;
    /**
     * Holds the title of the last tile passed to Menu_Content_Handling.
     */
    public static String chosenmenu_dashboard;

    /**
     * Handles an options-menu selection and returns true when the item id matched one of the five
     * cases, otherwise false so the calling activity can fall back to its default menu handling.
     * The static context is assigned first because ClickAbout and ClickDisclaimer launch through
     * it.
     */
    public boolean Handle_Clicks(MenuItem item, Context c, RelativeLayout relmain, View list_grid){
        context=c;
        boolean ret=true;
        switch (item.getItemId())
        {
            case R.id.action_about:
                ClickAbout();
                break;
            case R.id.action_disclaimer:
                ClickDisclaimer();
                break;
            case R.id.share:
                ShareClick(c);
                break;

            // Selecting the search item does not navigate; it attaches query listeners to the
            // item's action view, and those listeners hide list_grid while suggestions are shown.
            case R.id.search_view:
                search_implementation(c,item,relmain,list_grid);
                break;
            case R.id.chat:
                // FLAG_ACTIVITY_NEW_TASK lets c be a non-Activity context, which would otherwise
                // not be allowed to start an activity.
                Intent chat = new Intent(c,
                        Chat_Activity.class).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                c.startActivity(chat);

                break;
            default:
                ret=false;
                break;

        }



        return ret;

    }


    /**
     * Opens the screen for one dashboard tile, chosen by target; object_id is the tile's record
     * id. Every branch except menu and album runs Integer.parseInt on object_id, so a non-numeric
     * id throws NumberFormatException there. A target that matches no branch does nothing.
     */
    public void Menu_Content_Handling(String target, String object_id, Context c, String title) {

        context = c;
        out_context = c;
        chosenmenu_dashboard=title;
        // Link and file tiles have no screen of their own: the stored URL text is looked up by id
        // and handed to whatever app handles ACTION_VIEW for it.
        if (target.equals(AppController.app_string + "file")
                || target.equals(AppController.app_string + "link"))
        {

            MySQLiteHelper mysql = new MySQLiteHelper(c
            );
            // The helper is opened only around the single lookup and closed before the activity
            // starts.
            mysql.open();

            String url = mysql.getText(Integer.parseInt(object_id));
            mysql.close();
            // As in every branch of this method, FLAG_ACTIVITY_NEW_TASK is set because c may be
            // any Context, not only an Activity.
            Intent in = new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            in.setData(Uri.parse(url));
            c.startActivity(in);
        }

        else
            if (target.equals(AppController.app_string + "form"))
            {

                // This branch uses the capitalised extra key "Id" and sends no dashboard flag,
                // unlike the branches below.
                Intent next = new Intent(c, FormPage.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                next.putExtra("Id", Integer.parseInt(object_id));
                next.putExtra("title", title);
                c.startActivity(next);
            }
            else
                if (target.equals(AppController.app_string + "menu")
                        || (target.equals(AppController.app_string + "album")))
                {

                    Intent next = new Intent(c,
                            Menus.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Menus receives the id as the raw string, whereas the other screens receive a
                    // parsed int.
                    next.putExtra("id", object_id);
                    next.putExtra("title", title);
                    next.putExtra("dashboard", true);
                    c.startActivity(next);
                }
                else
                    if (target.equals(AppController.app_string + "general_profile"))
                    {


                        Intent next = new Intent(c,
                                GeneralProfile.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        next.putExtra("id", Integer.parseInt(object_id));
                        next.putExtra("title", title);
                        next.putExtra("dashboard", true);
                        c.startActivity(next);
                    }
                    else
                        if (target.equals(AppController.app_string + "gallery"))
                        {
                            Intent next = new Intent(c,
                                    Gallery.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            next.putExtra("id", Integer.parseInt(object_id));
                            next.putExtra("title", title);
                            next.putExtra("dashboard", true);
                            c.startActivity(next);
                        }
                        else if (target.equals(AppController.app_string + "message"))
                        {

                            Intent next = new Intent(c,
                                    Messages.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            next.putExtra("id", Integer.parseInt(object_id));
                            next.putExtra("title", title);
                            next.putExtra("dashboard", true);
                            c.startActivity(next);
                        }
                        else if (target.equals(AppController.app_string + "contacts"))
                        {

                            Intent next = new Intent(c,
                                    Contacts.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            next.putExtra("id", Integer.parseInt(object_id));
                            next.putExtra("title", title);
                            next.putExtra("dashboard", true);
                            c.startActivity(next);
                        }
                        else if (target.equals(AppController.app_string + "magazine"))
                        {

                            Intent next = new Intent(c,
                                    Magazine.class).setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            next.putExtra("id", Integer.parseInt(object_id));
                            next.putExtra("title", title);
                            next.putExtra("dashboard", true);
                            c.startActivity(next);
                             }
                            else if (target.equals(AppController.app_string + "html"))
                            {


                                Intent next = new Intent(c,
                                        WebActivity.class).setFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                                next.putExtra("id", Integer.parseInt(object_id));
                                next.putExtra("title", title);
                                next.putExtra("dashboard", true);
                                c.startActivity(next);
                            }
                            else if (target.equals(AppController.app_string + "special_profile"))
                            {


                                Intent next = new Intent(c,
                                        SpecialProfile.class).setFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                                next.putExtra("id", Integer.parseInt(object_id));
                                next.putExtra("title", title);
                                next.putExtra("dashboard", true);
                                c.startActivity(next);



        }

    }


    /**
     * Sends the app to the background by bringing up the home screen, instead of finishing the
     * current activity.
     */
    public void backpressed_Actions(Context c) {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(startMain);
    }


    private void ClickAbout() {

        // Reads the static context, which Handle_Clicks sets to its c argument just before calling
        // this.
        Intent intent = new Intent(context, About_Click.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    private void ClickDisclaimer() {

        Intent intent = new Intent(context, Disclaimer_Click.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }




    /**
     * Builds a plain-text message from the app label and a store link built from the package name,
     * and hands it to any app that accepts ACTION_SEND of text/plain.
     */
    private void ShareClick(Context c) {
        Intent sendIntent = new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent
                .putExtra(
                        Intent.EXTRA_TEXT,
                        "Hey please check new "
                                + getApplicationName(c)
                                + " App:https://play.google.com/store/apps/details?id="
                                + c.getApplicationContext().getPackageName() +

                                "&hl=en");


        sendIntent.setType("text/plain");
        // Launches through the static context rather than c; on the Handle_Clicks path both refer
        // to the same object.
        context.startActivity(sendIntent);
    }



    /**
     * Configures the search item's action view. c must be an Activity, because it is cast to get
     * its LayoutInflater, and the item's action view must be the support SearchView; otherwise a
     * ClassCastException is thrown.
     */
    private void search_implementation(final Context c, final MenuItem item, RelativeLayout relmain, View list_grid)
    {
        final android.support.v7.widget.SearchView searchViewdash;



        // MenuItemCompat.getActionView returns the view declared for this item in the menu
        // resource.
        searchViewdash = (android.support.v7.widget.SearchView) MenuItemCompat.getActionView(item);
        searchViewdash.setBackgroundColor(Color.parseColor("#195086"));
        searchViewdash.setQueryHint("Search for");




        LayoutInflater inflater = ((Activity)c).getLayoutInflater();
        // The suggestion layout is added to relmain while the query is not empty, and removed when
        // it is cleared.
        final View lay = inflater.inflate(R.layout.list_container, relmain, false);

         // The suggestion ListView lives inside the inflated container and is reused for every
         // query; only its adapter changes.
         final ListView list = lay.findViewById(R.id.suggestion_list);

        searchViewdash.setOnQueryTextListener(new android.support.v7.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only collapses the search view, because results are already shown as
                // the user types.
                item.collapseActionView();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                // Example: typing "ab" and then deleting both letters. "a" attaches lay and builds
                // a list, "ab" finds lay already attached and rebuilds only the list, and the
                // empty string takes the else branch and restores the grid.
                if (query.length() > 0) {
                    if (lay.getParent() == null) relmain.addView(lay);
                    // Show matching entries in the suggestion list instead of the grid. The
                    // previous keystroke's cursor and helper are closed first.
                    if (adapter != null) adapter.changeCursor(null);
                    if (db != null) db.close();
                    db = new MySQLiteHelper(c
                    );
                    db.open();
                    // The returned cursor must include "_id" and "text" columns:
                    // SimpleCursorAdapter requires _id, "text" fills each row, and the click
                    // handler reads "_id" again.
                    final Cursor cursor = db.getSearch_cursorResults(query);

                    adapter = new SimpleCursorAdapter(c,
                            R.layout.searchresult_listitem,
                            cursor,
                            new String[] { "text" },
                            new int[] { R.id.resultlist_item },
                            0);
                    // forceLayout marks the list for a fresh layout pass now that its content and
                    // visibility change.
                    list.forceLayout();
                    list.setVisibility(View.VISIBLE);
                    list_grid.setVisibility(View.GONE);
                    list.setAdapter(adapter);


                    // A new listener is set on each keystroke so that it captures that keystroke's
                    // cursor; position indexes the same rows the adapter shows.
                    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override

                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // Rows are read from the cursor directly, so it must be moved to the
                            // clicked position before _id is read.
                            cursor.moveToPosition(position);

                            // The same _id both loads the buttons into ActiveModels.menu_items and
                            // fetches the MenuModel whose target picks the screen.
                            ActiveModels.menu_items = db.getButtons(Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("_id"))));
                            MenuModel searchdata = db.getSearch_Selected(Integer.parseInt(cursor.getString(cursor
                                    .getColumnIndex("_id"))));
                            String screen = searchdata.getTarget();
                            MySQLiteHelper mysql = new MySQLiteHelper(
                                    c);
                            AppController.normal_search = 1;

                            // Most intents on this path carry no FLAG_ACTIVITY_NEW_TASK, which
                            // works because c is an Activity here. For menu and album, the
                            // dashboard extra is the string "dashboard" rather than the boolean
                            // true that Menu_Content_Handling sends.
                            if (screen.equals(AppController.app_string + "menu")
                                    || screen.equals(AppController.app_string + "album")) {
                                Intent intent = new Intent(c,
                                        Menus.class);
                                intent.putExtra("id", searchdata.getId() + "");


                                intent.putExtra("title", searchdata.getText() + "");

                                intent.putExtra("dashboard", "dashboard");
                                c.startActivity(intent);

                            } else {

                                if (screen.equals(AppController.app_string + "link")
                                        || screen.equals(AppController.app_string + "file")) {

                                    mysql.open();
                                    String url = mysql.getText(searchdata.getId());

                                    // When the helper has no text for the id, the entry's own text
                                    // is used as the URL instead.
                                    if (url == null) {
                                        url = searchdata.getText();
                                    }
                                    mysql.close();

                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(url));
                                    c.startActivity(intent);
                                } else {

                                    if (screen.equals(AppController.app_string + "html")) {
                                        Intent inte = new Intent(c,
                                                WebActivity.class);
                                        mysql.open();
                                        // WebActivity receives the looked-up text under "url"
                                        // here, while Menu_Content_Handling passes only an id.
                                        inte.putExtra("url",
                                                mysql.getText(searchdata.getId()));
                                        inte.putExtra("title",
                                                searchdata.getText() + "");
                                        mysql.close();

                                        c.startActivity(inte);

                                    } else {

                                        if (screen.equals(AppController.app_string + "special_profile")) {
                                            Intent inte = new Intent(c,
                                                    SpecialProfile.class);
                                            inte.putExtra("id", searchdata.getId());
                                            inte.putExtra("title",
                                                    searchdata.getText() + "");

                                            c.startActivity(inte);

                                        } else {

                                            if (screen.equals(AppController.app_string + "general_profile")) {
                                                Intent inte = new Intent(c,
                                                        GeneralProfile.class);
                                                inte.putExtra("id", searchdata.getId());
                                                inte.putExtra("title",
                                                        searchdata.getText() + "");

                                                c.startActivity(inte);

                                            } else {

                                                if (screen.equals(AppController.app_string + "contacts")) {
                                                    Intent inte = new Intent(c,
                                                            SpecialProfile.class);
                                                    inte.putExtra("id", searchdata.getId());
                                                    inte.putExtra("title",
                                                            searchdata.getText() + "");

                                                    c.startActivity(inte);

                                                } else {

                                                    if (screen.equals(AppController.app_string + "form")) {
                                                        Intent intent1 = new Intent(c,
                                                                FormPage.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        mysql.open();

                                                        // Uses the same capitalised "Id" key as the form
                                                        // branch of Menu_Content_Handling.
                                                        intent1.putExtra("Id", searchdata.getId());

                                                        intent1.putExtra("title", searchdata.getText() + "");
                                                        mysql.close();

                                                        c.startActivity(intent1);
                                                    } else {
                                                        if (screen.equals(AppController.app_string + "gallery")) {
                                                            Intent next = new Intent(c,
                                                                    Gallery.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            mysql.open();

                                                            next.putExtra("id", searchdata.getId());
                                                            next.putExtra("title", searchdata.getText() + "");
                                                            mysql.close();

                                                            c.startActivity(next);
                                                        } else {
                                                            if (screen.equals(AppController.app_string + "message")) {
                                                                Intent next = new Intent(c,
                                                                        Messages.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                mysql.open();

                                                                next.putExtra("id", searchdata.getId());
                                                                next.putExtra("title", searchdata.getText() + "");
                                                                mysql.close();

                                                                c.startActivity(next);
                                                            } else {
                                                                if (screen.equals(AppController.app_string + "magazine")) {
                                                                    Intent next = new Intent(c,
                                                                            Magazine.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    mysql.open();

                                                                    next.putExtra("id", searchdata.getId());
                                                                    next.putExtra("title", searchdata.getText() + "");
                                                                    mysql.close();

                                                                    c.startActivity(next);
                                                                } else {

                                                                    // Any other target is used as an intent action
                                                                    // string; if no activity handles that action,
                                                                    // startActivity throws ActivityNotFoundException.
                                                                    Log.d("MEnuTest", "MenuTesty"+screen);

                                                                    String targetrecord = searchdata.getTarget();
                                                                    Log.d("nzm", "next activity:" + targetrecord);
                                                                    Intent inte = new Intent(targetrecord);
                                                                    inte.putExtra("id", searchdata.getId());
                                                                    inte.putExtra("title", searchdata.getText() + "");

                                                                    c.startActivity(inte);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }



                                }
                            }
                            // Returns the captured cursor to its first row once the chosen screen
                            // has been started.
                            cursor.moveToFirst();

                        }
                    });

                }  else {

                    // The adapter and db from the last non-empty keystroke stay in place until the
                    // next non-empty query replaces them.
                    relmain .removeView(lay);
                    list.setVisibility(View.GONE);
                    list_grid.setVisibility(View.VISIBLE);

                }



                // Returning true marks the text change as handled by this listener.
                return true;
            }
        });

        searchViewdash.setOnCloseListener(new android.support.v7.widget.SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {

                // Returning false keeps SearchView's default close behaviour, which clears the
                // query and dismisses the view.
                return false;
            }
        });
    }



    /**
     * labelRes is nonzero only when the manifest label is a string resource; with a literal label
     * it is 0, and getString then throws Resources.NotFoundException.
     */
    public static String getApplicationName(Context context) {
        int stringId = context.getApplicationInfo().labelRes;
        return context.getString(stringId);
    }

    /**
     * Shows a short toast and cancels it after 200 ms, so the message flashes briefly instead of
     * lasting the full LENGTH_SHORT. new Handler() binds to the calling thread's Looper, so this
     * must run on a thread that has one, such as the UI thread.
     */
    public static void no_item_msg(Context ctxt, String show_mesg){
        final Toast toast = Toast.makeText(ctxt, show_mesg, Toast.LENGTH_SHORT);
        toast.show();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, 200);
    }



    /**
     * Static, so any activity can call it. Besides configuring the bar, it overwrites both shared
     * contexts and records the package name in appPackageName. The dashboard drawable replaces the
     * usual up arrow as the home indicator.
     */
    public static void setActionBar(Context ctxt, ActionBar actionBar,String title){
        context = ctxt;
        out_context = ctxt;
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.dashboard);
        actionBar.setTitle(title);
        appPackageName = context.getPackageName();
    }


    /**
     * Decodes the Base64 text to bytes and then to a Bitmap. Returns null if decoding throws, and
     * BitmapFactory itself yields null for bytes it cannot read as an image.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.NO_CLOSE);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Wraps the query in a Bundle under "query", the key onCreateLoader reads.
     */
    private void doSearch(String query){
        Bundle b = new Bundle();
        b.putString("query", query);

        this.onCreateLoader(1, b);
    }

    /**
     * Queries Menus_ContentProvider's CONTENT_URI with the search text as the only selection
     * argument and no selection clause, so how rows are matched is left to the provider. It uses
     * the static context, which must already be set, and args must be non-null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(context,   		// Parent activity context
                Menus_ContentProvider.CONTENT_URI,        					// Table to query
                null,     			// Projection to return
                null,            					// No selection clause
                new String[]{args.getString("query")},            					// Selection arguments
                null             					// Default sort order
        );
    }

    /**
     * Swaps the loaded cursor into the current adapter; swapCursor, unlike changeCursor, does not
     * close the old cursor.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        adapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }


}
