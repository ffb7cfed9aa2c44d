/*
 * Hosts the workbook screen. It reads the launch extras and the JSON config under ResPath to build
 * the shared stair list, then puts either the contents fragment or the content-list fragment in
 * the content container. Both fragments read their data back through the getters here, so
 * initParams must run before showFragment, which is the order initFragment uses.
 */
package com.zalrino.english.youxue.xyworkbook;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseBarFragmentActivity;
import com.zalrino.english.youxue.xyworkbook.entity.XyworkbookEStair;
import com.zalrino.english.youxue.xyworkbook.logic.XyMediaPlayerService;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动手册主界面，由两个fragment组成-一个是目录，一个是列表
 */
@Route(path = "/xyworkbook/XyworkbookMainActivity")
public class XyworkbookMainActivity extends YouxueBaseBarFragmentActivity implements View.OnClickListener {

    /**
     * Index of the chosen top-level stair. It is -1 when the extra is missing, and
     * XyworkbookMainFragment uses it directly as a list index.
     */
    private int FirstIitle = -1;
    /**
     * Index of the chosen secondary entry; -1 means the stair's own pages are used.
     */
    private int SecondIitle = -1;
    private String ResPath;
    private List<XyworkbookEStair> eStairs;
    /**
     * 1是一级目录，2是查看内容列表
     */
    public int indexId = 1;

    @Override
    public void initFragment() {
        showContentView();
        initParams();
        showFragment();
    }

    @Override
    public int getFragmentContentId() {
        return R.id.prl_content;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.xyworkbook;
    }

    //配置参数项
    protected void initParams() {
        indexId = getIntent().getIntExtra("index", 1);
        FirstIitle = getIntent().getIntExtra("FirstIitle", -1);
        SecondIitle = getIntent().getIntExtra("SecondIitle", -1);
        ResPath = getIntent().getStringExtra("ResPath");
        // ResPath is joined without a separator, so it must end with one. If the extra is missing,
        // Java string concatenation produces a path that starts with "null".
        String jsonPath = ResPath + "hdsc_config.json";
        String contents = iStorage().getStringFromPath(jsonPath);
        // Empty content gives an empty list instead of null, so the contents fragment can still
        // iterate it.
        if (!moduleService().isEmpty(contents)) {
			eStairs = new Gson().fromJson(contents.trim(), new TypeToken<List<XyworkbookEStair>>() {
			}.getType());
        }else{
         	eStairs = new ArrayList<>();
        }
        XyMediaPlayerService.clearPosition();//清空播放进度
    }


    @Override
    public void onClick(View v) {
    }


    public void showFragment() {
        // Any indexId other than 1 or 2 shows no fragment.
        if (indexId == 1) {
            switchFragment(new XyworkbookListTitleFragment());
            setTitle("活动手册");
        } else if (indexId == 2) {
            switchFragment(new XyworkbookMainFragment());
            setTitle("活动手册");
        }
    }

    @Override
    public void onBackPressed() {
        // Both branches clear the saved position and finish; only the content view (indexId 2)
        // also stops playback here.
        XyMediaPlayerService.clearPosition();
        if (indexId == 1) {
            finish();
        } else {
            XyMediaPlayerService.stop();
            finish();
        }
    }

    public List<XyworkbookEStair> geteStairs() {
        return eStairs;
    }

    public int getFirstIitle() {
        return FirstIitle;
    }

    public int getSecondIitle() {
        return SecondIitle;
    }


    public String getResPath() {
        return ResPath;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public String getModuleName() {
        return "xyworkbook";
    }
}
