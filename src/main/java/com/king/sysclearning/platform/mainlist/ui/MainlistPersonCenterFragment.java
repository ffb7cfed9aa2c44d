/*
 * Shows a personal centre screen: a header with avatar, name and invite code, above a vertical
 * list of setting rows built from MainlistPersonBase items. onViewCreated creates a
 * MainlistPersonMainFragmentImpl and asks it for the user status. Each onResume either repeats
 * that status load or calls initUser, depending on the isNeedRefresh flag. setDataList,
 * setInviteNum and showGuide are public so results can be pushed back into the views. Row clicks
 * go through onItemClick, which picks a route or activity by the row's title resource id.
 * shouldShowGuid blocks class-dependent screens for teachers whose class count is zero.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.mainlist.MainlistPersonMainFragmentImpl;
import com.king.sysclearning.platform.mainlist.entity.MainlistPersonBase;
import com.king.sysclearning.platform.mainlist.entity.MainlistPersonExtraSettingEntity;
import com.king.sysclearning.platform.mainlist.entity.MainlistPersonExtraSettingFooterEntity;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.logic.PersonActionService;
import com.king.sysclearning.platform.person.logic.PersonMethodService;
import com.king.sysclearning.platform.person.ui.grade.PersonGradeListActivity;
import com.king.sysclearning.platform.person.ui.grade.PersonGradeTeacherClassManagerActivity;
import com.king.sysclearning.platform.person.ui.grade.PersonInviteStudentActivity;
import com.zalrino.synstudy.english.function.oraltrain.OraltrainMasterChooseClassActivity;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class MainlistPersonCenterFragment extends FunctionBaseFragment implements MainlistPersonOnItemListener, View.OnLongClickListener ,View.OnClickListener{

    /**
     * onClick below tells these views apart by reference comparison with its View argument.
     */
    @Onclick
    private PercentRelativeLayout pll_basic_message;
    @Onclick
    private PercentRelativeLayout prl_invite_student;
    @Onclick
    private TextView guide_btn;
    @Onclick
    private TextView tv_personal_invite_num;
    private ImageView icon_point;
    private PercentRelativeLayout guide_layout;
    private RecyclerView lv_personal_center_content;
    private SimpleDraweeView iv_personal_center_head;
    private View mask_top;
    private MainlistPersonBaseViewAdapter adapter;
    private TextView tv_personal_center_name;
    /**
     * Set only in onAttach by casting the context, so the fragment must be hosted by
     * MainlistEnglishTeacherMainActivity.
     */
    MainlistEnglishTeacherMainActivity mMainActivity;
    /**
     * Set before opening screens that can change class or account data; onResume reads it and
     * clears it.
     */
    boolean isNeedRefresh = false;
    MainlistPersonMainFragmentImpl mPersonMainFragmentImpl;
    @Override
    public int getUserLayoutId() {
        return R.layout.mainlist_personcenter_fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host of any other activity type makes this cast throw ClassCastException.
        mMainActivity = (MainlistEnglishTeacherMainActivity) context;
    }

    @Override
    public void onViewCreated(View contentView) {
        showContentView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is set here, while the adapter only arrives later through
        // setDataList.
        lv_personal_center_content.setLayoutManager(layoutManager);
        // Created after the view exists because it receives this fragment and may call setDataList
        // or setInviteNum on it.
        mPersonMainFragmentImpl = new MainlistPersonMainFragmentImpl(this);
        mPersonMainFragmentImpl.initUserStatus();
        // A long press copies the invite code; see onLongClick.
        tv_personal_invite_num.setOnLongClickListener(this);
    }

    /**
     * Each call builds a new adapter and replaces the old one instead of updating it.
     */
    public void setDataList(List<MainlistPersonBase> listdata) {
        // Maps each entity class to the holder class the adapter uses for rows of that type:
        // setting entries to function holders, footer entries to line holders.
        HashMap viewholderMap = new HashMap<>();
        viewholderMap.put(MainlistPersonExtraSettingEntity.class, MainlistPersonMainFunctionHolder.class);
        viewholderMap.put(MainlistPersonExtraSettingFooterEntity.class, MainlistPersonMainLineHolder.class);
        adapter = new MainlistPersonBaseViewAdapter<>(getActivity(), listdata, viewholderMap);
        adapter.setItemClickListener(this);
        lv_personal_center_content.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v == pll_basic_message) {
            // 基本信息
            PersonActionService.gotoPersonalInfo();
        } else if(v == prl_invite_student){
            // A teacher with zero classes gets a toast from shouldShowGuid instead of the invite
            // screen.
            if(!shouldShowGuid()) {
                startActivity(new Intent(rootActivity, PersonInviteStudentActivity.class));
            }
        }else if(v== guide_btn){

        }
    }

    //公用item 点击事件
    @Override
    public void onItemClick(Object mDataSource) {
        // Rows carry their label as a string resource id, so dispatch compares getTitle() with
        // R.string constants; other entity types are ignored.
        if (mDataSource != null && mDataSource instanceof MainlistPersonExtraSettingEntity) {
            MainlistPersonExtraSettingEntity list = (MainlistPersonExtraSettingEntity) mDataSource;
            if (list.getTitle() == R.string.person_recommend) {
                //推荐有奖  分享
                String title = "<同步学>一款与课本配套的APP";
                String address = "a.app.qq.com";
                // The share link ends with this app's own package name, read at run time.
                String url = "http://a.app.qq.com/o/simple.jsp?pkgname=" + rootActivity.getPackageName();
                String img = "asset://platform/person/share.png";
                aShare(title, address, url, img);
            } else if(list.getTitle() == R.string.person_class_mana || list.getTitle() == R.string.person_class_create){
                //班级管理  创建班级
                isNeedRefresh = true;
                // The flag is already set at this point, so the next onResume reloads user status
                // even when the class check below stops navigation.
                String classnum = iStorage().shareGlobalPreGet("ClassNum");
                // Null, "" and "0" all count as having no class; for example "0" shows the toast
                // and the class list is not opened.
                if(classnum == null || "".equals(classnum) || "0".equals(classnum)){
                    ToastUtil.showToast(rootActivity,"暂无班级，请联系管理员创建班级");
                    return;
                }
                Intent i = new Intent(rootActivity, PersonGradeListActivity.class);
                startActivity(i);
            } else if(list.getTitle() == R.string.person_my_class){
                // 我的班级
                goToClassManagement();
            } else if (list.getTitle() == R.string.person_learn_reports) {
                if(!shouldShowGuid()) {
                    // 学习报告
                    goToLearnReportNew();
                }
            } else if (list.getTitle() == R.string.person_change_book) {
                //切换书本
                goToChangeSubject();
            } else if(list.getTitle() == R.string.person_action_record){
                //学习足迹
                PersonActionService.gotoPersonExtraAction();
            } else if(list.getTitle() == R.string.person_order_record){
                //订单记录
                PersonActionService.gotoPersonOrder();
            } else if(list.getTitle() == R.string.person_help_center){
                //帮助中心
                PersonActionService.gotoPersonExtraHelp();
            } else if(list.getTitle() == R.string.person_protect_eye){
                //护眼模式
                PersonActionService.gotoProtectEyeSetting();
            } else if(list.getTitle() == R.string.person_home_user){
                //回家用户
                if (TextUtils.isEmpty(MainlistModuleService.getInstance().iUser().getUserID())) {
                    // 未登录跳到登录页面
                    MainlistModuleService.getInstance().aRouter(() -> {
                        return ARouter.getInstance().build("/SyscLearning/AppLoginPhone");
                    });
                    return;
                }
                // "4" is passed as is to the action service.
                PersonActionService.gotoPersonExtraUserWx("4");
                isNeedRefresh = true;
            } else if(list.getTitle() == R.string.person_seeting){
                // The second lambda gets the settings screen's result. An empty or null result
                // opens the person main route and finishes the hosting activity. "true" asks the
                // main activity to refresh its module list. Any other value does nothing.
                aRouter(() -> {
                    return ARouter.getInstance().build("/person/PersonExtraSetting");
                },(ret) ->{
                    if(TextUtils.isEmpty(ret)){
                        gotoNoEnglishPersoner();
                        rootActivity.finish();
                    }else if("true".equals(ret)){
                        mMainActivity.refreshModulelist();
                    }
                });
            }
        }

    }

    private void gotoNoEnglishPersoner() {
        aRouter(() -> {
            return ARouter.getInstance().build("/person/PersonMainActivity");
        });
    }

    private void goToChangeSubject() {
        aRouter(() -> {
            Postcard build = ARouter.getInstance().build("/course/CourseMainActivity");
            // The classify id and name extras are added only when a digital subject exists;
            // otherwise the course screen opens without them.
            if(iDigitalSubject() != null){
                build.withString("mClassifyID", iDigitalSubject().getDigitalClassifyID())
                        .withString("mClassifyName", iDigitalSubject().getDigitalClassifyName());
            }
            return build;
        });
    }

    private void goToLearnReportNew() {
        Intent intent = new Intent(rootActivity, OraltrainMasterChooseClassActivity.class);
        // fromType 2 tells the chooser which caller opened it.
        intent.putExtra("fromType", 2);
        startActivity(intent);
    }

    private void goToClassManagement() {
        Intent intent = new Intent(rootActivity, PersonGradeTeacherClassManagerActivity.class);
        // Launched through the host activity rather than the fragment's own startActivity.
        rootActivity.startActivity(intent);
    }


    @Override
    public void onItemClick(Object mDataSource, int position) {

    }

    @Override
    public boolean onLongClick(View v) {
        // Returns true on every path, so the long press is always consumed, even when there is no
        // user number to copy.
        String userNum = iUser().getUserNum();
        if (userNum == null || "".equals(userNum)) {
            return true;
        }
        ClipboardManager clipboard = (ClipboardManager) rootActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (null != clipboard) {
            // The user number is copied as plain text with no clip label, and the toast repeats
            // the copied code.
            ClipData clip = ClipData.newPlainText(null, userNum);
            clipboard.setPrimaryClip(clip);
            ToastUtil.ToastStringLong(rootActivity, "“邀请码" + userNum + "”已复制到粘贴板");
        }
        return true;
    }

    @Override
    public void onItemLongClick(Object mDataSource) {

    }

    @Override
    public String getModuleName() {
        return "mainlist";
    }

    @Override
    public PersonUserEntity iUser() {
        // Narrows the base user to PersonUserEntity; the cast fails if the base returns another
        // type.
        return (PersonUserEntity) super.iUser();
    }

    public boolean shouldShowGuid(){
        // Only teachers can be blocked; every other role returns false at once.
        if(iUser().getCurrentUserRole() != PersonUserEntity.UserRole.Teacher){
            return false;
        }
        try {
            String classnum = iUser().getClassListNum();
            if(!TextUtils.isEmpty(classnum)){
                // "0" shows the toast and returns true so callers skip navigation. A value like
                // "3", an empty value, or text that fails to parse (the exception is caught) all
                // end at false.
                if(Integer.parseInt(classnum) == 0){
                    ToastUtil.showToast(rootActivity,"暂无班级，请联系管理员创建班级");
                    return true;
                }
            }
        }catch (Exception e){

        }
        return false;
    }
    @Override
    public void onResume() {
        super.onResume();
        // The avatar is reloaded on every resume, so changes made in other screens appear on
        // return.
        String headAddress = iUser().getUserImage();
        if(!TextUtils.isEmpty(headAddress)) {
            // Every "https" in the address becomes "http" before loading.
            String head = headAddress.replace("https", "http");
            // Addresses containing this fixed id get the bundled head drawable instead of a
            // 200x200 network load. The tag is set only on the network path.
            if(!head.contains("00000000-0000-0000-0000-000000000000")){
                PersonMethodService.load(Uri.parse(head), iv_personal_center_head, 200, 200);
                iv_personal_center_head.setTag(head);
            }else{
                iv_personal_center_head.setImageResource(R.drawable.person_icon_head);
            }
        }
        // The flag is cleared before the reload, so one flagged trip out causes exactly one
        // initUserStatus call.
        if(isNeedRefresh){
            isNeedRefresh = false;
            mPersonMainFragmentImpl.initUserStatus();
        }else {
            mPersonMainFragmentImpl.initUser();
        }
        // The name is set after the user load is started.
        tv_personal_center_name.setText(iUser().getTrueName());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void setInviteNum(String invitenum) {
        // An empty value leaves the previous invite text in place. Otherwise the formatted
        // resource string gets a small long-press hint and is shown as HTML.
        if(!TextUtils.isEmpty(invitenum))
            tv_personal_invite_num.setText(Html.fromHtml(String.format(getString(R.string.person_invite_num), invitenum)+"<small>(长按复制)<small/>"));
    }

    public void showGuide(boolean isShow){
        if(isShow){
            // Scrolls the list to its first row so the guide overlay lines up with the top of the
            // content.
            lv_personal_center_content.smoothScrollToPosition(0);
            // Only showing the guide records the "guide_show2" flag in storage; hiding it leaves
            // storage untouched.
            iStorage().sharePreSave("guide_show2", "true");
            guide_layout.setVisibility(View.VISIBLE);
        }else{
            guide_layout.setVisibility(View.GONE);
        }
    }
}
