/*
 * Runs one-shot, repeating and counted callbacks on the Android main thread through RxJava, and
 * keeps one Disposable per string key in a shared concurrent map. timer, interval and
 * intervalFinish each wrap their tick stream in a Next and pass it to subscribe. subscribe first
 * cancels any entry under the same key, then keeps the new subscription in the map until it
 * completes, fails or is cancelled. cancel and cancelAllTimes dispose entries and take them out of
 * the map.
 */
package com.cylafen.kinsun.core.util;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Keyed timers whose callbacks run on the main thread. Starting a timer under a key that is still
 * running cancels the earlier one.
 */
public class TimerUtils {
    /**
     * Lazily created singleton; getInstance is synchronized, so two threads racing on the first
     * call cannot build two instances.
     */
    private static TimerUtils instance;
    /**
     * Maps each key to its live subscription. It is concurrent because cancel may run on any
     * thread while completion removes entries on the main thread.
     */
    private final Map<String, Disposable> disposables = new ConcurrentHashMap<>();

    private TimerUtils() {
    }

    public static synchronized TimerUtils getInstance() {
        if (instance == null) {
            instance = new TimerUtils();
        }
        return instance;
    }

    /**
     * Runs doNext once after delay ms.
     */
    public void timer(String key, long delay, final TimerDoNext timerDoNext) {
        subscribe(key, Observable.timer(delay, TimeUnit.MILLISECONDS), new Next() {
            @Override
            public void next(Long value) {
                timerDoNext.doNext();
            }

            @Override
            public void complete() {
            }
        });
    }

    /**
     * Runs doNext every period ms, first after one period, until cancelled.
     */
    public void interval(String key, long period, final TimerDoNext timerDoNext) {
        subscribe(key, Observable.interval(period, TimeUnit.MILLISECONDS), new Next() {
            @Override
            public void next(Long value) {
                timerDoNext.doNext();
            }

            @Override
            public void complete() {
            }
        });
    }

    /**
     * Every period ms passes the elapsed ms (period, 2 * period, ...) to doNext until total ms have
     * passed, then calls finish. With period 1000 and total 3000: doNext(1000), doNext(2000),
     * doNext(3000), finish().
     */
    public void intervalFinish(String key, final long period, long total, final TimerNextToFinish next) {
        // This is the number of ticks that fit into total, rounded down. Period 1000 with total
        // 3500 gives 3, so finish follows the tick at 3000 ms. A period of zero or less gives 0,
        // and take then lets no tick through.
        long count = period > 0 ? total / period : 0;
        Observable<Long> ticks = Observable.interval(period, TimeUnit.MILLISECONDS).take(count)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long index) {
                        // interval emits 0, 1, 2 and so on; adding one and multiplying gives
                        // elapsed time, so index 2 with period 1000 becomes 3000.
                        return (index + 1) * period;
                    }
                });
        subscribe(key, ticks, new Next() {
            @Override
            public void next(Long value) {
                next.doNext(value);
            }

            @Override
            public void complete() {
                next.finish();
            }
        });
    }

    public void cancel(String key) {
        // A null key is never stored, so nothing is looked up for it.
        Disposable disposable = key == null ? null : disposables.remove(key);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void cancelAllTimes() {
        // ConcurrentHashMap key views allow removal during iteration, so cancel can drop each
        // entry while this loop runs.
        for (String key : disposables.keySet()) {
            cancel(key);
        }
    }

    private void subscribe(final String key, Observable<Long> source, final Next next) {
        // Cancelling first keeps at most one live timer per key.
        cancel(key);
        source.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                // onSubscribe runs inside the subscribe call, before any tick, so the entry is in
                // the map before the first callback can fire.
                disposable = d;
                disposables.put(key, d);
            }

            @Override
            public void onNext(Long value) {
                next.next(value);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // remove(key, value) drops only this subscription's own entry, so a newer timer
                // stored under the same key survives. An error removes the entry without calling
                // complete.
                disposables.remove(key, disposable);
            }

            @Override
            public void onComplete() {
                disposables.remove(key, disposable);
                next.complete();
            }
        });
    }

    private interface Next {
        void next(Long value);

        void complete();
    }

    public interface TimerDoNext {
        void doNext();
    }

    public interface TimerNextToFinish {
        void doNext(Long elapsed);

        void finish();
    }
}
