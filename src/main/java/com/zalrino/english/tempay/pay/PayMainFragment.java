/*
 * Runs an abstract purchase screen: on view creation it binds the views, builds the goods adapter,
 * then requests the course list and the goods packages for the current book, plus promotion banner
 * entries. Goods responses are parsed with Gson and filtered, zero-priced and already-bought
 * options are dropped, and the result is stored in mPayGoodEntity. The highest-priced option
 * becomes payOptionResult, which drives the price labels and every later pay and activation
 * request. Picking another book from the select-class dialog reloads goods for that book and
 * reports the outcome through NotifyClassSelectedView, which must be set with selectedNotifyView
 * first. The loading dialog in mLoading is shared by a delayed runnable and the network callbacks,
 * which all lock on rootActivity.
 */
package com.zalrino.english.tempay.pay;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.english.tempay.pay.entity.PayCourseEntity;
import com.zalrino.english.tempay.pay.entity.PayGoodEntity;
import com.zalrino.english.tempay.pay.entity.PayOptionResult;
import com.zalrino.english.tempay.pay.entity.activation.ActivationDescEntity;
import com.zalrino.english.tempay.pay.entity.activation.PayDownloadKey;
import com.zalrino.english.tempay.pay.entity.activation.PayDownloadKeyInfo;
import com.zalrino.english.tempay.pay.entity.activation.PayMessage;
import com.zalrino.english.tempay.pay.logic.PayEnAndDescryption;
import com.zalrino.english.tempay.pay.logic.PayModuleService;
import com.zalrino.english.tempay.pay.net.PayActionDo;
import com.zalrino.english.tempay.support.TempayBaseFragment;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.holder.ViewHolder;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.loading.FragmeDialogLoading;
import com.cylafen.kinsun.core.loading.LoadingInterface;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.OwnPushInfoEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.support.CylafenCoreOwnPushActiveSupport;
import com.cylafen.kinsun.ui.core.util.OwnPushActive;
import com.cylafen.kinsun.ui.core.util.ToastUtil;
import com.cylafen.temppay.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 支付主Fragment	（抽象）
 *
 */
