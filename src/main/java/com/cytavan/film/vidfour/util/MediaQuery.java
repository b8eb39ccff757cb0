/*
 * Queries MediaStore for the file path of every external picture or video, ordered by date added,
 * newest first. It hands the whole list to the callback before returning.
 */
package com.cytavan.film.vidfour.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.cytavan.film.vidfour.entity.MediaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's pictures or videos from MediaStore, newest first.
 */
public final class MediaQuery {
    public interface Callback {
        void onLoaded(List<MediaModel> list);
    }

    public static void loadImages(Activity activity, Callback callback) {
        load(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, callback);
    }

    public static void loadVideos(Activity activity, Callback callback) {
        load(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, callback);
    }

    private static void load(Activity activity, Uri uri, Callback callback) {
        List<MediaModel> list = new ArrayList<>();
        // Only the DATA column is asked for, so column 0 of every row is the file path.
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor leaves the list empty, and the callback still gets it.
            while (cursor != null && cursor.moveToNext()) {
                list.add(new MediaModel(cursor.getString(0)));
            }
        }
        // Called after the cursor is closed, on the same thread as the caller.
        callback.onLoaded(list);
    }
}
