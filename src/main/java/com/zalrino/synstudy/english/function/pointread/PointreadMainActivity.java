/*
 * Point-read screen that shows the title "关于Pointread" and binds the PointreadModuleService
 * singleton as its source service. When the screen is destroyed it tears that singleton down.
 */
package com.zalrino.synstudy.english.function.pointread;

import android.os.Bundle;
import android.view.View;

import com.zalrino.synstudy.english.function.pointread.logic.PointreadModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarActivity;

public class PointreadMainActivity extends FunctionBaseBarActivity implements View.OnClickListener {

    @Override
    public int getUserLayoutId() {
        return 0;
    }

    /**
     * 设置继承类，进行页面构建后等逻辑
     */
    @Override
    public void onViewCreated(Bundle arguments) {
        setTitle("关于Pointread");
    }

    /**
     * 初始化模块服务
     */
    @Override
    public PointreadModuleService getSourceService() {
        return PointreadModuleService.getInstance();
    }

    /**
     * 获得模块名称
     *
     * @return 返回模块名称代码
     */
    @Override
    public String getModuleName() {
        return "pointread";
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        // The shared singleton is destroyed before super.onDestroy(), so anything still using
        // PointreadModuleService.getInstance() afterwards sees a torn-down service.
        PointreadModuleService.getInstance().destroyModuleService();
        super.onDestroy();
    }
}
