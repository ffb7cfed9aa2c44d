/*
 * Runs the confirm step of assigning homework: the confirm fragment collects a title, message,
 * deadline, rank flag and selected classes, and a confirm click or a refresh turns them into an
 * ArrangeSubmitInfo that ArrangeActionDo sends along with type. The autowired type chooses how the
 * request is built: 1 and 2 use the book info stored in shared preferences plus the passed
 * exercise id, while any other value groups the fragment's homework infos by book into
 * BookHomework entries holding ModuleHomework items. A parsed success response is kept in
 * successInfo and the page swaps to the notify-parents fragment, where shareToParents uses the
 * returned link. The back key either finishes at once or, from the notify step, reports an OK
 * result first.
 */
package com.zalrino.synstudy.engtask.task.arrange;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.sharesdk.onekeyshare.third.method.ShareMethodService;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeAssignSuccessInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeBookInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeClassInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeDubVideoInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeExerciseEntity;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeGradeInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeHomeWorkInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeModuleInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangePrepareItem;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeSpeakInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeSubmitInfo;
import com.zalrino.synstudy.engtask.task.arrange.logic.ArrangeUtils;
import com.zalrino.synstudy.engtask.task.arrange.net.ArrangeActionDo;
import com.zalrino.synstudy.engtask.task.support.TaskBaseBarFragmentActivity;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers open this page through this route path, and the Autowired fields below are filled from
 * that navigation's extras.
 */
@Route(path = "/arrange/ArrangeConfirmContentActivity")
public class ArrangeConfirmContentActivity extends TaskBaseBarFragmentActivity implements View.OnClickListener {

    /**
     * confirmTitle is set when the page first shows the confirm fragment, and notityTitle is set
     * when goToNotify switches to the notify fragment.
     */
    final String confirmTitle = "确认布置";
    final String notityTitle = "通知家长";
    /**
     * onClick finds the confirm button by comparing references with this field, and goToNotify
     * hides it once an assignment succeeds, so a second submit from this page is not possible.
     */
    @Onclick
    Button btn_confirm_arrange;
    /**
     * Created on the first successful assignment and reused afterwards, so later successes refresh
     * the same fragment instead of building a new one.
     */
    ArrangeNotifyParentsFragment notifyParentsFragment;
    ArrangeCommonToolbarImpl toolbar;
    ArrangeConfirmContentFragment confirmContentFragment;
    /**
     * Built anew by neatenHomework whenever one of its branches starts, then handed to
     * doAssignHomework. A failed title check leaves a partly filled object here that is never
     * sent.
     */
    private ArrangeSubmitInfo submitInfo;
    /**
     * Stays null until a success response parses, and shareToParents does nothing while it is
     * null.
     */
    private ArrangeAssignSuccessInfo successInfo;
    /**
     * Selects the branch in neatenHomework: 1, 2, or any other value. The default of 0 means the
     * homework-info branch runs when the caller passes no type extra.
     */
    @Autowired
    int type = 0;
    /**
     * Used as the exercise ID for types 1 and 2 only, because the default branch takes its content
     * from the fragment's homework infos instead.
     */
    @Autowired
    int exerciseId;
    @Autowired
    String exerciseName;
    /**
     * Only the type 2 branch copies this into the request.
     */
    @Autowired
    int catagoryID;

