/*
 * Transparent routing entry for the point-read module, reached through the ARouter path
 * "/pointread/PointreadEnterActivity". ARouter injection fills its fields from the launching
 * Intent. onViewCreated then forwards the same eight values, under the same keys, to
 * PointreadMainActivity in the ui package and finishes. As a result this screen only passes its
 * arguments on to the real point-read screen.
 */
package com.zalrino.synstudy.english.function.pointread;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.support.FunctionBaseTransparentActivity;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;

@Route(path = "/pointread/PointreadEnterActivity")
public class PointreadEnterActivity extends FunctionBaseTransparentActivity {

    /**
     * Each annotation name is the Intent key the injector reads and the key onViewCreated writes
     * back, so renaming one side breaks the hand-off.
     */
    @Autowired(name = "select_start_index")
    int stairIndex;
    @Autowired(name = "select_secondary_index")
    int secondaryIndex;
    @Autowired(name = "module_resource_url")
    String resourceUrl;

    /**
     * 免费类型
     */
    @Autowired(name = "freetype")
    int freetype;
    /**
     * 免费个数
     */
    @Autowired(name = "freenum")
    int freenum;
    /**
     * 是否有权限 true有，false 没有
     */
    @Autowired(name = "access")
    boolean combo;
    /**
     * 模块名称
     */
    @Autowired(name = "ModuleName")
    String moduleName;
    /**
     * 模块id
     */
    @Autowired(name = "ModuleID")
    String moduleID;

    /**
     * 获得模块名称
     *
     * @return 返回模块名称代码
     */
    @Override
    public String getModuleName() {
        return "pointread";
    }
    /**
     * 设置继承类，返回布局Id
     *
     * @return 返回布局Id
     */
    @Override
    public int getUserLayoutId() {
        return R.layout.pointread_main_first;
    }

    /**
     * 设置继承类，进行页面构建后等逻辑
     */
    @Override
    public void onViewCreated(Bundle arguments) {
        // Makes the status bar transparent for the brief time this screen is shown.
        CylafenCoreStatusBarUtil.setTransparent(this);
        // The target is the PointreadMainActivity in the ui subpackage, not the one in this
        // package.
        Intent intent = new Intent(rootActivity, com.zalrino.synstudy.english.function.pointread.ui.PointreadMainActivity.class);
        intent.putExtra("select_start_index", stairIndex);
        intent.putExtra("select_secondary_index", secondaryIndex);
        intent.putExtra("module_resource_url", resourceUrl);
        intent.putExtra("freetype", freetype);
        intent.putExtra("freenum", freenum);
        intent.putExtra("access", combo);
        intent.putExtra("ModuleName", moduleName);
        intent.putExtra("ModuleID", moduleID);
        // Launched from rootActivity rather than this, so the new screen is started through that
        // activity's context.
        rootActivity.startActivity(intent);
        // Finishing right after the launch removes this screen from the back stack; pressing back
        // from the main screen skips it.
        finish();
    }

}
