/*
 * Main page of the read screen: it enables or dims its entry buttons, shows the remaining read
 * count, and lists the lesson images for the tab chosen in the activity. It splits the activity's
 * lesson entry into original and symbol image lists, and rebuilds them on each refresh. Its
 * buttons open the reading process or skill guide through the activity, or route to class
 * production.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.read;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteResourceInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.logic.ReadreciteModuleService;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseFragment;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.holder.Onclick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReadreciteReadMainFragment extends PcfuncBaseFragment implements View.OnClickListener {

    public static ReadreciteReadMainFragment newInstance() {
        return new ReadreciteReadMainFragment();
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.readrecite_read_main_fragment;
    }

    @Onclick
    private ImageButton ib_class_production;
    @Onclick
    private PercentRelativeLayout prl_class_production;
    private TextView tv_class_production;
    @Onclick
    private ImageButton ib_skill_guide;
    @Onclick
    private PercentRelativeLayout prl_skill_guide;
    private TextView tv_skill_guide;
    @Onclick
    private ImageButton ib_start_read;
    @Onclick
    private PercentRelativeLayout prl_start_read;
    private TextView tv_read_nums;

    private RecyclerView rv_content;

    private ReadreciteReadActivity activity;

    @Override
    public void onViewCreated(View rootView) {
        showContentView();

        // The cast makes this fragment usable only inside ReadreciteReadActivity, whose mode,
        // skill and chineseListBean it reads.
        activity = (ReadreciteReadActivity) rootActivity;

        setImgList();

        showLessonImgList();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        setImgList();

        showLessonImgList();
    }

    protected List<ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.ImgListBean> originalImgs;
    protected List<ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.ImgListBean> symbolImgs;

    /**
     * Class production is enabled only for students, and a disabled view receives no clicks;
     * dimmed icons use alpha 0.3.
     */
    private void setImgList() {
        //课堂创作现在只给学生用
        boolean enabled = ReadreciteModuleService.getInstance().isStudent();
        prl_class_production.setEnabled(enabled);
        ib_class_production.setEnabled(enabled);
        tv_class_production.setEnabled(enabled);
        ib_class_production.setAlpha(enabled ? 1f : 0.3f);

        enabled = activity.skill == null || TextUtils.isEmpty(activity.skill.trim()) ? false : true;
        prl_skill_guide.setEnabled(enabled);
        ib_skill_guide.setEnabled(enabled);
        tv_skill_guide.setEnabled(enabled);
        ib_skill_guide.setAlpha(enabled ? 1f : 0.3f);

        // Remaining reads are readTimes minus playTimes, floored at 0: 3 and 1 show "2", while 1
        // and 3 give 0 and hide the count.
        int readNums = activity.chineseListBean.getReadTimes() - activity.chineseListBean.getPlayTimes();
        readNums = readNums < 0 ? 0 : readNums;
        int vis = readNums > 0 ? View.VISIBLE : View.GONE;
        tv_read_nums.setText(readNums + "");
        tv_read_nums.setVisibility(vis);

        // The lists are cleared and reused rather than replaced, so the adapter and the activity's
        // getters keep referring to the current contents.
        if (originalImgs == null) {
            originalImgs = new ArrayList<>();
        } else {
            originalImgs.clear();
        }
        if (symbolImgs == null) {
            symbolImgs = new ArrayList<>();
        } else {
            symbolImgs.clear();
        }
        if (activity.chineseListBean != null && activity.chineseListBean.getImgList() != null) {
            for (ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.ImgListBean imgListBean : activity.chineseListBean.getImgList()) {
                // Type 1 marks an original-text image; every other type goes to the symbol list.
                if (imgListBean.getType() == 1) {
                    originalImgs.add(imgListBean);
                } else {
                    symbolImgs.add(imgListBean);
                }
            }
        }
        // Both lists use the natural ordering of ImgListBean.
        Collections.sort(originalImgs);
        Collections.sort(symbolImgs);
    }

    private ReadreciteReadImgAdapter adapter;

    /**
     * Called whenever the activity's mode changes; the first call creates the adapter and layout
     * manager, and later calls only swap the data.
     */
    protected void showLessonImgList() {
        List<ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.ImgListBean> showingImgs;
        if (activity.mode == 1) {
            showingImgs = originalImgs;
        } else {
            showingImgs = symbolImgs;
        }

        if (adapter == null) {
            adapter = new ReadreciteReadImgAdapter(showingImgs);
            rv_content.setAdapter(adapter);
            rv_content.setLayoutManager(new LinearLayoutManager(rootActivity));
        } else {
            adapter.setDatas(showingImgs);
        }
    }


    @Override
    public void onClick(View v) {
        if (v == ib_class_production || v == prl_class_production) {
            String classCode = ReadreciteModuleService.getInstance().iUser().getClassCode();
            // A missing class code or "0" means no class, so the user is routed to join a class
            // instead.
            if (TextUtils.isEmpty(classCode) || "0".equals(classCode)) {
                aRouter(new CylafenCoreOnRouter() {
                    @Override
                    public Postcard onRouter() {
                        return ARouter.getInstance().build("/person/PersonGradeStudentJoinClassActivity");
                    }
                });
                return;
            }
            aRouter(new CylafenCoreOnRouter() {
                @Override
                public Postcard onRouter() {
                    return ARouter.getInstance().build("/readrecite/ReadreciteClassProduction")
                            .withInt("chineseReadId", activity.chineseListBean.getChineseReadId())
                            .withInt("type", 2);
                }
            });
        } else if (v == ib_start_read || v == prl_start_read) {
            activity.switchToProcess();
        } else if (v == ib_skill_guide || v == prl_skill_guide) {
            activity.switchToSkillGuide();
        }
    }


    @Override
    public String getModuleName() {
        return "readrecite";
    }
}
