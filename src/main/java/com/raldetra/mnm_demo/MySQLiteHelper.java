package com.raldetra.mnm_demo;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The app's content: one table of entries, each under a parent entry (0 for the dashboard), with
 * its text, its target type and, for links, files and html pages, the address that it opens.
 * Call open() before the queries.
 */
public class MySQLiteHelper extends SQLiteOpenHelper {

    /** _id, parent, text, target type, stored text. */
    private static final String[][] ENTRIES = {
            {"1", "0", "Products", "menu", null},
            {"2", "0", "Photo album", "album", null},
            {"3", "0", "Contact form", "form", null},
            {"4", "0", "Our website", "link", "https://example.com/"},
            {"5", "0", "Brochure", "file", "https://example.com/brochure.pdf"},
            {"6", "0", "News", "html", "https://example.com/news.html"},
            {"7", "0", "About us", "general_profile", null},
            {"8", "0", "Our founder", "special_profile", null},
            {"9", "0", "Gallery", "gallery", null},
            {"10", "0", "Messages", "message", null},
            {"11", "0", "Contacts", "contacts", null},
            {"12", "0", "Magazine", "magazine", null},
            {"13", "1", "Product catalogue", "link", "https://example.com/catalogue"},
            {"14", "1", "Price list", "html", "https://example.com/prices.html"},
    };

    private SQLiteDatabase database;

    public MySQLiteHelper(Context context) {
        super(context, "mnm_demo.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE menu (_id INTEGER PRIMARY KEY, parent INTEGER, text TEXT,"
                + " target TEXT, content TEXT)");
        for (String[] entry : ENTRIES) {
            db.execSQL("INSERT INTO menu VALUES (?, ?, ?, ?, ?)", new Object[] {entry[0], entry[1],
                    entry[2], AppController.app_string + entry[3], entry[4]});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        database = getWritableDatabase();
    }

    /** The text stored for the entry, or null when none is stored. */
    public String getText(int id) {
        Cursor cursor = database.rawQuery("SELECT content FROM menu WHERE _id = ?",
                new String[] {String.valueOf(id)});
        String text = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return text;
    }

    /** _id and text of the entries whose text contains the query. */
    public Cursor getSearch_cursorResults(String query) {
        return database.rawQuery("SELECT _id, text FROM menu WHERE text LIKE ?",
                new String[] {"%" + query + "%"});
    }

    public MenuModel getSearch_Selected(int id) {
        return entries("_id = ?", id).get(0);
    }

    /** The entries under the entry id, in order. */
    public ArrayList<MenuModel> getButtons(int id) {
        return entries("parent = ?", id);
    }

    private ArrayList<MenuModel> entries(String selection, int id) {
        Cursor cursor = database.query("menu", new String[] {"_id", "text", "target"}, selection,
                new String[] {String.valueOf(id)}, null, null, "_id");
        ArrayList<MenuModel> entries = new ArrayList<>();
        while (cursor.moveToNext()) {
            entries.add(new MenuModel(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return entries;
    }
}
