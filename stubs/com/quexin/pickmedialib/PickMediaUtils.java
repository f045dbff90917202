// Stand-in for the media-picking library: naming helper for new files.
package com.quexin.pickmedialib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PickMediaUtils {
    private static long last;

    /** A name from the current time, e.g. "20261216_233612_123"; never the same twice in one run. */
    public static synchronized String newFileName() {
        last = Math.max(System.currentTimeMillis(), last + 1);
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date(last));
    }
}
