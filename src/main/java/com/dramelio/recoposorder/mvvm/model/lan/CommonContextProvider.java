/*
 * Hooks into app start-up: when Android creates this provider, onCreate stores getContext() in the
 * static AppContext.context and then sends a broadcast with a fixed action, so a receiver of that
 * broadcast runs after the field is set. Providers are created before Application.onCreate, which
 * makes the assignment one of the earliest steps in the process. query, getType, insert, delete
 * and update serve no data and return null or 0.
 */
package com.dramelio.recoposorder.mvvm.model.lan;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvitix.tool.util.AppContext;

public class CommonContextProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        Context context = getContext();
        AppContext.context = context;
        Intent intent = new Intent("com.dramelio.recoposorder");
        context.sendBroadcast(intent);
        return false;
    }

    @Nullable
    @Override
    public Cursor query(
            @NonNull Uri uri,
            @Nullable String[] projection,
            @Nullable String selection,
            @Nullable String[] selectionArgs,
            @Nullable String sortOrder
    ) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(
            @NonNull Uri uri,
            @Nullable ContentValues values,
            @Nullable String selection,
            @Nullable String[] selectionArgs
    ) {
        return 0;
    }
}
