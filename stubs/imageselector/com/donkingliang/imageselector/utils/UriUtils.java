// Stand-in for the donkingliang ImageSelector library's UriUtils in this project: finds the
// MediaStore content Uri of an image file (adding the file to MediaStore if it is not there yet).
package com.donkingliang.imageselector.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public final class UriUtils {
    private UriUtils() {
    }

    /** Content Uri of the image at path; a file Uri if MediaStore refuses it; null if no such file. */
    public static Uri getImageContentUri(Context context, String path) {
        if (path == null) {
            return null;
        }
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();
        try (Cursor c = resolver.query(images, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{path}, null)) {
            if (c != null && c.moveToFirst()) {
                return ContentUris.withAppendedId(images, c.getLong(0));
            }
        } catch (RuntimeException ignored) { // no permission to read MediaStore
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        String lower = path.toLowerCase(java.util.Locale.ROOT);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        values.put(MediaStore.Images.Media.MIME_TYPE,
                lower.endsWith(".png") ? "image/png" : lower.endsWith(".webp") ? "image/webp" : "image/jpeg");
        try {
            Uri inserted = resolver.insert(images, values);
            if (inserted != null) {
                return inserted;
            }
        } catch (RuntimeException ignored) { // scoped storage may refuse foreign paths
        }
        return Uri.fromFile(file);
    }
}
