package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.EditText;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.app.AppLaunchActivity;
import com.king.sysclearning.platform.app.logic.AppModuleService;
import com.king.sysclearning.platform.app.ui.AppLoginUserNameActivity;
import com.king.sysclearning.platform.mainlist.ui.MainlistEnglishTeacherMainActivity;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.cylafen.kinsun.ui.core.util.Permission;

import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Brings the app to where a job starts: the launcher has run (the core's splash gate), and a seeded user of the
 * stand-in server has logged in through the app's own account login.
 */
public final class Session {
    private Session() {
    }

    /** Starts the stand-in server and the launcher, which sets up the core every other screen needs. */
    public static void startApp() {
        StandIn.ensureStarted();
        hostDevice();
        Activity launcher = Robolectric.buildActivity(AppLaunchActivity.class).setup().get();
        // With consent given and storage allowed, the launcher goes on by itself after its update check (two seconds at
        // least): wait for the screen it starts, or its update offer, so that it starts nothing in the test's next steps.
        if (!TextUtils.isEmpty(AppModuleService.getInstance().iStorage().shareGlobalPreGet("Module_private_status"))
                && Permission.hasPermission(launcher, Permission.Category.Storage)) {
            Wait.until("the launcher's next screen", () -> launcher.isFinishing() || ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.btn_update_now) != null);
        }
    }

    /**
     * What a device gives the app and Robolectric doesn't by itself: mounted storage, and FileDownloader's download
     * service, which runs in a process of its own on a device; here its binder is handed to the binding.
     */
    private static void hostDevice() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Service downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloads.onBind(new Intent()));
        // The new service takes FileDownloader's one static message flow: hand it back to the app's tasks' gate
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        // Each test has an Application of its own, but ARouter keeps the first one it was given for navigation().
        try {
            for (String owner : new String[]{"com.alibaba.android.arouter.launcher._ARouter",
                    "com.alibaba.android.arouter.core.LogisticsCenter"}) {
                Field context = Class.forName(owner).getDeclaredField("mContext");
                context.setAccessible(true);
                context.set(null, app);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in through the account login screen and waits for the user the server answers with. */
    public static PersonUserEntity loginAs(String account, String password) {
        startApp();
        Activity login = Robolectric.buildActivity(AppLoginUserNameActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_psw)).setText(password);
        try {
            // The login button ignores a tap within a second of the last accepted one (a login in an earlier test).
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Finger.tap(login.findViewById(R.id.btn_login));
        // The user an earlier test logged in can still be stored, so wait for this login's answer too: the app shows
        // its loading dialog until it has handled it (cleared and written the user again, given it the guest's book).
        Dialog loading = ShadowDialog.getLatestDialog();
        Wait.until("login of " + account, () -> {
            PersonUserEntity user = AppModuleService.getInstance().iUser();
            return !loading.isShowing() && user != null && !TextUtils.isEmpty(user.getUserID())
                    && account.equals(user.getAccount());
        });
        if (AppModuleService.getInstance().isEnglishTeacher()) {
            // The login opens an English teacher's main page through its route, whose interceptors run on ARouter's
            // thread: wait until it is started, so that it comes before the test's own screens, not among them.
            Application app = RuntimeEnvironment.getApplication();
            Wait.until("the teacher's main page", () -> {
                Intent last = shadowOf(app).peekNextStartedActivity();
                return last != null && last.getComponent() != null
                        && MainlistEnglishTeacherMainActivity.class.getName().equals(last.getComponent().getClassName());
            });
        }
        return AppModuleService.getInstance().iUser();
    }
}
