/*
 * Converts between image file paths and Android Uris. getMediaUriFromPath finds a MediaStore image
 * Uri by file name, and getRealPathFromUri turns a content Uri back into a file path by reading
 * the MediaStore DATA column through one of three helpers chosen by API level. toUri builds a Uri
 * for a path that can be passed to other apps. The methods keep no shared state and can be called
 * in any order.
 */
package com.norvivik.smarthome.common.util;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriUtil {

    public static Uri getMediaUriFromPath(Context context, String path) {

        // The name is everything after the last '/', or the whole string when there is no slash,
        // since lastIndexOf gives -1 and -1 + 1 is 0. For example "/sdcard/DCIM/a.jpg" gives
        // "a.jpg".
        String name = path.substring(path.lastIndexOf("/") + 1);

        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only the display name is matched, so when several images share a name the first row the
        // resolver returns wins, whatever folder it is in.
        Cursor cursor =
                context.getContentResolver()
                        .query(mediaUri, null, MediaStore.Images.Media.DISPLAY_NAME + "= ?", new String[] {name}, null);
        Uri uri = null;
        // With no matching row the method returns null.
        if (cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(
                    mediaUri, cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
        }

        cursor.close();

        return uri;
    }

    public static String getRealPathFromUri(Context context, Uri contentUri) {
        // The checks run from the oldest API upward, so each branch covers the range below the
        // next constant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            // SDK < API11
            return getRealPathFromUri_BelowApi11(context, contentUri);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // SDK > 11 && SDK < 19
            return getRealPathFromUri_Api11To18(context, contentUri);
        } else {
            // SDK > 19 -> 包括19
            if (DocumentsContract.isDocumentUri(context, contentUri)) {
                // Only document Uris take the id lookup; any other content Uri on API 19 and up is
                // read through the CursorLoader helper.
                return getRealPathFromUri_AboveApi19(context, contentUri);
            }
            return getRealPathFromUri_Api11To18(context, contentUri);
        }
    }

    /**
     * 适配api19以上
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getRealPathFromUri_AboveApi19(Context context, Uri uri) {
        String filePath = null;
        String wholeID = DocumentsContract.getDocumentId(uri);

        // The document id is split at ':' and the part after it is used. For example "image:42"
        // gives "42", and an id with no colon is used whole.
        String id[] = wholeID.split(":");
        if (id == null) {
            return filePath;
        } else if (id.length > 1) {
            wholeID = id[1];
        } else {
            wholeID = id[0];
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        String[] args = {wholeID};
        // The id is always looked up as an _ID in the external images table, so the result is the
        // DATA path of that image row, or null when no row matches.
        Cursor cursor = context.getContentResolver()
                                .query(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        projection,
                                        MediaStore.Images.Media._ID + "=?",
                                        args,
                                        null);
        int columnIndex = cursor.getColumnIndex(projection[0]);
        if (cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex);
        }
        cursor.close();
        return filePath;
    }

    /**
     * 适配api11-api18,根据uri获取图片的绝对路径
     */
    public static String getRealPathFromUri_Api11To18(Context context, Uri uri) {
        String filePath = null;
        String[] projection = {MediaStore.Images.Media.DATA};

        CursorLoader loader = new CursorLoader(context, uri, projection, null, null, null);
        // loadInBackground runs the query right away on the calling thread. It does not schedule
        // work elsewhere.
        Cursor cursor = loader.loadInBackground();

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                filePath = cursor.getString(cursor.getColumnIndex(projection[0]));
            }
            cursor.close();
        }
        return filePath;
    }

    /**
     * 适配api11以下(不包括api11),根据uri获取图片的绝对路径
     */
    public static String getRealPathFromUri_BelowApi11(Context context, Uri uri) {
        String filePath = null;

        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                filePath = cursor.getString(cursor.getColumnIndex(projection[0]));
            }
            cursor.close();
        }
        return filePath;
    }

    public static Uri toUri(Context context, String file) {
        Uri uri = null;
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
             uri = FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".fileprovider",
                    new File(file));
        } else {
             uri = Uri.fromFile(new File(file));
        }
        return uri;
    }
}
