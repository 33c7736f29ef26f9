/*
 * Stand-in for PictureSelector v3's com.luck.picture.lib.basic.PictureSelector (library not
 * served): only obtainSelectorList, which reads the picked files from a result Intent. The
 * selection travels as the Intent's data URI (one file) or as the string-array extra
 * EXTRA_RESULT_SELECTION (file paths).
 */
package com.luck.picture.lib.basic;

import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public final class PictureSelector {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureSelector() {
    }

    public static ArrayList<LocalMedia> obtainSelectorList(Intent data) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        String[] paths = data.getStringArrayExtra(EXTRA_RESULT_SELECTION);
        if (paths != null) {
            for (String p : paths) {
                list.add(new LocalMedia(p));
            }
        } else if (data.getData() != null) {
            Uri uri = data.getData();
            list.add(new LocalMedia("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString()));
        }
        return list;
    }
}
