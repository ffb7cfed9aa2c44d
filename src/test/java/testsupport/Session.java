package testsupport;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.app.AppLaunchActivity;
import com.king.sysclearning.platform.app.logic.AppModuleService;
import com.king.sysclearning.platform.app.ui.AppLoginUserNameActivity;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;

import org.robolectric.Robolectric;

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
        Robolectric.buildActivity(AppLaunchActivity.class).setup();
    }

    /** Logs in through the account login screen and waits for the user the server answers with. */
    public static PersonUserEntity loginAs(String account, String password) {
        startApp();
        Activity login = Robolectric.buildActivity(AppLoginUserNameActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_psw)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        Wait.until("login of " + account, () -> {
            PersonUserEntity user = AppModuleService.getInstance().iUser();
            return user != null && !TextUtils.isEmpty(user.getUserID()) && account.equals(user.getAccount());
        });
        return AppModuleService.getInstance().iUser();
    }
}
