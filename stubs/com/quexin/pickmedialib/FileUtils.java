// Stand-in for the media-picking library: file copy and delete helpers.
package com.quexin.pickmedialib;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import tai.mengzhu.circle.App;

public class FileUtils {
    /** Copies {@code from} (an absolute file path, or else a path inside the app's assets) to {@code to}. */
    public static void copyFile(String from, String to) {
        File target = new File(to);
        File parent = target.getParentFile();
        if (parent != null) parent.mkdirs();
        try (InputStream in = new File(from).isAbsolute()
                ? new FileInputStream(from) : App.getContext().getAssets().open(from);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteFile(String path) {
        if (path != null) new File(path).delete();
    }
}
