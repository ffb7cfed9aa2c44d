package com.king.sysclearning.platform.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.StandIn;

/** The app starts as Android starts it: its Application from the manifest, then the launcher. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @Test
    public void applicationStartsAndLauncherShowsItsScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppPlatformApplication);
        // ARouter found the generated route tables at init.
        Postcard postcard = ARouter.getInstance().build("/app/AppLaunchActivity");
        LogisticsCenter.completion(postcard);
        assertEquals(AppLaunchActivity.class, postcard.getDestination());

        ActivityController<AppLaunchActivity> controller = Robolectric.buildActivity(AppLaunchActivity.class).setup();
        Activity activity = controller.get();
        assertNotNull(activity.findViewById(android.R.id.content));
        assertTrue(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
    }
}
