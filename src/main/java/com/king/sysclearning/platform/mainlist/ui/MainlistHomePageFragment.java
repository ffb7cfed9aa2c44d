/*
 * Teacher home page: when the view is created it fetches an activity list and shows each entry
 * that has an image as an auto-playing banner. A banner click is passed to OwnPushActive, and push
 * type 4 also switches the host activity to fragment index 2. A tile click opens its screen only
 * if the global "ClassNum" value shows at least one class. Here refreshUserInfo writes that value,
 * and it runs each time the class-management screen returns. Banner auto-play starts in onStart
 * and stops in onStop.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.mainlist.net.MainlistActionDo;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.entity.PersonUserNetEntity;
import com.king.sysclearning.platform.person.net.PersonActionDo;
import com.king.sysclearning.platform.person.ui.grade.PersonGradeListActivity;
import com.king.sysclearning.platform.person.ui.grade.PersonInviteStudentActivity;
import com.zalrino.synstudy.english.function.oraltrain.OraltrainMasterChooseClassActivity;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.OwnPushInfoEntity;
import com.cylafen.kinsun.ui.core.util.OwnPushActive;
import com.cylafen.kinsun.ui.core.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MainlistHomePageFragment extends FunctionBaseFragment implements View.OnClickListener, OnBannerListener {

    public static MainlistHomePageFragment newInstance() {
        return new MainlistHomePageFragment();
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.mainlist_main_homepage_fragment;
    }

    @Override
    public int getFragmentContentId() {
        return R.id.prl_content;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Home-page tiles; onClick picks the action by comparing the clicked view against each of
     * these fields by reference.
     */
    @Onclick
    View prl_homework;
    @Onclick
    View prl_manage;
    @Onclick
    View prl_invite_student;
    @Onclick
    View prl_oraltrain;
    @Onclick
    View prl_study_report;
    @Onclick
    View prl_holiday_task;
    @Onclick
    View prl_dubcompetition;


    /**
     * Requests the current user's record and copies it onto the entity returned by iUser(). The
     * first class in ClassSchDetailList supplies the class and school fields. The list size
     * becomes the class count saved under "ClassNum", which onClick reads to decide whether any
     * tile may open.
     */
    private void refreshUserInfo() {
        new PersonActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String response, String jsonData) {

                // An empty payload changes nothing and shows no toast.
                if (!"".equals(jsonData)) {

                    PersonUserNetEntity personUserNetEntity = netRecevier.fromType(jsonData);

                    PersonUserEntity userEntity = (PersonUserEntity) iUser();

                    // A null parse result returns before any field of the user entity is touched.
                    if (personUserNetEntity == null)
                        return;

                    //VIP  实体
                    PersonUserNetEntity.VIP vip = personUserNetEntity.VIP;
                    if (vip != null) {
                        // Appending "" stores the numeric state as text, e.g. State 1 is saved as
                        // "1".
                        userEntity.setVipState(vip.State + "");
                        userEntity.setVipEndTime(vip.EndTime);
                    }
                    //基本信息实体
                    PersonUserNetEntity.IBSUserInfoBean ibsUserInfoBean = personUserNetEntity.iBS_UserInfo;
                    //班级实体列表
                    List<PersonUserNetEntity.ClassSchDetailListBean> classSchDetailList = personUserNetEntity.ClassSchDetailList;

                    // Without basic info, the class fields and "ClassNum" keep their old values
                    // even if classes were returned; the VIP fields above are still updated.
                    if (ibsUserInfoBean != null) {
                        if (!classSchDetailList.isEmpty()){
                            // Only the first class is used for class and school; with three
                            // classes, ClassListNum becomes "3".
                            PersonUserNetEntity.ClassSchDetailListBean classSchDetailListBean = classSchDetailList.get(0);

                            userEntity.setClassName(classSchDetailListBean.ClassName);
                            userEntity.setClassId(classSchDetailListBean.ClassID);
                            userEntity.setSchoolID(classSchDetailListBean.SchID + "");
                            userEntity.setSchoolName(classSchDetailListBean.SchName);
                            userEntity.setClassListNum(classSchDetailList.size() + "");

                        } else {
                            // With no class, the class name is cleared, school data comes from the
                            // basic info and the count becomes "0", so onClick will then block
                            // every tile.
                            userEntity.setClassName("");
                            userEntity.setSchoolName(ibsUserInfoBean.SchoolName);
                            userEntity.setSchoolID(ibsUserInfoBean.SchoolID + "");
                            userEntity.setClassListNum("0");
                        }

                        String classNum = userEntity.getClassListNum();

                        // Saved globally under the same key that onClick reads back.
                        iStorage().shareGlobalPreSave("ClassNum", classNum);

                        String imageUrl = ibsUserInfoBean.UserImage;
                        if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("https"))
                            imageUrl = imageUrl.replace("https", "http");
                        userEntity.setUserImage(imageUrl);

                        userEntity.setUserNum(ibsUserInfoBean.UserNum);
                        userEntity.setUserType(ibsUserInfoBean.UserType + "");
                        userEntity.setTrueName(ibsUserInfoBean.TrueName);
                        userEntity.setSubjectID(ibsUserInfoBean.SubjectID);
                        userEntity.setSubjectName(ibsUserInfoBean.SubjectName);

                    }
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String response, String jsonData) {
                // A failed request only shows a toast; the stored user data and "ClassNum" stay as
                // they were.
                ToastUtil.ToastString(rootActivity, "刷新用户数据失败");
            }
        }).doGetUserInfoByUserID(false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    /**
     * The class count is not refreshed here; until the class screen returns, onClick relies on
     * whatever is already stored under "ClassNum".
     */
    @Override
    public void onViewCreated(View v) {
        showContentView();
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guards the lifecycle callbacks against the banner field not being set yet.
        if (banner_slideshow != null)
            banner_slideshow.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner_slideshow != null)
            banner_slideshow.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ToastUtil.reset();

    }

    /**
     * Registers this fragment for banner clicks, then requests the activity list. On success the
     * JSON is parsed and the banner is built. A parse error is only printed and a failed request
     * is only logged, so the banner stays as it was.
     */
    private void initView() {
        banner_slideshow.setOnBannerListener(this);
        //活动列表
        new MainlistActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String response, String jsonData) {
                Log.e("", ""  + jsonData);
                try {
                    // The TypeToken keeps the generic element type, so Gson builds
                    // OwnPushInfoEntity objects rather than generic maps.
                    ownPushInfoEntities = new Gson().fromJson(jsonData, new TypeToken<ArrayList<OwnPushInfoEntity>>() {
                    }.getType());
                    showBannerImages();
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String response, String jsonData) {
                Log.e("", ""  + jsonData);
            }
        }).GetActivityList(1, 3, 2);


    }

    private void showBannerImages() {
        // A null or empty list returns before the banner is made visible or configured.
        if (ownPushInfoEntities == null || ownPushInfoEntities.size() == 0) {
            return;
        }
        banner_slideshow.setVisibility(View.VISIBLE);
        //设置图片加载器
        banner_slideshow.setDelayTime(3000);
        banner_slideshow.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // path is one of the URL strings passed to setImages below; setImageURI on the
                // Fresco view loads it.
                imageView.setImageURI(Uri.parse((String) path));
            }

            @Override
            public ImageView createImageView(Context context) {
                // A SimpleDraweeView is created so that setImageURI in displayImage loads through
                // Fresco.
                SimpleDraweeView sdv = new SimpleDraweeView(context);
                sdv.setHierarchy(GenericDraweeHierarchyBuilder.newInstance(getResources()).build());
                return sdv;
            }
        });
        //设置图片集合
        List<String> urls = new ArrayList<>();
        List<OwnPushInfoEntity> entities = new ArrayList<>();
        // Entries without an image are dropped, and urls and entities grow together, so banner
        // position i always maps to entities[i]. For example, [A with image, B without, C with]
        // gives 0→A and 1→C, which OnBannerClick depends on.
        for (OwnPushInfoEntity entity : ownPushInfoEntities) {
            if (!TextUtils.isEmpty(entity.getLocationImg())) {
                urls.add(entity.getLocationImg());
                entities.add(entity);
            }
        }

        if (urls != null && urls.size() > 0) {
            // bannerEntities is replaced only when at least one image exists, so an earlier list
            // stays in place otherwise.
            bannerEntities = entities;
            banner_slideshow.setImages(urls);
            banner_slideshow.setIndicatorGravity(6);
            banner_slideshow.setBannerStyle(1);
            // Called after the images and style are set so the banner renders them.
            banner_slideshow.start();
        }
    }

    @Override
    public void onClick(View v) {

        // The gate reads the value written by refreshUserInfo.
        String classNum1 = iStorage().shareGlobalPreGet("ClassNum");

        // A missing, empty or "0" count blocks all tiles with a toast, including those that open
        // no class-specific screen.
        if (classNum1 == null || "".equals(classNum1) || "0".equals(classNum1)) {
            ToastUtil.showToast(rootActivity, "暂无班级，请联系管理员创建班级");
            return;
        }


        if (v == prl_homework) {

            startActivity(new Intent(rootActivity, MainlistHomeworkManagerActivity.class));

        } else if (v == prl_manage) {
            Intent intent = new Intent(rootActivity, PersonGradeListActivity.class);
            // Returning from this screen with any result triggers refreshUserInfo through
            // onActivityResult.
            startActivityForResult(intent, GRADE_TAG);
        } else if (v == prl_invite_student) {

            startActivity(new Intent(rootActivity, PersonInviteStudentActivity.class));
        } else if (v == prl_oraltrain) {

            Intent intent = new Intent(rootActivity, OraltrainMasterChooseClassActivity.class);
            // Opens the same class chooser as the study-report tile; only fromType differs, 1 here
            // and 2 below.
            intent.putExtra("fromType", 1);
            startActivity(intent);
        } else if (v == prl_study_report) {

            Intent intent = new Intent(rootActivity, OraltrainMasterChooseClassActivity.class);
            intent.putExtra("fromType", 2);
            startActivity(intent);
        } else if (v == prl_holiday_task) {

            // aRouter gets a builder for the route with int "type" 1; onLost runs when no route
            // matches the path and shows a toast.
            aRouter(()->ARouter.getInstance().build("/arrange/ArrangeEnterActivity").withInt("type",1)
                    , new SimpleNavigationCallback(){
                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    ToastUtil.ToastString(rootActivity, "没有该模块信息");
                }
            });

        } else if (v == prl_dubcompetition) {

            aRouter(()->ARouter.getInstance().build("/dubcompetition/DubcompetitionReport").withInt("type",1)
                    , new SimpleNavigationCallback(){
                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            ToastUtil.ToastString(rootActivity, "没有该模块信息");
                        }
                    });

        }
    }


    //banner图片点击事件
    @Override
    public void OnBannerClick(int position) {

        // position counts only the entries that had an image, matching the order in which
        // bannerEntities was filled.
        OwnPushInfoEntity ownPushInfoEntity = bannerEntities.get(position);

        // Every banner click goes to OwnPushActive first, whatever its push type.
        OwnPushActive.goToward(rootActivity, 2, ownPushInfoEntity, "2");

        // Push type 4 also switches the host to fragment index 2 and, when the module adapter's
        // isonce flag is set, refreshes its guide dialog; this happens only when the host is
        // MainlistEnglishTeacherMainActivity.
        if (ownPushInfoEntity.getPushType() == 4) {
            FragmentActivity activity1 = getActivity();
            if(activity1 instanceof MainlistEnglishTeacherMainActivity){
                MainlistEnglishTeacherMainActivity activity = (MainlistEnglishTeacherMainActivity) activity1;
                activity.showCurrentFragment(2);

                MainlistModuleAdapter adapter = activity.mModuleListFragment.adapter;
                if(adapter!=null&&adapter.isonce){
                    adapter.refreshGuideDialog();
                }
            }
        }

    }
    /**
     * Request code 5 identifies the return from the class-management screen.
     */
    final int GRADE_TAG = 5;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so even a cancelled return refreshes the user data.
        if (requestCode == GRADE_TAG)
            refreshUserInfo();

    }

    @Override
    public String getModuleName() {
        return "mainlist";
    }

    /**
     * 活动列表
     */
    ArrayList<OwnPushInfoEntity> ownPushInfoEntities;

    /**
     * Activities shown in the banner, in the same order as its images.
     */
    private List<OwnPushInfoEntity> bannerEntities;

    /**
     * 首頁banner
     */
    Banner banner_slideshow;
}
