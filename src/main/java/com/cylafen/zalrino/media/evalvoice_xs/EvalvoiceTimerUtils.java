/*
 * Runs delayed, repeating and background-then-main-thread tasks through RxJava and keeps each
 * task's Disposable in a static map under a caller-chosen key. Every callback is delivered on the
 * Android main thread through observeOn. A key links a start call to a later cancel. cancel
 * disposes the task but leaves its entry in the map, while cancelAllTimes disposes the entries and
 * then empties the map. An error or completion of a task cancels its key.
 */
package com.cylafen.zalrino.media.evalvoice_xs;

import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * @启动定时器 Disposable
 */

public class EvalvoiceTimerUtils {
    /**
     * Holds one Disposable per key. ConcurrentHashMap rejects null, so a null key throws. A timer
     * or interval started under an existing key disposes the earlier task first; changeThreadToMain
     * overwrites the entry without disposing it, so that task can no longer be cancelled by key.
     */
    private static Map<String,Disposable> mDisposables = new ConcurrentHashMap<>();

    /**
     * 延迟执行
     * @param key  定时器唯一标识
     * @param delay  延迟时间-毫秒为单位
     * @param timerDoNext  回调接口-处理延迟后的操作
     */
    public static void timer(final String key, long delay, final TimerDoNext timerDoNext) {
        // Emits one value after delay milliseconds and runs doNext once on the main thread. It
        // then completes, which routes to cancel(key); for example, timer("k", 2000, cb) calls cb
        // about two seconds later.
        Observable.timer(delay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if(mDisposables != null){
                            // put returns the task stored earlier under this key. Disposing it
                            // keeps only the latest timer per key live, so starting twice with one
                            // key does not run two callbacks. The identity check skips disposal
                            // when the map already held this same Disposable.
                            Disposable old = mDisposables.put(key,d);
                            if (old != null && old != d) {
                                old.dispose();
                            }
                        }
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // A null callback is tolerated: the timer still fires and completes, just
                        // with no action.
                        if(timerDoNext != null) {
                            timerDoNext.doNext();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        cancel(key);
                    }

                    @Override
                    public void onComplete() {
                        cancel(key);
                    }
                });
    }

    /**
     * 定时器
     * @param key   定时器唯一标识
     * @param delay  定时器间隔
     * @param timerDoNext  回调接口-每间隔该时间后的无限执行操作
     */
    public static void interval(final String key,long delay, final TimerDoNext timerDoNext) {
        // Emits every delay milliseconds, with the first tick after one full delay, and never
        // completes on its own, so it runs until it is cancelled by key. With delay 1000, doNext
        // runs at about 1 s, 2 s, 3 s and so on.
        Observable.interval(delay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if(mDisposables != null){
                            Disposable old = mDisposables.put(key,d);
                            if (old != null && old != d) {
                                old.dispose();
                            }
                        }
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if(timerDoNext != null) {
                            timerDoNext.doNext();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        cancel(key);
                    }

                    @Override
                    public void onComplete() {
                        cancel(key);
                    }
                });
    }

    /**
     * 先延迟  在定时执行任务
     * @param key   定时器唯一标识
     * @param delay  延迟时间
     * @param intervalTime   定时间间隔
     * @param timerDoNext  回调接口-延迟后在开始每间隔该时间后的无限执行操作
     */
    public static void timeAndInterval(final String key,long delay, long intervalTime,final TimerDoNext timerDoNext) {
        Observable.timer(delay,TimeUnit.MILLISECONDS);
        // The first tick comes after delay and later ticks every intervalTime. For delay 500 and
        // intervalTime 1000, doNext runs at about 500, 1500 and 2500 ms and continues until
        // cancelled.
        Observable.interval(delay, intervalTime, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if(mDisposables != null){
                            Disposable old = mDisposables.put(key,d);
                            if (old != null && old != d) {
                                old.dispose();
                            }
                        }
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if(timerDoNext != null) {
                            timerDoNext.doNext();
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        cancel(key);
                    }

                    @Override
                    public void onComplete() {
                        cancel(key);
                    }
                });
    }

    /**
     * 线程切换  -  默认在子线程中进行
     * @param key  定时器唯一标识
     * @param next  回调接口-切换到UI进行相关操作
     */
    public static void changeThreadToMain(final String key, final ThreadChange next){
        // doThread runs on an io() thread, and its result is passed to doMain on the main thread.
        // The emitter never signals completion, so after a successful delivery this entry stays in
        // the map until it is cancelled or cleared.
        Observable.create(new ObservableOnSubscribe<EvalvoiceResultShowBean>() {
            @Override
            public void subscribe(ObservableEmitter<EvalvoiceResultShowBean> e) throws Exception {
                // RxJava 2 rejects null items, so a null result, or an exception thrown in
                // doThread, goes to onError, which hands doMain a null.
                e.onNext(next.doThread());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EvalvoiceResultShowBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                if(mDisposables != null){
                    mDisposables.put(key,d);
                }
            }

            @Override
            public void onNext(@NonNull EvalvoiceResultShowBean s) {
                if(next != null){
                    next.doMain(s);
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                if(next != null){
                    next.doMain(null);
                }
                // doMain receives null first, so callers must treat a null bean as a failed
                // background step.
                cancel(key);
            }

            @Override
            public void onComplete() {
                cancel(key);
            }
        });

    }

    /**
     * 取消定时器
     * @param key   定时器唯一标识
     */
    public static void cancel(String key) {
        // Disposal is skipped when the stored Disposable is already disposed. The entry itself
        // stays in the map until a later start with this key replaces it.
        if (mDisposables != null && mDisposables.containsKey(key)) {
            Disposable disposable = mDisposables.get(key);
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * Each key seen in the loop is disposed through cancel before clear removes the entries.
     * Iterating a ConcurrentHashMap key set does not throw ConcurrentModificationException if the
     * map changes meanwhile.
     */
    public static void cancelAllTimes(){
        for (String key : mDisposables.keySet()){
            cancel(key);
        }
        mDisposables.clear();
    }
    public interface TimerDoNext{
        void doNext();
    }
    /**
     * doThread produces the bean off the main thread. doMain then receives it, or null on failure,
     * on the main thread.
     */
    public interface ThreadChange{
        EvalvoiceResultShowBean doThread();
        void doMain(EvalvoiceResultShowBean resultBean);
    }
}