    /**
     * The toolbar is created on the first call and the same instance is returned on every later
     * call.
     */
    @Override
    public CylafenCoreUiToolbarSupport geteUiToolbarSupport(CylafenCoreActivityDefiner activityDefiner) {
        if (toolbar == null) {
            toolbar = new ArrangeCommonToolbarImpl(this);
        }
        return toolbar;
    }

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("arrange_color_bg_theme");
    }

    @Override
    protected int getBackIconId() {
        return iResource().getDrawableId("arrange_icon_back");
    }


    @Override
    public int getPageBgColor() {
        return iResource().getColorId("arrange_color_bg_theme");
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.arrange_confirm_content_activity;
    }

    /**
     * The page always opens on the confirm fragment. The notify fragment replaces it only after a
     * successful assignment.
     */
    @Override
    public void initFragment() {
        showContentView();
        setTitle(confirmTitle);
        confirmContentFragment = ArrangeConfirmContentFragment.newInstance();
        replaceFragment(confirmContentFragment);
    }

    @Override
    public int getFragmentContentId() {
        return R.id.rl_content;
    }

    /**
     * A refresh resubmits the whole assignment, so submitInfo is rebuilt from the fragment's
     * current inputs before the request goes out again.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        assignHomework();
    }

    /**
     * super.onBackPressed is not called. If neither fragment is visible, the press is swallowed
     * and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (confirmContentFragment != null && confirmContentFragment.isVisible()) {
            finish();
        } else if (notifyParentsFragment != null && notifyParentsFragment.isVisible()) {
            // Leaving from the notify step reports an OK result to the caller before finishing.
            // Leaving from the confirm step finishes without setting one.
            aRouterResultOk();
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button triggers work here, and any other view that uses this listener
        // is ignored.
        if (v == btn_confirm_arrange) {
            assignHomework();
        }
    }

    public int getType() {
        return type;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    /**
     * Shares the server-returned URL, title and content, passing "Wechat" as the platform. Before
     * any success this does nothing.
     */
    public void shareToParents() {
        if (successInfo != null) {
            ShareMethodService.showShare(this, "Wechat", successInfo.getURL(), successInfo.getTitle(), successInfo.getContent(), null, null);
        }
    }

    /**
     * Sends nothing when neatenHomework returns false, because it has already shown the title
     * toast or found no homework infos. A successful response moves the page to the notify step
     * only if it parses into a non-null successInfo.
     */
    private void assignHomework() {
        boolean neat = neatenHomework();
        if (neat) {
            ArrangeActionDo arrangeActionDo = new ArrangeActionDo();
            arrangeActionDo.setListener(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier request, String resultCode, String resultObj) {
                    successInfo = request.fromType(resultObj);
                    // A response that parses to null leaves the user on the confirm page with no
                    // message.
                    if (successInfo != null) {
                        goToNotify();
                    }
                }

                @Override
                public void onFailed(AbstractNetRecevier request, String failedCode, String failedMsg) {
                    // The server's failure message is shown as a toast, and the confirm fragment
                    // stays in place so the user can try again.
                    ToastUtil.ToastString(rootActivity, failedMsg);
                }
            }).doAssignHomework(submitInfo, type);
        }
    }

    /**
     * Returns false when the title is empty, after showing a toast, and in the default branch when
     * there are no homework infos. Returns true when confirmContentFragment is null, in which case
     * submitInfo is left as it was, which may be null or the one from the previous attempt.
     */
    private boolean neatenHomework() {
        // Each branch builds a fresh submitInfo from the confirm fragment. Types 1 and 2 describe
        // one exercise, and the default branch lists selected modules per book.
        if (confirmContentFragment != null) {
            if (type == 1) {
                // A missing or unparsable stored book info returns null. AppID and
                // MarketClassifyID are then left unset, but the request is still built and sent.
                ArrangeBookInfo bookInfo = getBookInfoInLocal();
                submitInfo = new ArrangeSubmitInfo();
                submitInfo.setSubjectName("英语");
                if (bookInfo != null) {
                    submitInfo.setAppID(bookInfo.getDigitalBookAppId());
                    submitInfo.setMarketClassifyID(bookInfo.getDigitalClassifyID());
                }
                submitInfo.setExerciseID(exerciseId);
                submitInfo.setTchID(iUser().getUserID());
                submitInfo.setLeaveImg("testLeaveImg");
                submitInfo.setLeaveWord(confirmContentFragment.getLeaveMsg());
                submitInfo.setLeaveVoice("testLeaveVoice");
                String title = confirmContentFragment.getContentTitle();
                // The title is checked only after several fields are filled. On an empty title the
                // half-built submitInfo stays in the field, and the false result stops
                // assignHomework from sending it.
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.toastShow("标题不能为空，请重新输入!");
                    return false;
                }
                submitInfo.SetHomeworkName = title;
                submitInfo.setIsShowRank(confirmContentFragment.getIsShowRank());
                submitInfo.setEndDate(confirmContentFragment.getDeadlineTime());

                // Collects the IDs of selected classes across all grades and skips grades whose
                // class list is null. For example, grade 1 with classes A (selected) and B, plus
                // grade 2 with C (selected), gives [A, C]. With nothing selected, an empty list is
                // still set and the method returns true.
                List<ArrangeGradeInfo> gradeInfos = confirmContentFragment.getGradeInfos();
                List<String> classIds = new ArrayList<>();
                if (gradeInfos != null) {
                    for (ArrangeGradeInfo gradeInfo : gradeInfos) {
                        if (gradeInfo.getClasses() != null) {
                            for (ArrangeClassInfo classInfo : gradeInfo.getClasses()) {
                                if (classInfo.isSelect()) {
                                    classIds.add(classInfo.getClassID());
                                }
                            }
                        }
                    }
                }
                submitInfo.setClassIDs(classIds);
            } else if (type == 2) {
                ArrangeBookInfo bookInfo = getBookInfoInLocal();
                submitInfo = new ArrangeSubmitInfo();
                submitInfo.setSubjectName("英语");
                if (bookInfo != null) {
                    submitInfo.setAppID(bookInfo.getDigitalBookAppId());
                    submitInfo.setMarketClassifyID(bookInfo.getDigitalClassifyID());
                }
                submitInfo.setExerciseID(exerciseId);
                submitInfo.setCatagoryID(catagoryID);
                submitInfo.setTchID(iUser().getUserID());
                submitInfo.setLeaveImg("testLeaveImg");
                submitInfo.setLeaveVoice("testLeaveVoice");
                submitInfo.setIsShowRank(confirmContentFragment.getIsShowRank());
                String title = confirmContentFragment.getContentTitle();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.toastShow("标题不能为空，请重新输入!");
                    return false;
                }
                submitInfo.SetHomeworkName = title;
                submitInfo.setEndDate(confirmContentFragment.getDeadlineTime());

                List<ArrangeGradeInfo> gradeInfos = confirmContentFragment.getGradeInfos();
                List<String> classIds = new ArrayList<>();
                if (gradeInfos != null) {
                    for (ArrangeGradeInfo gradeInfo : gradeInfos) {
                        if (gradeInfo.getClasses() != null) {
                            for (ArrangeClassInfo classInfo : gradeInfo.getClasses()) {
                                if (classInfo.isSelect()) {
                                    classIds.add(classInfo.getClassID());
                                }
                            }
                        }
                    }
                }
                submitInfo.setClassIDs(classIds);
            } else {
                // Needs at least one homework info. An empty or null list returns false without a
                // toast and keeps the previous submitInfo.
                List<ArrangeHomeWorkInfo> workInfos = confirmContentFragment.getHomeWorkInfos();
                if (workInfos != null && workInfos.size() > 0) {
                    submitInfo = new ArrangeSubmitInfo();
                    // Subject name and app IDs come only from the first homework info's book. When
                    // that book is null, all three are left unset.
                    if (workInfos.get(0).getBook() != null) {
                        submitInfo.setSubjectName("英语");
                        submitInfo.setAppID(workInfos.get(0).getBook().getDigitalBookAppId());
                        submitInfo.setMarketClassifyID(workInfos.get(0).getBook().getDigitalClassifyID());
                    }
                    submitInfo.setTchID(iUser().getUserID());
                    submitInfo.setLeaveImg("testLeaveImg");
                    submitInfo.setLeaveWord(confirmContentFragment.getLeaveMsg());
                    submitInfo.setLeaveVoice("testLeaveVoice");
                    String title = confirmContentFragment.getContentTitle();
                    if (TextUtils.isEmpty(title)) {
                        ToastUtil.toastShow("标题不能为空，请重新输入!");
                        return false;
                    }
                    submitInfo.SetHomeworkName = title;
                    submitInfo.setIsShowRank(confirmContentFragment.getIsShowRank());
                    submitInfo.setEndDate(confirmContentFragment.getDeadlineTime());

                    List<ArrangeGradeInfo> gradeInfos = confirmContentFragment.getGradeInfos();
                    List<String> classIds = new ArrayList<>();
                    if (gradeInfos != null) {
                        for (ArrangeGradeInfo gradeInfo : gradeInfos) {
                            if (gradeInfo.getClasses() != null) {
                                for (ArrangeClassInfo classInfo : gradeInfo.getClasses()) {
                                    if (classInfo.isSelect()) {
                                        classIds.add(classInfo.getClassID());
                                    }
                                }
                            }
                        }
                    }
                    submitInfo.setClassIDs(classIds);
                    // Groups homework infos by digital book ID. A match adds its modules to every
                    // existing BookHomework with that ID, and no match creates a new one. For
                    // example, two infos for book X and one for book Y give two BookHomework
                    // entries, with X's holding the modules of both its infos. getBook() and its
                    // book ID are read for every info in this loop.
                    for (ArrangeHomeWorkInfo workInfo : workInfos) {
                        boolean contain = false;
                        if (submitInfo.getBookHomeworks() != null) {
                            for (ArrangeSubmitInfo.BookHomework bookHomework : submitInfo.getBookHomeworks()) {
                                if (workInfo.getBook().getDigitalBookID().equals(bookHomework.getMarketBookID())) {
                                    contain = true;
                                    addHomework(workInfo, bookHomework);
                                }
                            }
                        }
                        if (!contain) {
                            ArrangeSubmitInfo.BookHomework bookHomework = new ArrangeSubmitInfo.BookHomework();
                            bookHomework.setMarketBookID(workInfo.getBook().getDigitalBookID());
                            bookHomework.setMarketBookName(workInfo.getBook().getDigitalBookName());
                            addHomework(workInfo, bookHomework);
                            // A new BookHomework is kept only if addHomework added at least one
                            // module to it. A book with nothing selected therefore adds no entry,
                            // and the method still returns true even when no book entries result.
                            if (bookHomework.getModuleHomeworks() != null && bookHomework.getModuleHomeworks().size() > 0) {
                                submitInfo.addBookHomework(bookHomework);
                            }
                        }
                    }
                } else {
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * The button is hidden before the fragment swap, so the notify step has no confirm action. On
     * later successes the existing fragment is shown again and told to refresh.
     */
    public void goToNotify() {
        setTitle(notityTitle);
        btn_confirm_arrange.setVisibility(View.GONE);
        if (notifyParentsFragment == null) {
            notifyParentsFragment = ArrangeNotifyParentsFragment.newInstance();
            replaceFragment(notifyParentsFragment);
        } else {
            replaceFragment(notifyParentsFragment);
            notifyParentsFragment.onRefresh();
        }

    }

    /**
     * Turns every selected item under each of the work info's modules into a ModuleHomework
     * appended to bookHomework, with the switch on the module's model ID string choosing how to
     * read the selection. Model IDs not listed add nothing, and a null module list adds nothing. A
     * null model ID would throw, because a Java switch on a null String throws
     * NullPointerException.
     */
    private void addHomework(ArrangeHomeWorkInfo workInfo, ArrangeSubmitInfo.BookHomework bookHomework) {
        List<ArrangeModuleInfo> moduleInfos = workInfo.getModuleInfos();
        if (moduleInfos != null) {
            for (ArrangeModuleInfo moduleInfo : moduleInfos) {
                switch (moduleInfo.getModelID()) {
                    // Adds one entry per selected dub video, carrying the video's ID, title,
                    // cover, difficulty, second module and number, with catalog fields from the
                    // work info's catalogue.
                    case "13":
                        List<ArrangeDubVideoInfo> dubVideoInfos = moduleInfo.getVideoInfos();
                        if (dubVideoInfos != null) {
                            for (ArrangeDubVideoInfo dubVideoInfo : dubVideoInfos) {
                                if (!dubVideoInfo.isSelect()) {
                                    continue;
                                }
                                ArrangeSubmitInfo.ModuleHomework moduleHomework = new ArrangeSubmitInfo.ModuleHomework();
                                moduleHomework.setModelID(moduleInfo.getModelID());
                                moduleHomework.setMarketBookCatalogID(workInfo.getCatalogue().getMarketBookCatalogID());
                                moduleHomework.setMarketBookCatalogName(workInfo.getCatalogue().getMarketBookCatalogName());
                                moduleHomework.setCatalogName(ArrangeUtils.getCombinateTitle(workInfo.getCatalogue()));
                                moduleHomework.setParentModuleID(moduleInfo.getModuleID());
                                moduleHomework.setParentModuleName(moduleInfo.getModuleName());
                                moduleHomework.setSelfModuleChildID(dubVideoInfo.getID());
                                moduleHomework.setSelfModuleChildName(dubVideoInfo.getVideoTitle());
                                moduleHomework.setSelfModuleChildImg(dubVideoInfo.getVideoCover());
                                moduleHomework.setSelfModuleChildDifficulty(dubVideoInfo.getVideoDifficulty());
                                moduleHomework.setSelfModuleChildTypeID(dubVideoInfo.getSecondModularID());
                                moduleHomework.SelfModuleChildNumber = dubVideoInfo.getVideoNumber();
                                moduleHomework.setSelfModuleChildType(dubVideoInfo.getSecondModular());

                                bookHomework.addModuleHomework(moduleHomework);
                            }
                        }
                        break;
                    // Adds at most one entry, only when listen info is present and selected, and
                    // copies its times into DoTimes.
                    case "19":
                        if (moduleInfo.getListenInfo() != null && moduleInfo.getListenInfo().isSelect()) {
                            ArrangeSubmitInfo.ModuleHomework moduleHomework = new ArrangeSubmitInfo.ModuleHomework();
                            moduleHomework.setModelID(moduleInfo.getModelID());
                            moduleHomework.setMarketBookCatalogID(workInfo.getCatalogue().getMarketBookCatalogID());
                            moduleHomework.setMarketBookCatalogName(workInfo.getCatalogue().getMarketBookCatalogName());
                            moduleHomework.setCatalogName(ArrangeUtils.getCombinateTitle(workInfo.getCatalogue()));
                            moduleHomework.setModuleID(moduleInfo.getModuleID());
                            moduleHomework.setModuleName(moduleInfo.getModuleName());
                            moduleHomework.setDoTimes(moduleInfo.getListenInfo().getTimes());
                            bookHomework.addModuleHomework(moduleHomework);
                        }
                        break;
                    // Adds one entry per selected speak sub-module. Here the model ID is the
                    // sub-module's second module ID rather than the parent module's model ID.
                    case "20":
                        List<ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo> speakSubModuleInfos = moduleInfo.getSpeakSubModuleInfos();
                        if (speakSubModuleInfos != null) {
                            for (ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo subModuleInfo : speakSubModuleInfos) {
                                if (!subModuleInfo.isSelect()) {
                                    continue;
                                }
                                ArrangeSubmitInfo.ModuleHomework moduleHomework = new ArrangeSubmitInfo.ModuleHomework();
                                moduleHomework.setModelID(subModuleInfo.getSecondModuleID());
                                moduleHomework.setMarketBookCatalogID(workInfo.getCatalogue().getMarketBookCatalogID());
                                moduleHomework.setMarketBookCatalogName(workInfo.getCatalogue().getMarketBookCatalogName());
                                moduleHomework.setCatalogName(ArrangeUtils.getCombinateTitle(workInfo.getCatalogue()));
                                moduleHomework.setModuleName(subModuleInfo.getSecondModuleName());
                                moduleHomework.setParentModuleID(moduleInfo.getModuleID());
                                moduleHomework.setParentModuleName(moduleInfo.getModuleName());
                                bookHomework.addModuleHomework(moduleHomework);
                            }
                        }
                        break;
                    // These model IDs share exercise-catalogue handling. A category with no
                    // children is added as itself when selected. A category with children
                    // contributes only its selected children, each recording the category as its
                    // parent catalog, and the category's own select flag is not checked. For
                    // example, category P with children c1 (selected) and c2 yields one entry for
                    // c1 with parent P. These entries carry no market book catalog ID or name.
                    case "21":
                    case "68":
                    case "72":
                    case "73":
                    case "74":
                    case "23":
                        List<ArrangeModuleInfo> subModules = moduleInfo.getSubModule();
                        if (subModules != null) {
                            for (ArrangeModuleInfo subModule : subModules) {
                                if (subModule.getExerciseEntity() != null && subModule.getExerciseEntity().getCategories() != null) {
                                    for (ArrangeExerciseEntity.ArrangeExerciseCatalogueEntity exerciseCatalogueEntity : subModule.getExerciseEntity().getCategories()) {
                                        if (exerciseCatalogueEntity.getChildren() == null || exerciseCatalogueEntity.getChildren().size() == 0) {
                                            if (!exerciseCatalogueEntity.isSelect()) {
                                                continue;
                                            }
                                            ArrangeSubmitInfo.ModuleHomework moduleHomework = new ArrangeSubmitInfo.ModuleHomework();
                                            moduleHomework.setModelID(moduleInfo.getModelID());
                                            moduleHomework.setCatalogName(ArrangeUtils.getCombinateTitle(workInfo.getCatalogue()));
                                            moduleHomework.setParentModuleID(moduleInfo.getModuleID());
                                            moduleHomework.setParentModuleName(moduleInfo.getModuleName());
                                            moduleHomework.setSelfCatalogID(exerciseCatalogueEntity.getId());
                                            moduleHomework.setSelfCatalogName(exerciseCatalogueEntity.getName());
                                            moduleHomework.setExerciseBookID(subModule.getMODSourceType());
                                            // Only models 23 and 74 also record the sub-module's
                                            // own ID and name as the module.
                                            if (moduleInfo.getModelID().equals("23") || moduleInfo.getModelID().equals("74")) {
                                                moduleHomework.setModuleID(subModule.getModuleID());
                                                moduleHomework.setModuleName(subModule.getModuleName());
                                            }
                                            bookHomework.addModuleHomework(moduleHomework);
                                        } else {
                                            for (ArrangeExerciseEntity.ArrangeExerciseCatalogueEntity childrenEntity : exerciseCatalogueEntity.getChildren()) {
                                                if (!childrenEntity.isSelect()) {
                                                    continue;
                                                }
                                                ArrangeSubmitInfo.ModuleHomework moduleHomework = new ArrangeSubmitInfo.ModuleHomework();
                                                moduleHomework.setModelID(moduleInfo.getModelID());
                                                moduleHomework.setCatalogName(ArrangeUtils.getCombinateTitle(workInfo.getCatalogue()));
                                                moduleHomework.setParentModuleID(moduleInfo.getModuleID());
                                                moduleHomework.setParentModuleName(moduleInfo.getModuleName());
                                                moduleHomework.setSelfCatalogID(childrenEntity.getId());
                                                moduleHomework.setSelfCatalogName(childrenEntity.getName());
                                                moduleHomework.setParentSelfCatalogID(exerciseCatalogueEntity.getId());
                                                moduleHomework.setParentSelfCatalogName(exerciseCatalogueEntity.getName());
                                                moduleHomework.setExerciseBookID(subModule.getMODSourceType());
                                                if (moduleInfo.getModelID().equals("23") || moduleInfo.getModelID().equals("74")) {
                                                    moduleHomework.setModuleID(subModule.getModuleID());
                                                    moduleHomework.setModuleName(subModule.getModuleName());
                                                }
                                                bookHomework.addModuleHomework(moduleHomework);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    // The continue below applies to the enclosing for loop, so an absent or
                    // unselected prepare item skips straight to the next module.
                    case "58":
                        ArrangePrepareItem prepareItem = moduleInfo.getPrepareItem();
                        if (prepareItem == null || !prepareItem.isSelect) {
                            continue;
                        }
                        ArrangeSubmitInfo.ModuleHomework moduleHomework = new ArrangeSubmitInfo.ModuleHomework();
                        moduleHomework.setModelID(moduleInfo.getModelID());
                        moduleHomework.setMarketBookCatalogID(workInfo.getCatalogue().getMarketBookCatalogID());
                        moduleHomework.setMarketBookCatalogName(workInfo.getCatalogue().getMarketBookCatalogName());
                        moduleHomework.setCatalogName(ArrangeUtils.getCombinateTitle(workInfo.getCatalogue()));
                        moduleHomework.setModuleID(moduleInfo.getModuleID());
                        moduleHomework.setModuleName(moduleInfo.getModuleName());
                        bookHomework.addModuleHomework(moduleHomework);
                        break;
                }
            }
        }
    }

    /**
     * Reads the stored book JSON under the key "bookInfoFile.txt" and parses it with Gson. Any
     * exception is printed and null is returned, which callers treat as having no book info.
     */
    public ArrangeBookInfo getBookInfoInLocal() {
        try {
            String json = iStorage().sharePreGet("bookInfoFile.txt");
            Gson gson = new Gson();
            ArrangeBookInfo bookInfo = gson.fromJson(json, new TypeToken<ArrangeBookInfo>() {
            }.getType());
            return bookInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getModuleName() {
        return "arrange";
    }
}
