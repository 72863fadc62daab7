package app.ui;

import android.app.ActivityManager;

import java.util.List;

/**
 * ProcessStartReasons
 *
 * <p>Reads the most recent historical process start reasons from ActivityManager.
 */
public final class ProcessStartReasons {

    /**
     * Asks for at most one record, so the returned list holds only the latest process start, or
     * none.
     */
    public static List getHistoricalStartReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessStartReasons(1);
    }
}
