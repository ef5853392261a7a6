/*
 * Stand-in for the maker's push SDK cross-process settings provider
 * (com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider), named by the app as a component.
 * Push is not available here: the provider holds no rows.
 */
package com.ss.android.pushmanager.setting;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/** Push settings provider with no data. */
public class PushMultiProcessSharedProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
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
