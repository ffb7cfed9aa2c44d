package com.zalrino.synstudy.english.function;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.king.sysclearning.platform.app.logic.AppModuleService;
import com.king.sysclearning.platform.app.logic.AppModuleUtils;
import com.king.sysclearning.platform.course.entity.CourseEntity;
import com.king.sysclearning.platform.course.entity.CourseVersionEntity;
import com.king.sysclearning.platform.course.logic.CourseModuleService;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import testsupport.Session;
import testsupport.StandIn;
import testsupport.Wait;

/** Opens screens the way the app does (route, then the started intent) and reads back what the stand-in server kept. */
public final class EnglishBRoutes {
    private EnglishBRoutes() {
    }

    /** Logs in through the account screen, then the course screen's own step: English book 80001 becomes the current one. */
    static void loginWithBook(String account) {
        loginWithBook(account, null);
    }

    /** As above; secretKey is the book's key the course screen keeps with a bought book (GetBookSecretKey), or null. */
    static void loginWithBook(String account, String secretKey) {
        PersonUserEntity current = AppModuleService.getInstance().iUser();
        if (current != null && current.getAccount() != null && !account.equals(current.getAccount())) {
            // The login button ignores a tap within a second of the last one (AppModuleUtils.isFastClick): the
            // previous test's login may be that recent.
            try {
                Field last = AppModuleUtils.class.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                long wait = last.getLong(null) + 1001 - System.currentTimeMillis();
                if (wait > 0) {
                    Thread.sleep(wait);
                }
            } catch (ReflectiveOperationException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        Session.loginAs(account, "123456");
        CourseEntity course = new Gson().fromJson("{\"MarketBookID\":\"80001\",\"MarketClassifyId\":\"11\","
                + "\"MarketBookName\":\"英语三年级上册\",\"AppID\":\"YOUR_APP_ID\",\"GradeID\":\"3\",\"VerID\":\"1\","
                + "\"OldModClassifyID\":\"3\"}", CourseEntity.class);
        CourseVersionEntity subject = new Gson().fromJson("{\"OldMODClassifyID\":\"3\",\"MarketClassifyID\":\"11\","
                + "\"MarketClassifyName\":\"英语\"}", CourseVersionEntity.class);
        CourseModuleService.getInstance().updateUserContentInfo(subject, course, secretKey);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Drops the screens started before, then follows the route and returns the intent it started. */
    static Intent route(Postcard postcard) {
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // earlier screens (login's main page) are not what this route starts
        }
        postcard.navigation(app());
        return nextStarted("route " + postcard.getPath());
    }

    static Intent nextStarted(String what) {
        Intent[] next = new Intent[1];
        Wait.until(what, () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    static Intent nextStarted(String what, Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        Wait.until(what, () -> {
            Intent i = shadowOf(app()).getNextStartedActivity();
            if (i != null && type.getName().equals(i.getComponent().getClassName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        return next[0];
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** From now on WeChat keeps what each share hands it (and reports it as before); the returned list fills with it. */
    @SuppressWarnings("unchecked")
    static List<java.util.Map<String, Object>> wechatShares() throws ReflectiveOperationException {
        List<java.util.Map<String, Object>> shared = new java.util.concurrent.CopyOnWriteArrayList<>();
        Field platforms = cn.sharesdk.framework.ShareSDK.class.getDeclaredField("platforms");
        platforms.setAccessible(true);
        ((java.util.Map<String, Object>) platforms.get(null)).put(cn.sharesdk.wechat.friends.Wechat.NAME,
                new cn.sharesdk.wechat.friends.Wechat() {
            @Override
            public void share(ShareParams params) {
                shared.add(params.toMap());
                super.share(params);
            }
        });
        return shared;
    }

    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Asks the stand-in server an action as the app would (plain envelope) and returns its Data, or null on refusal. */
    public static JsonElement ask(String funName, JsonObject info) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StandIn.PORT + "/dc/active").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        JsonObject envelope = new JsonObject();
        envelope.addProperty("FunName", funName);
        envelope.addProperty("Info", info.toString());
        envelope.addProperty("FunWay", 0);
        try (OutputStream out = c.getOutputStream()) {
            out.write(envelope.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        JsonObject answer = JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
        if (!answer.get("Success").getAsBoolean()) {
            return null;
        }
        String data = answer.get("Data").getAsString();
        return data.isEmpty() ? new JsonObject() : JsonParser.parseString(data);
    }

    public static JsonObject info(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }
}
