/*
 * Measures and empties the app's internal and external cache folders through one recursive walk,
 * folderSize, whose delete flag decides whether it also removes what it counts.
 */
package com.prilania.note.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        // Bytes become KB first, then are divided by 1024 at most twice, so GB is the largest
        // unit: 3145728 bytes gives 3072 KB, then 3 and "3MB"; 1536 bytes gives "1.5KB".
        double size = (folderSize(context.getCacheDir(), false) + folderSize(context.getExternalCacheDir(), false)) / 1024.0;
        int unit = 0;
        for (; size >= 1024 && unit < 2; unit++) {
            size /= 1024;
        }
        return new DecimalFormat("0.##").format(size) + new String[]{"KB", "MB", "GB"}[unit];
    }

    public static void clearAllCache(Context context) {
        folderSize(context.getCacheDir(), true);
        folderSize(context.getExternalCacheDir(), true);
    }

    private static long folderSize(File folder, boolean delete) {
        long size = 0;
        File[] files = folder == null ? null : folder.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            // A child directory is emptied by the recursive call before its own delete below, as
            // File.delete cannot remove a directory that still has entries; the folder passed in
            // is kept.
            size += files[i].isDirectory() ? folderSize(files[i], delete) : files[i].length();
            if (delete) {
                files[i].delete();
            }
        }
        return size;
    }
}
