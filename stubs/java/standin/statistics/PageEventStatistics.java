// Stand-in for the outside page and event analytics service that the app's core reaches through ARouter at
// "/core/statistics" (CylafenCoreStatisticsSupportImpl forwards every call to it). The real service sends what it
// records to its analytics server, which doesn't exist here; this one records the same things in the log: each
// page (an activity between onResume and onPause, or a named page between onPageStart and onPageEnd) with the time
// it was shown, and each event with the screen it came from.
package standin.statistics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cylafen.kinsun.ui.core.support.CylafenCoreStatisticsSupport;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/core/statistics")
public class PageEventStatistics implements CylafenCoreStatisticsSupport {
    private static final String TAG = "Statistics";

    /** When each page now shown started, by name. */
    private final Map<String, Long> shown = new HashMap<>();

    @Override
    public void init(Context context) {
        Log.i(TAG, "statistics ready");
    }

    @Override
    public void onResume(Context context) {
        onPageStart(context.getClass().getName());
    }

    @Override
    public void onPause(Context context) {
        onPageEnd(context.getClass().getName());
    }

    @Override
    public synchronized void onPageStart(String page) {
        shown.put(page, SystemClock.elapsedRealtime());
        Log.i(TAG, "page start " + page);
    }

    @Override
    public synchronized void onPageEnd(String page) {
        Long start = shown.remove(page);
        Log.i(TAG, "page end " + page + (start == null ? "" : " after " + (SystemClock.elapsedRealtime() - start) + " ms"));
    }

    @Override
    public void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId + (context == null ? "" : " on " + context.getClass().getName()));
    }
}