public abstract class PayMainFragment extends TempayBaseFragment implements View.OnClickListener,
        PaySelectClassFragment.SelectClassTransfer,
        PayGoodsAdapter.ClickListener ,
        OnBannerListener
{
    @Override
    public int getUserLayoutId()
    {
        return R.layout.pay_info_main_fragment;
    }

    public PayCommonActivity mPayMainActivity;   //Activity
    public PercentRelativeLayout payinfo_content; //非prereader模块时显示的内容

    public TextView tv_account_money; //金额
    public TextView tips_account;     //提示(`原价`显示)
    public TextView selected_class;   //选中的课本
    @Onclick
    public TextView tv_to_account;    //去支付
    public PercentRelativeLayout prl_clear_account;  //结算栏

    /**
     * Given "true" when a newly chosen book has purchasable goods, otherwise a message text; it is
     * used without a null check, so it must be set before any class change.
     */
    NotifyClassSelectedView mClassSelectedView ;  //通知课本是否选择好了

    PayGoodsAdapter mGoodsAdapter;
    public PayLinSpecListView lv_goods;
    @Onclick
    public Banner banner_active;

    @Override
    public void onStart() {
        super.onStart();
        // The null check covers an onStart that runs before onViewCreated has bound the banner.
        if (banner_active!=null){
            banner_active.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping here pairs with onStart, so the banner only auto-scrolls while the fragment is
        // started.
        if (banner_active!=null){
            banner_active.stopAutoPlay();
        }
    }

    @Override
    public void onViewCreated(View rootView) {
        CylafenCoreStatusBarColor.StatusBarLightMode(
                rootActivity,
                iResource().getColorById(getColorThemeId()));

        // The host activity must be a PayCommonActivity, or this cast throws ClassCastException;
        // its fields (bookID, module IDs, flags) are read and written throughout.
        mPayMainActivity = (PayCommonActivity) rootActivity;
        showContentView();

        // Both callbacks of the initial goods request hide this, if it is still set, and then null
        // it.
        mLoading = new DefaultDialogLoading();

        banner_active= ViewHolder.findViewById(rootView, R.id.banner_active);
        prl_to_select_class = ViewHolder.findViewById(rootView, R.id.prl_to_select_class);
        // These two listeners are cleared again in initUI and are restored only by
        // refreshCourseInfo once the current book is found in the course list.
        prl_to_select_class.setOnClickListener(this);
        prl_pay_notice = ViewHolder.findViewById(rootView, R.id.prl_pay_notice);
        lv_goods = ViewHolder.findViewById(rootView, R.id.lv_goods);
        prl_pay_notice.setOnClickListener(this);
        selected_class = ViewHolder.findViewById(rootView, R.id.selected_class);
        tv_to_account = ViewHolder.findViewById(rootView, R.id.tv_to_account);
        tv_to_account.setOnClickListener(this);
        prl_clear_account = ViewHolder.findViewById(rootView, R.id.prl_clear_account);
        tv_account_money = ViewHolder.findViewById(rootView, R.id.tv_account_money);
        tips_account =  ViewHolder.findViewById(rootView, R.id.tips_account);
        payinfo_content =  ViewHolder.findViewById(rootView, R.id.payinfo_content);

        // Kept hidden until the promotion request returns at least one entry.
        banner_active.setVisibility(View.GONE);
        banner_active.setOnBannerListener(this);
        initUI();
        //--------------------------
        doDefaultSelectCourse(false);
        loadMainData();
    }



    /**
     * 初始化套餐信息，默认选中价格最高的套餐
     */
    public void initGoodsMessage()
    {
        // On the first load mPayGoodEntity is still null when parsing failed or the data was
        // rejected, so this dialog appears and closes the activity when tapped.
        if(mPayGoodEntity==null||mPayGoodEntity.getCommodityDetails().size()==0)
        {
            MaterialDialog.showSureDialog("提示","未查找到支付套餐信息！", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rootActivity.finish();
                }
            });
            return ;
        }
        // Starts at the first option and replaces it only on a strictly higher price, so among
        // equal top prices the earliest wins; e.g. prices 30, 68, 68 select index 1.
        payOptionResult = mPayGoodEntity.getCommodityDetails().get(0);
        //找出单价最高的选项
        for (int i = 0; i < mPayGoodEntity.getCommodityDetails().size(); i++) {
            if(payOptionResult.getAndroidPrice()<mPayGoodEntity.getCommodityDetails().get(i).getAndroidPrice())
            {
                payOptionResult = mPayGoodEntity.getCommodityDetails().get(i);
            }
        }
        //---------------
        payOptionResult.setSelected(true);
        // The original-price label appears only when it differs from the Android price, e.g.
        // original 99 against price 68 shows "原价 ¥99".
        if(payOptionResult.getGoodsOriginalPrice()!=payOptionResult.getAndroidPrice()){
            tips_account.setVisibility(View.VISIBLE);
            HelperUtil.initSetText(tips_account,"原价 ¥"+payOptionResult.getGoodsOriginalPrice());
        }else{
            tips_account.setVisibility(View.GONE);
        }
        // Needs payOptionResult set, which the steps above guarantee.
        refreshUI();
    }

    PayGoodEntity mPayGoodEntity;

    private void loadMainData()
    {
        // The first request loads the goods packages for the activity's module, book and model IDs
        // with the boolean argument false.
        new PayActionDo(rootActivity).setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String action, String json)
            {
                // Uses the same lock as loadingRun, so the dialog cannot be shown and hidden at
                // the same time.
                synchronized (rootActivity) {
                    if (mLoading != null) {
                        mLoading.hideDialog();
                    }
                    mLoading = null;
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<PayGoodEntity>(){}.getType();
                        PayGoodEntity entity = gson.fromJson(json,type);
                        // A parse error is only printed; initGoodsMessage still runs on whatever
                        // mPayGoodEntity holds, which shows the no-goods dialog on a first load.
                        RemovedIllegalData(entity);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    initGoodsMessage();
                    // Cancels any pending loadingRun; with mLoading already null such a run would
                    // show nothing anyway.
                    prl_pay_notice.removeCallbacks(loadingRun);
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String action, String msg) {
                synchronized (rootActivity) {
                    prl_pay_notice.removeCallbacks(loadingRun);
                    if (mLoading != null) {
                        mLoading.hideDialog();
                    }
                    mLoading = null;
                    initGoodsMessage();
                }
            }
        }).doGetComboNew(mPayMainActivity.commonModuleId,
                mPayMainActivity.bookID,false,mPayMainActivity.commonModelID);

        //请求活动位置
        new PayActionDo(rootActivity).setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String action, String json) {
                // An empty body leaves the banner hidden as set in onViewCreated.
                if (TextUtils.isEmpty(json)){return;}
                try{
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<OwnPushInfoEntity>>(){}.getType();
                    // OnBannerClick indexes this list by banner position, so it must keep the same
                    // order as the image list built from it.
                    activityinfos = gson.fromJson(json,type);

                    showBannerImages();
                }catch (Exception e){
                    e.printStackTrace();
                    banner_active.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String action, String msg) {
                banner_active.setVisibility(View.GONE);
            }
        }).doGetPromotionActivityInfo(false,1);
    }
    List<OwnPushInfoEntity> activityinfos;

    /**
     * Builds and starts the banner from activityinfos, or hides it when there are no entries.
     */
    private void showBannerImages(){
        if (activityinfos==null||activityinfos.size()==0){
            banner_active.setVisibility(View.GONE);
            return;
        }

        banner_active.setVisibility(View.VISIBLE);
        //设置轮播间隔
        banner_active.setDelayTime(3000);
        //设置图片加载器
        banner_active.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each path is the location image string of one promotion entry, parsed into a Uri
                // for the view made by createImageView.
                String url = (String) path;
                Uri uri = Uri.parse(url);
                imageView.setImageURI(uri);
            }

            @Override
            public ImageView createImageView(Context context) {
                //圆角
                SimpleDraweeView imageView= new SimpleDraweeView(context);
                // Every banner image is a SimpleDraweeView with its corners rounded by a 20-pixel
                // radius.
                GenericDraweeHierarchy hierarchy= GenericDraweeHierarchyBuilder.newInstance(getResources())
                        .setRoundingParams(RoundingParams.fromCornersRadius(20) )
                        .build();
                imageView.setHierarchy(hierarchy);
                return imageView;
            }
        });
        // One image per entry, in list order, so banner position i maps to activityinfos entry i.
        List<String> showImges = new ArrayList<>();
        if(activityinfos!=null){
            for(OwnPushInfoEntity entity :activityinfos){
                showImges.add(entity.getLocationImg());
            }
        }
        //设置图片集合
        banner_active.setImages(showImges);
        //设置指示器位置（当banner模式中有指示器时）
        banner_active.setIndicatorGravity(6);
        //设置banner样式（显示圆形指示器）
        banner_active.setBannerStyle(1);
        //banner设置方法全部调用完毕时最后调用
        banner_active.start();
    }

    /**
     * Posted with a 2000 ms delay; it shows the dialog only if mLoading is still set, that is no
     * response has arrived yet, and the activity is not finishing, so a reply within two seconds
     * never shows a dialog.
     */
    Runnable loadingRun=new Runnable() {
        @Override
        public void run() {
            synchronized (rootActivity) {
                if (mLoading != null&&!rootActivity.isFinishing()) {
                    mLoading.showDialog(rootActivity, "正在加载中...");
                }
            }
        }
    };

    /**
     * Reloads goods for the chosen book; the book becomes selected only when the new data passes
     * the filter and has no bought entry, and every outcome is reported through
     * mClassSelectedView.
     */
    public  void loadMainDataClassChange(final PayCourseEntity data)
    {

        mLoading = new DefaultDialogLoading();
        prl_pay_notice.postDelayed(loadingRun,2000);

        // Unlike the first load, this request passes true as the third argument when the module
        // name is "prereader".
        boolean isPreader = "prereader".equals(mPayMainActivity.commonPayModuleName);
        new PayActionDo(rootActivity).setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String action, String json)
            {
                synchronized (rootActivity) {
                    if (mLoading != null) {
                        mLoading.hideDialog();
                    }
                    mLoading = null;

                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<PayGoodEntity>(){}.getType();
                        PayGoodEntity entity = gson.fromJson(json,type);
                        // RemovedIllegalDataClassChange replaces mPayGoodEntity when it accepts
                        // the data, so the old value is kept here to put back if the book turns
                        // out to be bought.
                        PayGoodEntity previous = mPayGoodEntity;
                        // A rejected entity returns inside the lock without reaching
                        // removeCallbacks; mLoading is already null, so a later loadingRun shows
                        // nothing.
                        if(!RemovedIllegalDataClassChange(entity)){return;}

                        // Any goods-type entry of type 1 counts, even one whose good ID matched no
                        // remaining option, and then the previous goods and book stay in place.
                        if(isHasPay(entity)){//已经购买过
                            mPayGoodEntity = previous;
                            mClassSelectedView.notifyClassSelectedView("您已购买该册别的"+mPayMainActivity.commonPayModuleName);
                            return;
                        }
                        courseInfor=data;
                        selected_class.setText(iDigitalBooks().getDigitalBookAppVersion()+data.getMarketBookName());
                        // Storing the book ID here makes later requests and getCurrentCourse use
                        // the new book.
                        mPayMainActivity.bookID=data.getMarketBookID();
                        prl_clear_account.setVisibility(View.VISIBLE);
                        mClassSelectedView.notifyClassSelectedView("true");
                    }catch (Exception e){
                        e.printStackTrace();
                        mClassSelectedView.notifyClassSelectedView("没有该册别的商品");
                        return;
                    }

                    // Selects the highest-priced option of the new goods, as on the first load.
                    initGoodsMessage();
                    prl_pay_notice.removeCallbacks(loadingRun);
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String action, String msg) {
                synchronized (rootActivity) {
                    prl_pay_notice.removeCallbacks(loadingRun);
                    if (mLoading != null) {
                        mLoading.hideDialog();
                    }
                    mLoading = null;
                    mClassSelectedView.notifyClassSelectedView("没有该册别的商品");
                }
            }
        }).doGetComboNew(mPayMainActivity.commonModuleId,data.getMarketBookID(),isPreader,mPayMainActivity.commonModelID);

    }

    //GoodType为1表示已购买
    private boolean isHasPay(PayGoodEntity entity)
    {
        // Returns false on an empty type list; a null list throws, which the caller's catch
        // reports as no goods.
        for (PayGoodEntity.GoodTypeItem item:entity.getGoodType()){
            if(1==item.getType()){
                return true;
            }
        }
        return false;
    }

    /**
     * 移除非法数据和初始化数据  (从网络)
     * */
    private void RemovedIllegalData(PayGoodEntity mPayGoodEntity)
    {
        // The parameter hides the field; on rejection the field keeps its old value and only the
        // dialog is shown.
        if(mPayGoodEntity==null||mPayGoodEntity.getCommodityDetails().size()==0)
        {
            MaterialDialog.showSureDialog("提示","未查找到支付套餐信息！", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rootActivity.finish();
                }
            });
            return ;
        }
        // Removing an element and then decrementing i re-checks the same index; e.g. prices [0,
        // 30, 68] remove the 0, i goes to -1 and then 0, so 30 is checked next.
        for (int i = 0; i < mPayGoodEntity.getCommodityDetails().size(); i++) {
            PayOptionResult payOptionResult = mPayGoodEntity.getCommodityDetails().get(i);
            if(payOptionResult.getAndroidPrice()==0)
            {
                mPayGoodEntity.getCommodityDetails().remove(payOptionResult);
                i--;
                continue;
            }
            //找出已经购买的，并从列表中移除
            for (PayGoodEntity.GoodTypeItem item:mPayGoodEntity.getGoodType()){
                if(payOptionResult.getGoodID()==item.getGoodID()){
                    if(1==item.getType()){
                        mPayGoodEntity.getCommodityDetails().remove(payOptionResult);
                        i--;
                        break;
                    }
                }
            }
            //----------------------------
        }

        // The stored list may end up empty when every option was removed, and initGoodsMessage
        // then shows the no-goods dialog.
        this.mPayGoodEntity=mPayGoodEntity;
    }

    /**
     * 移除非法数据和初始化数据 （从课本切换数据）
     * */
    private boolean RemovedIllegalDataClassChange(PayGoodEntity mPayGoodEntity)
    {
        // Same zero-price removal as RemovedIllegalData, but a bought option rejects the whole
        // entity with a message instead of being dropped, and the field is set only on acceptance.
        if(mPayGoodEntity==null||mPayGoodEntity.getCommodityDetails().size()==0)
        {
            mClassSelectedView.notifyClassSelectedView("未查找到支付套餐信息!");
            return false;
        }
        for (int i = 0; i < mPayGoodEntity.getCommodityDetails().size(); i++) {
            PayOptionResult payOptionResult = mPayGoodEntity.getCommodityDetails().get(i);
            if(payOptionResult.getAndroidPrice()==0)
            {
                mPayGoodEntity.getCommodityDetails().remove(payOptionResult);
                i--;
                continue;
            }

            //发现已经购买的套餐时提示并返回
            for (PayGoodEntity.GoodTypeItem item:mPayGoodEntity.getGoodType()){
                if(payOptionResult.getGoodID()==item.getGoodID()){
                    if(1==item.getType()){

                        mClassSelectedView.notifyClassSelectedView("您已购买该册别的"+mPayMainActivity.commonPayModuleName);
                        return false;
                    }
                }
            }
            //----------------------------
        }

        // Catches a list that became empty because every option was priced 0, e.g. two options
        // both priced 0.
        if(mPayGoodEntity==null||mPayGoodEntity.getCommodityDetails().size()==0)
        {
            mClassSelectedView.notifyClassSelectedView("未查找到支付套餐信息!");
            return false;
        }

        this.mPayGoodEntity=mPayGoodEntity;
        return true;
    }


    /**
     * 初始化UI
     * */
    private void initUI()
    {
        // For the module name "prereader" the content block is hidden and only the remaining views
        // show.
        if ("prereader".equals(mPayMainActivity.commonPayModuleName)){
            payinfo_content.setVisibility(View.GONE);

        }else {
            payinfo_content.setVisibility(View.VISIBLE);
        }
        prl_pay_notice.setVisibility(View.VISIBLE);
        // The listeners are cleared until the current book is known, so the user cannot open book
        // selection or the notice before refreshCourseInfo succeeds.
        prl_to_select_class.setOnClickListener(null);
        prl_pay_notice.setOnClickListener(null);

        // mPayGoodEntity is normally still null at this point, because initUI runs before
        // loadMainData; refreshUI hands the adapter real data later.
        mGoodsAdapter = new PayGoodsAdapter(mPayGoodEntity,mPayMainActivity);
        lv_goods.setAdapter(mGoodsAdapter);
    }


    /**
    * 刷新UI
    * */
    private void refreshUI()
    {
        // Called only from initGoodsMessage after payOptionResult is chosen, because changeAccount
        // reads it without a null check.
        changeAccount();
        mGoodsAdapter.notifypayGoodChange(mPayGoodEntity);
        mGoodsAdapter.setClickListener(this);
    }

    /**
     * 更新套餐的选中状态
     * */
    protected  ArrayList<PayOptionResult> changeSelectedItems(ArrayList<PayOptionResult> options)
    {
        // Uses equals against payOptionResult; onClickPayItem passes the same list it took
        // payOptionResult from, so that element matches and all others are cleared.
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).equals(payOptionResult)) {
                options.get(i).setSelected(true);
            }
            else
            {
                options.get(i).setSelected(false);
            }
        }
        return options;
    }


    //------------------ 成员变量 -------------------------------

    //选中的套餐
    public PayOptionResult payOptionResult = null;
    //选中的课程信息
    public PayCourseEntity courseInfor = null;
    //支付方式
    public String payMethodsData = null;
    //加载提示
    public LoadingInterface mLoading;

    //---------------------------------

    //刷新
    @Override
    public void onRefresh()
    {
        // Only the course list is requested again; the goods packages are not reloaded here.
        showLoading();
        doDefaultSelectCourse(false);
    }

    //请求默认选中的课程
    private void doDefaultSelectCourse(final boolean refresh)
    {
        // The response type comes from the receiver's entity, which requires a TestNetRecevier;
        // any exception goes to onFailed, which does nothing, so the book stays unselected and the
        // selection listeners stay removed.
        new PayActionDo(mPayMainActivity).setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String action, String json) {
                try {
                    TestNetRecevier listTestNetRecevier=  (TestNetRecevier) recevier;
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    ArrayList<PayCourseEntity> list = gson.fromJson(json, listTestNetRecevier.getEntity().getType());
                    refreshCourseInfo(list);

                } catch (Exception e) {
                    onFailed(recevier,action,json);
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String action, String msg) {
            }
        }).doGetCourseList(refresh);
    }

    private void refreshCourseInfo(ArrayList<PayCourseEntity> listcalss)
    {

        // A null result, from no list or no matching book, leaves payment unreachable, as the
        // comment below states.
        courseInfor = getCurrentCourse(mPayMainActivity.bookID,listcalss);

        if (null==courseInfor)//如果默认打开的课程找不到，就不能付款。
        {
            return ;
        }

        prl_to_select_class.setOnClickListener(this);  /**增加 防止 找不到选择的书籍。*/
        prl_pay_notice.setOnClickListener(this);       /**增加 防止 找不到选择的书籍。*/
        // The label is the text from getDigitalBookAppVersion followed by the book name, the same
        // format used after a class change.
        selected_class.setText(iDigitalBooks().getDigitalBookAppVersion()+courseInfor.getMarketBookName());

        prl_clear_account.setVisibility(View.VISIBLE);

        // Updates the price only when the goods response arrived first.
        if(payOptionResult!=null){
            changeAccount();
        }
    }

    /**
     * 获取当前课程
     * */
    private PayCourseEntity getCurrentCourse(String digitalBookId,ArrayList<PayCourseEntity> items)
    {
        // Scans the whole list, so with duplicate IDs the last match wins; a book with a null ID
        // throws.
        PayCourseEntity temp = null;
        if (items!=null&&items.size()>0)
        {
            for (int i = 0; i < items.size(); i++) {
                PayCourseEntity obj = items.get(i);
                if (obj.getMarketBookID().equals(digitalBookId))
                {
                    temp = obj;
                }
            }
            return temp;
        }
        return null;
    }

    //显示选中套餐的金额
    public void changeAccount()
    {
        // The price is concatenated as-is with no formatting, and a null payOptionResult throws.
        String money = "" + payOptionResult.getAndroidPrice();
        tv_account_money.setText("¥"+money);
    }

    //计算金额，不大于0时取0.01
    public String getMoney(double money)
    {
        // e.g. 0 and -5 both give "0.01", while 12.5 gives "12.5".
        if(money<=0){money=0.01;}
        return money+"";
    }

    @Onclick
    public PercentRelativeLayout prl_to_select_class;
    @Onclick
    public PercentRelativeLayout prl_pay_notice;
    /**
     * Time in milliseconds of the last accepted click.
     */
    long time = 0;

    @Override
    public void onClick(View v)
    {
        //防止重复点击
        if(System.currentTimeMillis()-time<1000){//两次点击时间间隔为1s
            return;
        }
        time = System.currentTimeMillis();
        int id = v.getId();
        if (id == R.id.ib_feedback_back) {
            mPayMainActivity.finish();
        } else if (id == R.id.prl_to_select_class) {
            PaySelectClassFragment classFragment = new PaySelectClassFragment();
            classFragment.setSelectClassTransfer(this);
            classFragment.show(mPayMainActivity.getSupportFragmentManager(),"SelectClassFragment");
        } else if (id == R.id.prl_yxcontent) {
            //显示激活码dialog
            doShowActivateDailog();
        } else if (id == R.id.prl_pay_notice) {
            aRouter(new CylafenCoreOnRouter() {
                @Override
                public Postcard onRouter() {
                    // The notice page URL is the H5 base from PayModuleService plus a fixed path,
                    // passed as the "url" extra.
                    String url = PayModuleService.getInstance().getH5IpInfo()
                            +"/xc/purchasenotes.html";
                    return  ARouter.getInstance().build("/pay/PayNoticeActivity")
                            .withString("url",url);
                }
            });
        } else if (id == R.id.tv_to_account) {
            //显示支付dialog
            doShowPayDialog();
        }
    }


    @Override
    public void OnBannerClick(int position) {
        // The position matches the image order built in showBannerImages.
        final OwnPushInfoEntity item =  activityinfos.get(position);
        if (item==null){return;}

        String commonModuleId="";
        String commonModelID="";

        // Only one of the two IDs is sent, depending on the module name; the other stays empty.
        if ("prereader".equals(mPayMainActivity.commonPayModuleName)){
            commonModuleId=mPayMainActivity.commonModuleId;
        }else {
            commonModelID=mPayMainActivity.commonModelID;
        }

        String activeName = "";
        // "0" and an empty title are sent when the entry has no activity.
        String activeID = "0";
        if (item.getActivity()!=null){
            activeName = item.getActivity().getActivityTitle();
            activeID =  item.getActivity().getActivityID();
        }
        OwnPushActive.goToward(rootActivity,1,item,
                activeName,
                commonModelID,
                commonModuleId,
                activeID,"3");
        // The listener is registered after goToward; a first value of "true" marks the activity as
        // paid, and that value is always passed on to onPaySuccess.
        OwnPushActive.setOwnPushActiveListener(new CylafenCoreOwnPushActiveSupport.OwnPushActiveListener() {
            @Override
            public void onEnd(String... p) {
                if (p!=null&&p.length>0){
                    String transferValue1 = p[0];
                    if ("true".equals(transferValue1)){
                        mPayMainActivity.commonIsPayed=true;
                    }
                    mPayMainActivity.onPaySuccess(transferValue1);
                }
            }
        });
    }

    @Override
    public void transSelectClassValue(PayCourseEntity courseinfor)
    {
       // A null course from the dialog is reported as no goods for the book.
       if (courseinfor != null){
           loadMainDataClassChange(courseinfor);
       }else {
           mClassSelectedView.notifyClassSelectedView("没有该册别的商品");
       }
    }

    /**
     * 显示支付dialog，由子类实现
     */
    protected abstract void onPayDialog();

    /**
     * 获取支付方式(Dialog)
     */
    protected void doPayDialogAction()
    {
        // On success the JSON is cached and doShowPayDialog runs again, and with payMethodsData
        // now set it reaches onPayDialog; a failure leaves it null, so the next tap retries.
        new PayActionDo(mPayMainActivity).setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String action, String json) {
                payMethodsData=json;
                doShowPayDialog();
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String action, String msg) {
                MaterialDialog.showSureDialog("提示", "网络出错了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }).doGetPayList(payOptionResult.getGoodType(),payOptionResult.getGoodWay());
    }

    //显示支付dialog (选择支付方式)
    protected void doShowPayDialog()
    {
        // A null user ID returns silently, so nothing happens before login.
        if (iUser().getUserID() == null)
        {
            //未登录时不进行支付。
            return ;
        }
        if (payOptionResult == null)
        {
            return ;
        }
        // Payment methods are fetched once and reused on later taps; a subclass that overrides
        // needLoadPayMethods to return false goes straight to onPayDialog.
        if (payMethodsData == null&& needLoadPayMethods()) {
            doPayDialogAction();
            return;
        }
        onPayDialog();
    }

    /**
     * 是否需要加载支付方式
     * @return
     */
    boolean needLoadPayMethods()
    {
        return true;
    }


    //显示激活码Dialog
    protected void doShowActivateDailog()
    {
        // Needs a label, a selected book and a chosen option, and returns silently when any is
        // missing.
        String bookName = (String) selected_class.getText();
        // Without a selected course the book ID is null and nothing happens.
        String bookId = courseInfor == null ? null : courseInfor.getMarketBookID();
        if (bookName == null || bookId == null || payOptionResult == null)
        {
            return;
        }
        // Price and goods ID are sent to the activation dialog as strings.
        String price = ""+payOptionResult.getAndroidPrice();
        String goodsID=""+payOptionResult.getGoodID();
        PayActivationFragment activationFragment = PayActivationFragment.newFragment(bookName, bookId,price,goodsID);
        activationFragment.setPayActivationListener(new PayActivationFragment.PayActivationListener() {
            @Override
            public void onFailed(ActivationDescEntity entity, String message) {
                showFailedMsg(message);
            }

            @Override
            public void onSuccess(ActivationDescEntity entity, String message) {
                ToastUtil.toastShow("激活成功");
                // The result message is passed on only when the activated book is the one
                // currently open and the activity allows activation; otherwise "false" is passed.
                if(courseInfor.getMarketBookID().equals(iDigitalBooks().getBookID())
                        && mPayMainActivity.commonAllowActivation){
                    mPayMainActivity.onPaySuccess(message);
                }else{
                    mPayMainActivity.onPaySuccess("false");
                }
            }
        });
        activationFragment.show(mPayMainActivity.getSupportFragmentManager(),"PayActivationFragment");
    }

    /**
     * Shows a loading dialog, requests an activation key for the first book of the chosen option,
     * decrypts it, then checks device counts before reporting success; every failure path goes
     * through onFailed, which closes the loading dialog.
     */
    protected void doActivationService() {
        final FragmeDialogLoading loading = new FragmeDialogLoading();
        loading.showDialog(mPayMainActivity,"正在激活书籍，请稍候...");
        new PayActionDo(mPayMainActivity).setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String action, String response) {
                // A response the server marks as failed is handled like a network failure, using
                // its error message.
                if (!recevier.Success) {
                    onFailed(recevier, action, recevier.ErrorMsg);
                    return;
                }
                PayDownloadKey downloadKey = (PayDownloadKey) recevier.fromType(response);

                PayEnAndDescryption enAndDescryption = new PayEnAndDescryption();
                // The decryption uses the downloaded key and the receiver's object as a string; a
                // null result means the activation data could not be read.
                JSONObject mDecryption = enAndDescryption.handleEncryptMessage(downloadKey,
                        recevier.getObj() + "");

                //错误处理
                if (mDecryption == null) {
                    onFailed(recevier, action, "无法正确获取激活信息");
                    return;
                }
                try {


                    TestNetRecevier listTestNetRecevier = (TestNetRecevier) recevier;
                    PayDownloadKeyInfo downloadKeyInfo = listTestNetRecevier.getGson().fromJson(mDecryption.toString(), PayDownloadKeyInfo.class);
                    downloadKeyInfo.UserID = iUser().getUserID();
                    downloadKeyInfo.CourseID = courseInfor.getMarketBookID();
                    // On this path the receiver's ErrorMsg holds the count JSON, not an error, so
                    // an empty value is treated as a failure.
                    String msg = recevier.ErrorMsg;
                    if(msg==null||"".equals(msg)){
                        onFailed(recevier, action, "无法正确获取激活次数");
                        return;
                    }
                    PayMessage payMessage = listTestNetRecevier.getGson().fromJson(msg,PayMessage.class);
                    // Non-numeric counts throw and are reported by the catch below as a parse
                    // error.
                    int Count = Integer.valueOf(payMessage.DeviceCount);
                    int TotalDeviceCount = Integer.valueOf(payMessage.TotalDeviceCount);
                    // e.g. total 3 with 3 used gives 0 and succeeds, while 4 used gives -1 and
                    // fails.
                    int surCount = TotalDeviceCount - Count;
                    if (surCount < 0) {
                        onFailed(recevier, action, "激活码已超过使用次数");
                        return;
                    }
                    loading.dismissDialog();
                    ToastUtil.toastShow("购买成功");
                    // The full response goes to onPaySuccess only when the option covers the book
                    // currently open and activation is allowed; otherwise "false".
                    if(payOptionResult.getMarketBookIDList().contains(iDigitalBooks().getBookID()) &&
                            mPayMainActivity.commonAllowActivation){
                        mPayMainActivity.onPaySuccess(response);
                    }else{
                        mPayMainActivity.onPaySuccess("false");
                    }

                } catch (Exception e) {
                    onFailed(recevier, action, "激活码信息解析异常");
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String action, String msg) {
                loading.dismissDialog();
                showFailedMsg(msg);
            }
        }).getPayVerifyCourseActivateKey(false,mPayMainActivity,payOptionResult.getMarketBookIDList().get(0));

    }

    /**
     * Appends a line asking the user to contact support; the close button does nothing beyond
     * closing.
     */
    private void showFailedMsg(String msg) {
        MaterialDialog.showOneButtonDialog("提示", msg+"\n请联系客服",
                "关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
    }

    //-----------------内置传值接口--------------------------

    @Override
    public void onClickPayItem(int i)
    {
        // The index refers to mPayGoodEntity's current list, so the adapter must be showing that
        // same list.
        payOptionResult = mPayGoodEntity.getCommodityDetails().get(i);
        changeAccount();
        mGoodsAdapter.notifyDataChange(changeSelectedItems(mPayGoodEntity.getCommodityDetails()));
        if(payOptionResult.getGoodsOriginalPrice()!=payOptionResult.getAndroidPrice()){
            tips_account.setVisibility(View.VISIBLE);
            HelperUtil.initSetText(tips_account,"原价 ¥"+payOptionResult.getGoodsOriginalPrice());
        }else{
            tips_account.setVisibility(View.GONE);
        }
    }

    /**
     * Must be called before any book change, because the class-change paths use this listener
     * without a null check.
     */
    public void selectedNotifyView(NotifyClassSelectedView classSelectedView){
        mClassSelectedView = classSelectedView;
    }

    public interface NotifyClassSelectedView
    {
        /**
         * 告诉购买界面是否可以购买
         * @param msg
         */
        public void notifyClassSelectedView(String msg);

    }

    @Override
    public void onClickActivation(int i)
    {
        doShowActivateDailog();
    }

    @Override
    public String getModuleName() {
        return "pay";
    }
}
