/*
 * Lets the user pick a textbook version (category) and then a book from it, and returns the choice
 * to the route caller before finishing. onViewCreated waits for the first layout, and onInit then
 * builds the version popup and a two-column grid and calls requestLoadVersionData.
 * requestLoadVersionDataUI then either opens the popup or goes straight to loadCourseData, which
 * fills the grid and marks the current book. A tap runs selectCourseEntity, then getBookSecretKey,
 * then updateEntityLocalData, whose result format depends on operateMode and isFromChoose. The
 * shared fields isClose, isFirstSelectBook, mcurrVersionEntity and categoryEntity decide how the
 * menu toggle and the back key behave.
 */
package com.king.sysclearning.platform.course;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.king.percent.support.PercentFrameLayout;
import com.king.percent.support.PercentLinearLayout;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.course.entity.CourseEntity;
import com.king.sysclearning.platform.course.entity.CourseVersionEntity;
import com.king.sysclearning.platform.course.logic.CourseModuleService;
import com.king.sysclearning.platform.course.logic.CourseModuleUtils;
import com.king.sysclearning.platform.course.net.CourseActionDo;
import com.king.sysclearning.platform.support.PlatformBaseBarActivity;
import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程版本主界面
 */
@Route(path = "/course/CourseMainActivity")
public class CourseMainActivity extends PlatformBaseBarActivity implements View.OnClickListener {

    /**
     * Route-injected; when non-empty, the loaded versions are filtered down to those whose digital
     * classify ID equals it, and it is also the key passed to iAppointBooks and stored as the old
     * classify ID in normal mode.
     */
    @Autowired
    public String mClassifyID;

    /**
     * Besides being stored with the user's content, it must equal entry 5 of the guide data for
     * any guide dialog to appear.
     */
    @Autowired
    public String mClassifyName;

    /**
     * Created in onInit, so it is null until the first global layout has run; every network
     * callback dereferences it.
     */
    CourseVersionPopupWindow popupWindow;
    PercentLinearLayout versionPopupWindow;
    PercentFrameLayout versionPopupWindowShadow;

    RecyclerView recyclerView;
    CourseMainListAdapter listAdapter;
    ArrayList<CourseEntity> courseData = new ArrayList<>();

    /**
     * When false, the toolbar home button is disabled and onBackPressed ignores the back key
     * entirely.
     */
    @Autowired
    public boolean isCancelEnable = true;

    /**
     * 0 is normal book selection and 1 is homework mode; with any other value, and isFromChoose
     * false, requestLoadVersionDataUI does nothing.
     */
    @Autowired
    public int operateMode = 0;

    /**
     * JSON of a CourseEntity, parsed into arrangeBook by renderMainUIOnHomeworkMode.
     */
    @Autowired
    public String selectedBookOnArrange;

    /**
     * When true in homework mode, picking a book from a different classify than arrangeBook asks
     * for confirmation first.
     */
    @Autowired
    public boolean isSelectArrangeContent = false;

    CourseEntity arrangeBook;

    CourseMainToolbarImpl mCourseMainToolbar;

    /**
     * Checked before operateMode in requestLoadVersionDataUI, but after operateMode == 1 in
     * renderRecyclerData and updateEntityLocalData.
     */
    @Autowired
    public boolean isFromChoose = false;

    @Autowired
    public String chooseClassifyID;

    @Autowired
    public String chooseBookID;

    @Autowired
    public String chooseClassifyName;

    /**
     * 主线工具
     */
    @Override
    public CylafenCoreUiToolbarSupport geteUiToolbarSupport(CylafenCoreActivityDefiner CylafenCoreActivityDefiner) {
        // Kept in a field so that setTitle and the controlToolMenuHidden calls can reach the
        // custom toolbar.
        return mCourseMainToolbar = new CourseMainToolbarImpl(CylafenCoreActivityDefiner);
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.course_main_activity;
    }

    /**
     * 回退图标资源id
     */
    @Override
    protected int getBackIconId() {
        // The icon is resolved by resource name at runtime.
        return iResource().getDrawableId("course_main_activity_version_return_arrow");
    }

    @Override
    public void setTitle(CharSequence title) {
        mCourseMainToolbar.setTitle(title);
    }

