/*
 * Serves the search's cursor from the menu table through MySQLiteHelper; the uri, projection,
 * selection and sort order are ignored. Only query does any work, and the write methods change
 * nothing.
 */
package com.raldetra.mnm_demo;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/** Answers the search loader: the entries whose text contains its only selection argument. */
public class Menus_ContentProvider extends ContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://com.raldetra.mnm_demo.menus/menu");

    private MySQLiteHelper db;

    @Override
    public boolean onCreate() {
        // The helper is only built here; query opens it on each call.
        db = new MySQLiteHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        db.open();
        // Only selectionArgs[0] is read, so it must be present; the cursor is returned open for
        // the caller to close.
        return db.getSearch_cursorResults(selectionArgs[0]);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
