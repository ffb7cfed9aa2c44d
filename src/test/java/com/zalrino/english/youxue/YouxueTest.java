package com.zalrino.english.youxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.king.sysclearning.platform.app.logic.AppModuleService;
import com.zalrino.english.youxue.xymainlist.XymainlistMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Session;

@RunWith(RobolectricTestRunner.class)
public class YouxueTest {

    @Test
    public void courseHomeShowsRefusal() {
        Session.loginAs("student01", "123456");
        System.out.println("BOOK " + AppModuleService.getInstance().iDigitalBooks());
        if (AppModuleService.getInstance().iDigitalBooks() != null) System.out.println("BOOKID " + AppModuleService.getInstance().iDigitalBooks().getBookID());
        ARouter.getInstance().build("/xymainlist/XymainlistMainActivity")
                .withString("ModuleID", "4501").withString("ModelID", "45").withBoolean("isSdk", true)
                .navigation(RuntimeEnvironment.getApplication());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("NEXT " + next);
        Activity a = Robolectric.buildActivity(XymainlistMainActivity.class, next).setup().get();
        testsupport.Wait.until("x", () -> false);
    }
}
