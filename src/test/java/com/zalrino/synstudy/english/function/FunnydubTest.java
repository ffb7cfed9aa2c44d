package com.zalrino.synstudy.english.function;

import static com.zalrino.synstudy.english.function.OraltrainTest.loginWithBook;
import static com.zalrino.synstudy.english.function.OraltrainTest.navigate;
import static com.zalrino.synstudy.english.function.OraltrainTest.nextStarted;
import static com.zalrino.synstudy.english.function.OraltrainTest.start;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.FunnydubMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class FunnydubTest {

    @Test
    public void unitsDubbingVideosAreListed() {
        loginWithBook("student01");
        Intent enter = navigate(ARouter.getInstance().build("/funnydub/FunnydubEnterActivity")
                .withString("firstTitleID", "8000101").withString("secondTitleID", "0")
                .withString("firstModuleID", "103").withString("firstModuleName", "趣配音")
                .withString("resourceUrl", "").withString("SelfLearnStarState", "0"));
        start(enter);
        Intent main = nextStarted("dubbing main");
        assertEquals(FunnydubMainActivity.class.getName(), main.getComponent().getClassName());
        Activity videos = start(main);
        ViewPager list = videos.findViewById(R.id.vp_videolist);
        Wait.until("videos", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
    }

}