    @Override
    public CourseModuleService getSourceService() {
        return CourseModuleService.getInstance();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // With cancelling disabled, the up arrow is removed as well, so the user can only leave by
        // picking a book.
        if( !isCancelEnable ){
            getSupportActionBar().setDisplayHomeAsUpEnabled( false );
            getSupportActionBar().setHomeButtonEnabled( false );
        }
        CylafenCoreStatusBarColor.StatusBarLightMode( this, iResource().getColorById(getColorThemeId()));
        // Setup is deferred until the popup container has been laid out; removing the listener
        // first makes onInit run only once.
        versionPopupWindow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                versionPopupWindow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                onInit();
            }
        });
    }

    private void onInit(){

        popupWindow = new CourseVersionPopupWindow(this,
                versionPopupWindowShadow,
                versionPopupWindow);
        popupWindow.init();

        //初始化列表
        listAdapter = new CourseMainListAdapter( this,
                courseData );
        recyclerView.setAdapter( listAdapter );
        // Two books per row.
        mManagerLayout = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(mManagerLayout);

        //请求数据
        requestLoadVersionData();
    }

    @Override
    public void onRefresh() {
        // A refresh starts over from the category list, not from the current category's books.
        requestLoadVersionData();
    }

    GridLayoutManager mManagerLayout;

    /**
     * Replaced on each successful load, and the same list object is then flattened in place by
     * isrequestLoadVersionDataOne, so it can end up holding a deeper level of the tree.
     */
    ArrayList<CourseVersionEntity> categoryEntity = new ArrayList<>();

    /**
     * Set only after a book list loads successfully; the selection paths read its classify name,
     * so it is null before the first load.
     */
    public CourseVersionEntity mcurrVersionEntity;

    /**
     * Fetches the full category tree, drops the top-level entries outside mClassifyID, gives them
     * to the popup and then decides what to show.
     */
    public void requestLoadVersionData() {
        //加载版本
        new CourseActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String requestId, String resultJson) {
                try {
                    categoryEntity = (ArrayList<CourseVersionEntity>) recevier.fromType( resultJson );

                    if( !TextUtils.isEmpty( mClassifyID ) && categoryEntity != null ) {
                        // Iterates from the end so that removing index i does not shift the
                        // entries still to be checked; with IDs [a, b, a] and mClassifyID a, index
                        // 1 is removed and [a, a] remains.
                        for(int i = categoryEntity.size() - 1; i >= 0;i--) {
                            if( !mClassifyID.equals( categoryEntity.get( i ).getDigitalClassifyID() )) {
                                categoryEntity.remove( i );
                            }
                        }
                    }

                    popupWindow.renderData( categoryEntity );

                    requestLoadVersionDataUI(categoryEntity);

                } catch (Exception error) {
                    // Any parse or UI error is routed to onFailed, which empties the popup and
                    // shows the error view.
                    onFailed(recevier, requestId, error.getMessage());
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String requestId, String resultJson) {
                popupWindow.renderData( new ArrayList<CourseVersionEntity>() );
                showError();
            }
        }).doGetSubjectCategory( false );
    }

    /**
     * True when the category tree narrows to a single path; toggleMenu then does nothing and a
     * first-time back press exits instead of opening the menu.
     */
    boolean isClose=false;

    private void requestLoadVersionDataUI(ArrayList<CourseVersionEntity> ret){

        isClose = isrequestLoadVersionDataOne(ret);

        // The choose flow takes priority over operateMode here.
        if( isFromChoose ) {

            // Without a preselected classify this is treated as a first selection: the menu stays
            // visible and the popup opens unless there is only one path.
            if (chooseClassifyID == null) {
                isFirstSelectBook = true;
                mCourseMainToolbar.controlToolMenuHidden(false );
                //如果不是单个版本，则打开分类菜单
                if (!isClose) {
                    popupWindow.openPopupViewDirect();
                    showContentView();
                    showGuideDialog(1);
                } else {
                    refreshSubjectCategory(ret.get(0), false, false);
                }
            } else {

                // The argument passed is true only when there are two or more categories.
                boolean isHidden = (ret == null || ret.size() <= 1 );
                mCourseMainToolbar.controlToolMenuHidden(!isHidden );
                isFirstSelectBook = false;

                // The entity carries only the caller's classify name and ID, which is enough for
                // refreshSubjectCategory to request the books.
                CourseVersionEntity entity = new CourseVersionEntity();
                entity.setMarketClassifyName(chooseClassifyName);
                entity.setMarketClassifyID(chooseClassifyID);

                popupWindow.selectRenderCategoryEntity(entity);
                popupWindow.closePopupViewDirect();

                refreshSubjectCategory(entity, false, false);
            }
        }else {
            if (operateMode == 0) {
                // Normal mode: if iAppointBooks yields no book for this classify, the user is
                // choosing for the first time.
                CylafenCoreDigitalBook book = iAppointBooks(mClassifyID);
                if (book == null) {
                    isFirstSelectBook = true;
                    mCourseMainToolbar.controlToolMenuHidden(false );
                    //如果不是单个版本，则打开分类菜单
                    if ( !isClose ) {
                        popupWindow.openPopupViewDirect();
                        showContentView();
                        showGuideDialog(1);
                    } else {
                        if (ret == null || ret.size() == 0) {
                            return;
                        }
                        refreshSubjectCategory(ret.get(0), false, false);
                    }
                } else {

                    boolean isHidden = (ret == null || ret.size() <= 1 );
                    mCourseMainToolbar.controlToolMenuHidden(!isHidden );
                    isFirstSelectBook = false;

                    String mCurrentAppVersion = book.getDigitalBookAppVersion();
                    String mCurrentCategoryID = book.getDigitalClassifyID();

                    CourseVersionEntity entity = new CourseVersionEntity();
                    // The name shown as the title comes from the book's app version field, and the
                    // ID from its digital classify ID.
                    entity.setMarketClassifyName(mCurrentAppVersion);
                    entity.setMarketClassifyID(mCurrentCategoryID);

                    popupWindow.selectRenderCategoryEntity(entity);
                    popupWindow.closePopupViewDirect();

                    refreshSubjectCategory(entity, false, false);
                }
            } else if (operateMode == 1) {
                renderMainUIOnHomeworkMode(ret);
            }
        }
    }

    /**
     * Returns false as soon as a level holds more than one entry; otherwise it descends through
     * single children, overwriting the list with each child level. Example: [A], where A has
     * children [B] and B has children [C, D], leaves the list as [C, D] and returns false. A null
     * or empty list, or a single leaf, returns true.
     */
    public boolean isrequestLoadVersionDataOne(ArrayList<CourseVersionEntity> categoryEntity){
        if (categoryEntity != null && categoryEntity.size() > 1) {
            return false;
        }else {
            while (categoryEntity != null && categoryEntity.size() == 1) {
                ArrayList<CourseVersionEntity> es = categoryEntity.get(0).getChildClassifies();

                if (es == null || es.size() == 0) {
                    return true;
                }else {
                    categoryEntity.clear();
                    categoryEntity.addAll(es);
                    if (categoryEntity.size() > 1) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    //作业模式中进入此主界面的逻辑
    private void renderMainUIOnHomeworkMode(ArrayList<CourseVersionEntity> ret) {
        try {
            // A parse failure is only printed; the method then goes on with whatever arrangeBook
            // already holds.
            arrangeBook = new Gson().fromJson(selectedBookOnArrange, CourseEntity.class);
        }catch (Exception e) {
            e.printStackTrace();
        }
        if (arrangeBook != null) {
            boolean isHidden = ( ret == null || ret.size() <= 1 );
            mCourseMainToolbar.controlToolMenuHidden( !isHidden );
            isFirstSelectBook = false;
            CourseVersionEntity entity = new CourseVersionEntity();
            entity.setMarketClassifyName( arrangeBook.getMarketClassifyName() );
            entity.setMarketClassifyID( arrangeBook.getMarketClassifyId() );

            popupWindow.selectRenderCategoryEntity(entity);
            popupWindow.closePopupViewDirect();

            refreshSubjectCategory(entity, false, false);
        }else {
            isFirstSelectBook = true;
            mCourseMainToolbar.controlToolMenuHidden(false);
            // Unlike normal mode, no version guide dialog is shown on this path.
            if ( !isClose ) {
                popupWindow.openPopupViewDirect();
                showContentView();
            } else {
                if (ret == null || ret.size() == 0) {
                    return;
                }
                refreshSubjectCategory(ret.get(0), false, false);
            }
        }
    }

    @Override
    protected void toolBarNavigationOnClick() {
        onBackPressed();
    }

    /**
     * While true, the back key opens the version menu instead of leaving, unless the menu is
     * already open or there is only one path.
     */
    boolean isFirstSelectBook = false;//是否是第一次选择版本，默认值为否

    /**
     * Books are requested only when no category is current or the classify ID differs from the
     * current one; for the same ID it just reselects the entity and always closes the popup,
     * ignoring hidPopupWindow.
     */
    public void refreshSubjectCategory(CourseVersionEntity entity,
                                       boolean forceRefresh,
                                       boolean hidPopupWindow) {
        CourseVersionEntity rootEntity = popupWindow.getCurrentCategoryEntity();

        if(rootEntity == null) {
            loadCourseData(entity,
                    forceRefresh,
                    hidPopupWindow);
        }else {
            if( !rootEntity.getMarketClassifyID().equals( entity.getMarketClassifyID() ) ){
                loadCourseData(entity,
                        forceRefresh,
                        hidPopupWindow);
            }else {
                popupWindowSelectCategory( entity,
                        true ) ;
            }
        }

    }

    /**
     * Updates the popup's selection and current category, the title and the second guide step; the
     * popup closes 400 ms later, after the selection has been shown.
     */
    private void popupWindowSelectCategory( CourseVersionEntity entity,
                                            boolean hidPopupWindow ) {
        popupWindow.selectRenderCategoryEntity(entity);
        popupWindow.setCurrentCategoryEntity(entity);
        setTitle(entity.getMarketClassifyName());
        //弹出课本样式说明
        showGuideDialog(2);
        if(hidPopupWindow) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    popupWindow.closePopupView();
                }
            }, 400);
        }
    }

    /**
     * On success it renders the books and only then records subEntity as current, so the category
     * stays unchanged if the request fails.
     */
    private void loadCourseData(final CourseVersionEntity subEntity,
                                boolean forceRefresh,
                                boolean hidPopupWindow) {

        new CourseActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String requestId, String resultJson) {
                try {
                    TestNetRecevier tr = (TestNetRecevier)recevier;
                    // The receiver is cast to TestNetRecevier to get its Gson instance and the
                    // target list type.
                    ArrayList<CourseEntity> ret = (ArrayList<CourseEntity>) tr.getGson().fromJson(resultJson, tr.getEntity().getType() );

                    renderRecyclerData( ret );

                    // This check comes before popupWindowSelectCategory sets the current category,
                    // so the content view is shown only on the first successful load.
                    if( popupWindow.getCurrentCategoryEntity() == null ){
                        showContentView();
                    }

                    //在popup渲染后记录最后的版本
                    mcurrVersionEntity = subEntity;
                    popupWindowSelectCategory( subEntity,
                            hidPopupWindow ) ;
                } catch (Exception error) {
                    onFailed(recevier, requestId, error.getMessage());
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String requestId, String resultJson) {
                ToastUtil.ToastString(rootActivity, resultJson);
                showError();
            }
        }).doGetSubjectCourse(subEntity.getMarketClassifyID(), forceRefresh);
    }

    /**
     * Replaces the grid contents and marks at most one book as selected, the first one whose
     * market book ID matches the book for the active mode.
     */
    private void renderRecyclerData(ArrayList<CourseEntity> ret) {

        courseData.clear();
        courseData.addAll(ret);

        // Homework mode is checked first here, so a request with both operateMode 1 and
        // isFromChoose marks arrangeBook's book.
        if (operateMode == 1) {
            if (arrangeBook != null) {
                String bookID = arrangeBook.getMarketBookID();
                outer:
                for (CourseEntity e : courseData) {
                    if (bookID.equals(e.getMarketBookID())) {
                        e.select = true;
                        break outer;
                    }
                }
            }
        }else if(isFromChoose){
            if( chooseBookID != null ){
                outer:
                for( CourseEntity e:courseData ){
                    if( e.getMarketBookID().equals( chooseBookID ) ){
                        e.select = true;
                        break outer;
                    }
                }
            }
        } else {
            // Normal mode marks the book iAppointBooks returns for mClassifyID.
            CylafenCoreDigitalBook book = iAppointBooks(mClassifyID);
            if (book != null) {
                String bookID = book.getDigitalBookID();
                outer:
                for (CourseEntity e : courseData) {
                    if (bookID.equals(e.getMarketBookID())) {
                        e.select = true;
                        break outer;
                    }
                }
            }
        }
        listAdapter.notifyDataSetChanged();
        if( courseData.size() > 0 ){
            // Jumps back to the top so that a new category's list does not keep the old scroll
            // offset.
            recyclerView.scrollToPosition(0 );
        }
    }

    /**
     * The classify name is copied from the last loaded category before the key request. Of the two
     * dialog listeners, only the second one goes on to fetch the key; the first does nothing, so
     * the activity stays open.
     */
    private void selectCourseOnHomeworkMode( CourseEntity courseEntity ) {
        courseEntity.setMarketClassifyName( mcurrVersionEntity.getMarketClassifyName() );
        if( arrangeBook == null ) {
            getBookSecretKey( courseEntity );
        } else {
            if( !TextUtils.isEmpty( courseEntity.getMarketClassifyId() ) &&
                    !courseEntity.getMarketClassifyId().equals( arrangeBook.getMarketClassifyId() ) && isSelectArrangeContent ) {
                MaterialDialog.showSureAndCancelDialog("提示", "确定要切换版本吗？切换后将清除已选的题目", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getBookSecretKey( courseEntity );
                    }
                });
            } else {
                getBookSecretKey( courseEntity);
            }
        }
    }

    /**
     * The fast-click guard drops repeated taps. In normal mode a guest user's choice is applied
     * directly; a signed-in user's choice is first uploaded, and the entity returned by the server
     * is used instead of the tapped one.
     */
    public void selectCourseEntity(final CourseEntity courseEntity) {

        if (CourseModuleUtils.isFastClick()){
            return;
        }

        if(operateMode == 0) {
            if( popupWindow.getCurrentCategoryEntity() == null ){
                ToastUtil.ToastString( rootActivity,
                        "没有选中版本信息" );
                return;
            }

            // Counts as a guest when there is no user or the user ID is empty.
            if(iUser() == null || moduleService().isEmpty(iUser().getUserID())){
                showSelectedBook(courseEntity);
            }else {

                new CourseActionDo().setListener(new NetSuccessFailedListener() {
                    @Override
                    public void onSuccess(AbstractNetRecevier recevier, String requestId, String resultJson) {
                        try {
                            CourseEntity courseEntity1 = null;
                            try {
                                Gson gson = new Gson();
                                // If the server response does not parse, nothing further happens
                                // and no message is shown.
                                courseEntity1 = gson.fromJson(resultJson, CourseEntity.class);
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (courseEntity1 != null) {
                                showSelectedBook(courseEntity1);
                            }
                        } catch (Exception error) {
                            onFailed(recevier, requestId, error.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(AbstractNetRecevier recevier, String requestId, String resultJson) {
                        ToastUtil.ToastString( rootActivity,
                                resultJson );
                    }
                }).doUploadUserSelectCourse(courseEntity.getMarketBookID(), true);
            }
        }else if (operateMode == 1) {
            selectCourseOnHomeworkMode(courseEntity);
        }
    }

    /**
     * The key request starts before the item is marked; a server-returned entity may not be found
     * by indexOf in courseData, and then the whole grid is redrawn.
     */
    private void showSelectedBook(CourseEntity courseEntity) {

        courseEntity.setMarketClassifyName( mcurrVersionEntity.getMarketClassifyName() );
        getBookSecretKey(courseEntity);

        courseEntity.select = true;
        int index = courseData.indexOf(courseEntity);
        if (index != -1) {
            listAdapter.notifyItemChanged(index);
        } else {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Every outcome calls updateEntityLocalData, with the key or with null, so the activity
     * finishes even without a key; a JSON error only leaves the key null.
     */
    private void getBookSecretKey(final CourseEntity courseEntity) {
        //获取书本秘钥
        new CourseActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String requestId, String resultJson) {

                String mBookSecret = null;
                try {
                    JSONObject jsonObject = new JSONObject(resultJson);
                    mBookSecret = (String) jsonObject.get("secretKey");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                updateEntityLocalData(courseEntity, mBookSecret );
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String requestId, String resultJson) {
                updateEntityLocalData(courseEntity, null);
            }
        }).getBookSecretKey(courseEntity, true);
    }

    //把CourseEntity对象转换为json并返回给调用界面
    private void updateEntityLocalData(CourseEntity entity, String mBookSecret) {
        //增加字段“秘钥”并返回给调用方
        if(operateMode == 1) {
            // Builds the fragment "BookSecretKey":"k"; a null key gives the literal text null
            // inside the quotes.
            String secKey = "\"BookSecretKey\":\"" + mBookSecret + "\"";
            String retJson = new Gson().toJson(entity);

            // An empty object {} becomes {"BookSecretKey":"k"}; {"a":1} becomes
            // {"a":1,"BookSecretKey":"k"}; any other output is returned unchanged.
            if("{}".equals(retJson)){
                retJson = retJson.substring(0,retJson.length()-1)+secKey+"}";
            }else if (retJson.startsWith("{") && retJson.endsWith("}")) {
                retJson = retJson.substring(0,retJson.length()-1)+","+secKey+"}";
            }

            aRouterResultOk(retJson);

        }else if(isFromChoose){
            String cid = entity.getMarketClassifyId();
            String mClassifyName = entity.getMarketClassifyName();
            // Joins four values with ampersands: classify ID, book ID, classify name, book name,
            // for example c1&b1&n1&t1.
            String retJson = String.format("%s&%s&%s&%s",cid,entity.getMarketBookID(),mClassifyName,entity.getMarketBookName());
            aRouterResultOk(retJson);
        } else {
            CourseVersionEntity entity1 = new CourseVersionEntity();
            // The route's classify name and ID go into the stored version only when an ID was
            // passed in.
            if( !TextUtils.isEmpty( mClassifyID ) ){
                entity1.setMarketClassifyName( mClassifyName );
                entity1.setOldMODClassifyID( mClassifyID );
            }

            CourseModuleService.getInstance().updateUserContentInfo(entity1, entity, mBookSecret );

            aRouterResultOk();
        }

        // Reached in all three branches, so each selection ends the activity.
        finish();
    }

    /**
     * Does nothing when there is only one category path.
     */
    public void toggleMenu() {
        if(isClose){
            return;
        }
        popupWindow.toggleMenu();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The guide data is a stored JSON array that must have exactly 7 entries; entry which (1 for
     * version, 2 for grade) being "0" means not yet shown. The dialog shows only when
     * mClassifyName equals entry 5, and the entry is then saved as "1", so each hint appears once.
     */
    private void showGuideDialog(int which) {
        String json = iStorage().shareGlobalPreGet("Module_Guide_DATA");
        Gson gson = new Gson();
        String[] ret = gson.fromJson(json,String[].class);
        //引导数据为7项时才处理
        if (ret != null && ret.length == 7) {
            String flag= ret[which];
            //分类名与引导数据第6项一致时才显示此弹框
            if(mClassifyName == null || !mClassifyName.equals(ret[5]))
                return;

            if(!"0".equals(flag)) {
                return;
            }
            // User type "26" is addressed as a student and every other type as a teacher.
            String userType = (iUser() != null && "26".equals(iUser().getUserType())) ? "同学": "老师";
            String guideInfo = (which == 1) ? "教材版本" : "年级册别";
            CourseGuideHintDialog dialog = new CourseGuideHintDialog(userType, guideInfo);
            dialog.showDialog(this);
            ret[which] = "1";
            String newjson = gson.toJson(ret);
            iStorage().shareGlobalPreSave("Module_Guide_DATA",newjson);
        }
    }

    /**
     * In homework mode an OK result with no data is set, after super.onBackPressed has already
     * run.
     */
    private void onBackPressedInHomeWorkMode() {
        if(operateMode == 1)
            aRouterResultOk();
    }

    /**
     * Order of checks: cancel disabled, not a first selection, popup open, single path; only in
     * the last remaining case does back reopen the menu instead of leaving.
     */
    @Override
    public void onBackPressed() {
        //不可以用返回键关闭
        if(!isCancelEnable){
            return;
        }

        //不是第一次选择版本时直接返回
        if (!isFirstSelectBook ) {
            super.onBackPressed();
            onBackPressedInHomeWorkMode();
        } else {
            //第一次选择版本时，若菜单未打开且有多个版本，则打开版本菜单
            if (popupWindow.isOpen()) {
                super.onBackPressed();
                onBackPressedInHomeWorkMode();
            } else {
                if(isClose){
                    super.onBackPressed();
                    onBackPressedInHomeWorkMode();
                }else{
                    // Renders categoryEntity again, which may already have been narrowed to a
                    // child level, and opens the popup with animation.
                    popupWindow.renderData(categoryEntity);
                    popupWindow.openPopupView();
                }
            }
        }
    }

    @Override
    public int getColorThemeId() {
        return iResource().getColorId( "course_theme_white" );
    }

    @Override
    public int getPageBgColor() {
        return iResource().getColorId("course_theme_white");
    }

    @Override
    public String getModuleName() {
        return "course";
    }

    @Override
    public void onDestroy() {
        //模块退出
        CourseModuleService.getInstance().destroyModuleService();
        super.onDestroy();
    }

}
