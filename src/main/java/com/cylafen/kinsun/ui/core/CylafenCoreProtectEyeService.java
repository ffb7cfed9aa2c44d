/*
 * Keeps a translucent orange overlay over the whole screen and runs a repeating reminder timer,
 * both driven by clients through one AIDL binder. onCreate builds the WindowManager, the layout
 * params and the overlay view once; binder calls then add, remove or re-tint that same view, and
 * every window change made from the binder is posted to the main looper. The flag field pairs add
 * and remove calls so each acts once in turn. The timer fires after the given minutes and asks
 * MaterialDialog for a tips dialog, or broadcasts a request for one when none is returned; showing
 * the dialog stops the timer, and the dialog's click listener restarts it. onDestroy stops the
 * timer and detaches the overlay.
 */
package com.cylafen.kinsun.ui.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.cylafen.kinsun.net.core.ProtectEyeInfoEntity;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.util.CommonUtils;
import com.cylafen.kinsun.ui.core.util.DatabaseUtil;
import com.cylafen.kinsun.ui.core.widget.CylafenCoreProtectEyeView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CylafenCoreProtectEyeService extends Service {

    /**
     * Action sent by showTipsDialog, with the boolean extra "state" and the int extra "minutes",
     * when no dialog could be built here.
     */
    public static final String PROTECT_EYE_BROADCAST_SHOW_TIPS_DIALOG = "com.cylafen.kinsun.ui.core.protect.eye.show.tips.dialog";
    public static final String PROTECT_EYE_BROADCAST_TIPS_INIT = "com.cylafen.kinsun.ui.core.protect.eye.tips.init";
    public static final String PROTECT_EYE_BROADCAST_MASK_VISIABLE = "com.cylafen.kinsun.ui.core.protect.eye.mask";
    private final String TAG = "ProtectEyeService";
    private CylafenCoreProtectEyeView cylafenCoreProtectEyeView;
    private WindowManager wManager;
    private WindowManager.LayoutParams mParams;
    /**
     * True while the overlay is not added (or has been removed); set false as soon as an add is
     * scheduled.
     */
    private boolean flag = true;
    private AlertDialog tipsDialog;
    /**
     * The running interval subscription, or null when none is held; initTimerTips only starts a
     * timer while this is null.
     */
    private Disposable tipsDisposable;
    private CylafenCoreProtectEyeAidlInterface.Stub binder = new CylafenCoreProtectEyeAidlInterface.Stub() {


        @Override
        public void addProtectEyeView(boolean state, float alpha) throws RemoteException {
            Log.d(TAG, "addProtectEyeView：flag = " + flag);
            // A second add while the overlay is already scheduled or shown is ignored, as is any
            // call with state false.
            if (!flag)
                return;
            if (!state)
                return;
            // The alpha is stored before the permission check and is not capped here, unlike in
            // setColorTemperature.
            mParams.alpha = alpha;
            // Without overlay permission the method returns before flag changes, so a later call
            // can still add the view.
            if (!CommonUtils.checkSystemAlertPermission(CylafenCoreProtectEyeService.this)) return;
            // Binder methods run on binder threads, while the view was created on the main thread,
            // so the add is posted there.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    wManager.addView(cylafenCoreProtectEyeView, mParams);
                }
            });
            // Cleared right away rather than inside the posted task, so a second call arriving
            // before the add runs is still rejected.
            flag = false;
        }

        @Override
        public void removeProtectEyeView() throws RemoteException {
            Log.d(TAG, "protectEyeOff");
            // Only a view that was added is removed; otherwise flag is left as it is.
            if (!flag) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The parent check skips removal when the add never ran, because
                        // removeView on a detached view throws IllegalArgumentException.
                        if (cylafenCoreProtectEyeView.getParent() != null)
                            wManager.removeView(cylafenCoreProtectEyeView);
                    }
                });
                flag = true;
            }
        }

        @Override
        public void setColorTemperature(boolean state, float alpha) throws RemoteException {
            Log.d(TAG, "setColorTemperature: " + alpha);
            if (cylafenCoreProtectEyeView == null || !state) {
                return;
            }
            // Alpha is capped at 0.35: a request of 0.6 becomes 0.35, while 0.2 stays 0.2.
            mParams.alpha = alpha > 0.35f ? 0.35f : alpha;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // A detached view is left alone; the next addProtectEyeView sets its own alpha
                    // anyway.
                    if (cylafenCoreProtectEyeView.getParent() != null)
                        wManager.updateViewLayout(cylafenCoreProtectEyeView, mParams);
                }
            });
        }

        // Declared by the AIDL interface; it does nothing here.
        @Override
        public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {

        }

        @Override
        public void setTimerTips(final boolean state, final int minutes) throws RemoteException {
            // Any running timer is stopped first, so this call always restarts the count from
            // zero.
            disposeTimerTips();
            // Reads the first stored ProtectEyeInfoEntity; if it forbids timer tips, the method
            // returns with the timer left stopped.
            ProtectEyeInfoEntity infoEntity = DatabaseUtil.getDataBase(getApplicationContext())
                    .boxFor(ProtectEyeInfoEntity.class).query().build().findFirst();
            if (infoEntity != null && infoEntity.isForbidTomerTips())
                return;
            if (state) {
                // interval first emits after the given minutes, e.g. 20 means the first tick at 20
                // minutes; showTipsDialog then disposes this subscription, so each start yields
                // one tip.
                tipsDisposable = Observable.interval(minutes, TimeUnit.MINUTES)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                Log.d("accept", "accept");
                                showTipsDialog(state, minutes);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On error the subscription is dropped and a fresh one is started
                                // through setTimerTips.
                                tipsDisposable.dispose();
                                setTimerTips(state, minutes);
                            }
                        });
            }
        }

        @Override
        public void initTimerTips(final boolean state, final int minutes) throws RemoteException {
            ProtectEyeInfoEntity infoEntity = DatabaseUtil.getDataBase(getApplicationContext())
                    .boxFor(ProtectEyeInfoEntity.class).query().build().findFirst();
            if (infoEntity != null && infoEntity.isForbidTomerTips())
                return;
            // Unlike setTimerTips, this keeps a timer that is already running and only starts one
            // when none is held.
            if (state && tipsDisposable == null) {
                tipsDisposable = Observable.interval(minutes, TimeUnit.MINUTES)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                Log.d("accept", "accept");
                                showTipsDialog(state, minutes);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                tipsDisposable.dispose();
                                setTimerTips(state, minutes);
                            }
                        });
            }
        }

        @Override
        public void disposeTimerTips() throws RemoteException {
            // Resetting to null is what lets initTimerTips start a new timer afterwards.
            if (tipsDisposable != null && !tipsDisposable.isDisposed()) {
                tipsDisposable.dispose();
                tipsDisposable = null;
            }
        }

        @Override
        public void showTipsDialog(final boolean state, final int minutes) throws RemoteException {
            // Cancels the previous dialog so at most one tips dialog is held.
            if (tipsDialog != null) {
                tipsDialog.cancel();
                tipsDialog = null;
            }
            // The timer stays stopped while the dialog is shown; the click listener below starts
            // it again.
            disposeTimerTips();
            final Activity context = null;
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // initTimerTips is used so a click does not replace a timer that something
                        // else already restarted.
                        initTimerTips(state, minutes);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            };
            tipsDialog = MaterialDialog.showProtectEyeTipsDialog(context, minutes, clickListener);
            // A null dialog hands the job to broadcast receivers, passing state and minutes along.
            if (tipsDialog == null) {
                Intent intent = new Intent(PROTECT_EYE_BROADCAST_SHOW_TIPS_DIALOG);
                intent.putExtra("state", state);
                intent.putExtra("minutes", minutes);
                sendBroadcast(intent);
            }
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");
        // Every client gets this one binder, so all of them share one overlay and one timer.
        return binder;
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate");
        // 初始化windowManager
        initWindowManager();
        super.onCreate();
    }

    private void initWindowManager() {
        wManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mParams = new WindowManager.LayoutParams();
        // From API 26 on, app overlays must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_SYSTEM_OVERLAY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
        }
        mParams.format = PixelFormat.TRANSLUCENT;
        // Not focusable and not touchable let input pass through to the apps below; the layout
        // flags let the overlay cover the full display.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                |WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Created once and reused for every add and remove during the service's life.
        cylafenCoreProtectEyeView = new CylafenCoreProtectEyeView(this);
        cylafenCoreProtectEyeView.setBackgroundColor(Color.parseColor("#ffa146"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        if (tipsDisposable != null) tipsDisposable.dispose();
        // Removed directly, since onDestroy already runs on the main thread.
        if (cylafenCoreProtectEyeView.getParent() != null) wManager.removeView(cylafenCoreProtectEyeView);
        super.onDestroy();
    }

}
