/*
 * Serves as the media store behind the tests' content resolver. Images and videos share one
 * in-memory SQLite table and are told apart by a media_type column set on insert. Queries, updates
 * and deletes through an images or video URI are narrowed to that type by typeOf, so the app's
 * store calls touch only rows of their kind.
 */
package com.soltara.calculatorvault.activity;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The device's media store as the app sees it: one table of rows for images and videos under
 * content://media/external, each row pointing at a real file by its _data path.
 */
public final class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase rows;

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, empty each time the provider is created.
        rows = SQLiteDatabase.create(null);
        rows.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT,"
                + " _display_name TEXT, title TEXT, _size INTEGER, date_modified INTEGER, date_added INTEGER,"
                + " mime_type TEXT, media_type INTEGER)");
        return true;
    }

    /** images 1, video 3, any other table every row. */
    private static String typeOf(Uri uri, String selection) {
        // For example, an images URI with selection "_data=?" becomes "media_type=1 AND
        // (_data=?)"; the parentheses keep an OR in the caller's selection from escaping the type
        // filter.
        String type = uri.getPathSegments().contains("images") ? "media_type=1"
                : uri.getPathSegments().contains("video") ? "media_type=3" : null;
        if (type == null) {
            return selection;
        }
        return selection == null ? type : type + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return rows.query("files", projection, typeOf(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Copies the caller's values, so adding media_type leaves them untouched.
        ContentValues row = new ContentValues(values);
        // Every URI other than a video one tags the row as an image, the generic files URI
        // included.
        row.put("media_type", uri.getPathSegments().contains("video") ? 3 : 1);
        // The returned URI ends in the new row's _id.
        return ContentUris.withAppendedId(uri, rows.insert("files", null, row));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return rows.delete("files", typeOf(uri, selection), args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return rows.update("files", values, typeOf(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
