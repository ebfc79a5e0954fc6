package com.calterio.shipping.util;

import android.content.Context;
import android.os.Environment;

import com.calterio.shipping.app.App;

import java.io.File;

/**
 * App-specific storage.
 */
public class StorageUtil {

    /**
     * The app's own pictures directory, created if needed: Pictures under the app's external
     * files directory, or under its internal files directory when external storage is not
     * available. Both are covered by res/xml/file_paths.xml.
     */
    public static File getImageDir() {
        Context context = App.getInstance();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
