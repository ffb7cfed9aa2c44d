/*
 * Shows the picture books of the current textbook in a four-column grid, lets the user switch
 * textbook, and opens a book's introduction or the payment flow when an item is tapped. Start-up
 * reads the intent extras, builds the grid and then asks the server for the reader list of the
 * current digital book id. The response replaces the adapter data, sets the free count and
 * purchase access, and marks the item whose catalog matches the selected catalog as point. The
 * adapter, click handler and animations all read the shared access, mFreeUnit, point and bookBeans
 * fields: an item at or beyond mFreeUnit is locked unless access is true. The list is requested
 * again on refresh, on resume once the isLearn flag is set, and when the change screen returns a
 * different book.
 */
package com.zalrino.synstudy.english.function.picturebook;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.picturebook.entity.PicturebookBean;
import com.zalrino.synstudy.english.function.picturebook.entity.PicturebookData;
import com.zalrino.synstudy.english.function.picturebook.logic.PicturebookModuleService;
import com.zalrino.synstudy.english.function.picturebook.net.PicturebookActionDo;
import com.zalrino.synstudy.english.function.picturebook.net.PicturebookConstant;
import com.zalrino.synstudy.english.function.picturebook.ui.PicturebookViewHelp;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.zalrino.synstudy.english.function.walkman.WalkmanSelfStudyUtils;
import com.cylafen.kinsun.core.holder.recycler.CommonRecycleAdapter;
import com.cylafen.kinsun.core.holder.recycler.CommonViewHolder;
import com.cylafen.kinsun.core.holder.recycler.RecyclerItemClickListener;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘本列表页
 *
 */
public class PicturebookListActivity extends FunctionBaseBarNoActivity{

    private String TAG = PicturebookListActivity.class.getSimpleName();
    private Context               mContext = null;
    private PercentRelativeLayout picturebook_list_gp_lay                    ;   //换一本
    private TextView              picturebook_change_item_name;   //书名
    private TextView              picturebook_change_item_unit;   //单元
    private ImageView             picturebook_list_back;
    private RecyclerView          picturebook_list_recyclerview;
    private PicturebookListAdapter listAdapter;   //主列表Adapter
    private PicturebookViewHelp viewHelp;   //主列表Help

    /**
     * bookId is the digital book whose reader list initNetData requests; it is read in
     * onViewCreated and replaced in onActivityResult.
     */
    private String mFirstCatalogID,mSecondCatalogID,ModelID,bookId; //一级目录 二级目录
    String SelfLearnStarState;
    private String mModuleID;//模块ID
    private String mModuleName;//模块名称
    /**
     * Number of leading items open without purchase; positions below it are free, others are
     * locked unless access is true.
     */
    private int    mFreeUnit;   //免费数据

    private List<PicturebookBean> bookBeans;
    /**
     * True when the server reports the module bought or not charged; it overrides every lock in
     * the adapter and the click handler.
     */
    private boolean access;
    /**
     * Index of the item whose catalog key equals MarketBookCatalogID; it stays 0 until a response
     * finds a match, and the adapter starts the repeating highlight there.
     */
    private int point;//当前选课所在位置
    /**
     * Second catalog ID, or the first one when the second is empty or "0"; compared against each
     * item's catalog key.
     */
    private String MarketBookCatalogID = null;//当前选课；
    /**
     * Repeating highlight on the point item, kept so a rebind or onDestroy can stop it.
     */
    private AnimatorSet mHighlightAnim;
    /**
     * Endless swing of the change-book button, kept so a reload can cancel the previous one.
     */
    private ObjectAnimator mClassAnim;

    @Override
    public int getUserLayoutId() {
        return R.layout.picturebook_list_activity;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        mContext = this;

        //初始化从上个个页面获取的数据
        initIntentData();
        // initView must run before initNetData, because the response handler calls setDatas on the
        // adapter created there.
        initView();
        // Read before the first request, since getBookReaderList uses bookId.
        bookId = iDigitalBooks().getDigitalBookID();
        initNetData();
        initClick();
    }

    private void initIntentData() {
        bookBeans = new ArrayList<>();

        //拿去data
        Intent intent = getIntent();
        if(intent != null){
            mFirstCatalogID = intent.getStringExtra("mFirstCatalogID");
            mSecondCatalogID = intent.getStringExtra("mSecondCatalogID");
            mModuleID = intent.getStringExtra("mModuleID");
            mModuleName = intent.getStringExtra("mModuleName");
            access = intent.getBooleanExtra("access", false);
            mFreeUnit = intent.getIntExtra("mFreeUnit", 0);
            ModelID = intent.getStringExtra("ModelID");
            SelfLearnStarState = intent.getStringExtra("SelfLearnStarState");
            // Example: second "0" and first "12" gives "12"; second "35" gives "35" whatever the
            // first is.
            MarketBookCatalogID = TextUtils.isEmpty(mSecondCatalogID)||"0".equals(mSecondCatalogID) ? mFirstCatalogID : mSecondCatalogID;
            // The same catalog is recorded as both source and current self-learning catalog in the
            // module service, along with the module ID.
            PicturebookModuleService.getInstance().setSelfLearnSourceCatalogue(MarketBookCatalogID);
            PicturebookModuleService.getInstance().setSelfLearnCatalogue(MarketBookCatalogID);
            PicturebookModuleService.getInstance().setSelfLearnModule(mModuleID);

        }
    }

    private void initView() {
        viewHelp = new PicturebookViewHelp(mContext);

        listAdapter = new PicturebookListAdapter(mContext, bookBeans, R.layout.picturebook_list_recycle_item);

        // Four columns; the custom manager makes smoothScrollToPosition snap the target row to the
        // top.
        picturebook_list_recyclerview.setLayoutManager(new SmoothScrollLayoutManager(this, 4));
        picturebook_list_recyclerview.setAdapter(listAdapter);

        // A name containing "上" loses the "上册" suffix and shows "上" as the unit; any other name
        // loses "下册" and shows "下".
        if (iDigitalBooks().getDigitalBookName().contains("上")) {
            String replace = iDigitalBooks().getDigitalBookName().replace("上册", "");
            picturebook_change_item_name.setText(replace);
            picturebook_change_item_unit.setText("上");
        } else {
            String replace = iDigitalBooks().getDigitalBookName().replace("下册", "");
            picturebook_change_item_name.setText(replace);
            picturebook_change_item_unit.setText("下");
        }
    }

    private void initClick() {
        picturebook_list_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        picturebook_list_gp_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent help_intent = new Intent(mContext, PicturebookChangeActivity.class);//跳转到换书页
                // Request code 100 is the one onActivityResult checks for the returned book.
                startActivityForResult(help_intent, 100);
            }
        });


        listAdapter.setItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Example with mFreeUnit 2 and no access: positions 0 and 1 bounce and open the
                // introduction, position 2 shakes its lock and then goes to payment.
                if (!access && position >= mFreeUnit) {
                    startLockAnim(view);
                } else {
                    // Type 1 marks a tap: the bounce ends by opening the introduction page.
                    startHadBuyAnim(view, position, 1);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A static flag raised elsewhere; it is cleared after one reload so later resumes don't
        // request the list again.
        if (PicturebookConstant.isLearn){
            initNetData();
            PicturebookConstant.isLearn = false;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        initNetData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            if (requestCode == 100 && data != null && data.getExtras() != null) {
                String bookId_change = data.getExtras().getString("bookId");
                String digitalName = data.getExtras().getString("bookName");//当前册别名 重新赋值;
                int reelID = data.getExtras().getInt("reelID");

                // Only a non-empty book id that differs from the current one triggers a reload and
                // a new title; the same id or a missing one only shows a toast, and only when the
                // list is empty.
                if (!StringUtils.isEmpty(bookId_change) && !bookId.equals(bookId_change)) {
                    bookId = bookId_change;
                    initNetData();
                    if (!StringUtils.isEmpty(digitalName)){
                        // reelID 2 labels the book "下"; any other value labels it "上".
                        if (reelID ==2){
                            String replace = digitalName.replace("下册", "");
                            picturebook_change_item_name.setText(replace);
                            picturebook_change_item_unit.setText("下");
                        }else {
                            String replace = digitalName.replace("上册", "");
                            picturebook_change_item_name.setText(replace);
                            picturebook_change_item_unit.setText("上");
                        }
                    }
                } else {
                    if (bookBeans != null && bookBeans.size() == 0) {
                        ToastUtil.toastShow("该册别没有配置绘本");
                    }
                }
            }
        }
    }

    /**
     * Requests the reader list for bookId; results arrive in the listener, which swaps in the
     * server list and refreshes the grid.
     */
    private void initNetData() {
        PicturebookActionDo readerActionDo = new PicturebookActionDo();
        readerActionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String requestCode, String responseBody) {
                try {
                    PicturebookData personPicturebookData = (PicturebookData)recevier.fromType(responseBody);
                    if (personPicturebookData!=null){
                        mFreeUnit   = personPicturebookData.getFreeCount();
                        mModuleID   = personPicturebookData.getModuleId()+"";
                        // Example: hasBuy 0 with isCharge 0 still gives access, because an
                        // uncharged module is open to all.
                        access      = personPicturebookData.getHasBuy() == 1 || personPicturebookData.getIsCharge() == 0;

                        List<PicturebookBean> readerList = personPicturebookData.getReaderList();
                        if (readerList != null) {
                            // bookBeans now points to the server list, and the adapter is handed
                            // the same list, so later position lookups match what is displayed.
                            bookBeans = readerList;
                            listAdapter.setDatas(bookBeans);
                            for (int i = 0; i < bookBeans.size(); i++) {
                                PicturebookBean readerBean = bookBeans.get(i);
                                int secondCatalogID = readerBean.getSecondCatalogID();
                                // An item's catalog key is its second catalog ID unless that is 0,
                                // then its first; the string form is compared with
                                // MarketBookCatalogID.
                                String s = ""+(secondCatalogID == 0?readerBean.getFirstCatalogID():secondCatalogID);
                                if (s.equals(MarketBookCatalogID)) {
                                    point = i;
                                    // The scroll is posted so it runs on a later message-loop
                                    // turn, after notifyDataSetChanged below has been called.
                                    picturebook_list_recyclerview.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            picturebook_list_recyclerview.smoothScrollToPosition(point);
                                        }
                                    }, 1);
                                    break;
                                }
                            }
                            listAdapter.notifyDataSetChanged();
                            if (bookBeans.size() == 0) {
                                ToastUtil.toastShow("该册别没有配置绘本");
                            }
                        }
                    }
                    // Shown even when the parsed data is null, so the screen leaves its loading
                    // state either way.
                    showContentView();
                    //开启动画
                    startClassAnim();
                } catch (Exception e) {

                    // Any exception while parsing or applying the response shows the error view
                    // instead of the list.
                    showError();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String requestCode, String responseBody) {
                showError();

            }
        }).getBookReaderList(bookId);
    }

    /**
     * 开启绘本点击动画
     */
    private void startHadBuyAnim(View view, final int position, int type) {
        // Continues for any tap (type 1), or for a highlight (type 2) only at position point; a
        // null view always returns.
        if (!(type == 2 && position == point || type == 1) || view == null) {
            return;
        } else {
            // A highlight also needs the item at that position to match the selected catalog, so
            // the default point 0 does not highlight an unrelated book.
            if (type == 2 && bookBeans != null && bookBeans.size() > position) {
                PicturebookBean bookBean = bookBeans.get(position);
                if (bookBean != null) {
                    int secondCatalogID = bookBean.getSecondCatalogID();
                    String s = "" + (secondCatalogID == 0 ? bookBean.getFirstCatalogID() : secondCatalogID);
                    if (!s.equals(MarketBookCatalogID)) {
                        return;
                    }
                }

            }
        }
        // Listeners are removed before end() so the old highlight's end callback doesn't restart
        // it alongside the new one.
        if (type == 2 && mHighlightAnim != null) {
            mHighlightAnim.removeAllListeners();
            mHighlightAnim.end();
        }
        // The item grows to 1.15, settles to 1.1 twice and returns to 1.0 while image and unit
        // label wobble, all over 1000 ms with deceleration.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.15f, 1.1f, 1.15f, 1.1f, 1.0f);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.15f, 1.1f, 1.15f, 1.1f, 1.0f);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.picturebook_list_item_img);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(simpleDraweeView, "rotation", 0, 20, 0, 15, 0);

        TextView viewById = (TextView) view.findViewById(R.id.picturebook_list_item_unit);
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(viewById, "rotation", 0, 35, 0, 25, 0, 15, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimator1).with(objectAnimator2).with(objectAnimator3).with(objectAnimator4);//可以设置多个动画同时执行
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(1000);//动画时间
        if (type == 2) {
            mHighlightAnim = animatorSet;
        }
        animatorSet.start();//启动动画

        // Added after start; it still fires once, when the set ends.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (type == 1) {
                    Intent help_intent = new Intent(mContext, PicturebookIntroduceActivity.class);//界面绘本介绍页
                    if (bookBeans != null && bookBeans.size() > position) {
                        PicturebookBean readerBean = bookBeans.get(position);
                        help_intent.putExtra("PicturebookBean", readerBean);
                        // isFree is 1 for positions below mFreeUnit; for example mFreeUnit 3 marks
                        // positions 0 to 2 as free.
                        if (mFreeUnit > position) {
                            help_intent.putExtra("isFree", 1);
                        } else {
                            help_intent.putExtra("isFree", 0);
                        }

                        int secondCatalogID = readerBean.getSecondCatalogID();
                        String s = ""+(secondCatalogID == 0? readerBean.getFirstCatalogID() : secondCatalogID);
                        if (iUser() != null && iDigitalBooks() != null) {
                            // For the selected catalog, self-study setup keeps SelfLearnStarState;
                            // for any other book it passes "0" and that book's own catalog key.
                            if (MarketBookCatalogID.equals(s)) {
                                WalkmanSelfStudyUtils.getInstance().initSet(mModuleID, iUser().getUserID(), "",
                                                                            bookId, SelfLearnStarState, MarketBookCatalogID);
                            } else {
                                WalkmanSelfStudyUtils.getInstance().initSet(mModuleID, iUser().getUserID(), "",
                                                                            bookId, "0", s);
                            }

                        }
                    }
                    mContext.startActivity(help_intent);
                } else if (type == 2) {
                    // A highlight replays itself every 3000 ms after it ends, until a rebind ends
                    // it or onDestroy cancels it.
                    animation.setStartDelay(3000);
                    animation.start();
                }
            }
        });
    }

    /***
     * 开始课本动画
     */
    private void startClassAnim() {
        // The button is measured here so its width is known for the pivot even before layout.
        picturebook_list_gp_lay.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ObjectAnimator animator = ObjectAnimator.ofFloat(picturebook_list_gp_lay, "rotation", 6f, -6f);
        int measuredHeight = picturebook_list_gp_lay.getMeasuredWidth();
        // Pivot at the top centre: the button swings between 6 and -6 degrees, 1500 ms each way,
        // reversing forever.
        picturebook_list_gp_lay.setPivotX(measuredHeight / 2);    //设置被摇动图片的旋转中心
        picturebook_list_gp_lay.setPivotY(0f);
        animator.setDuration(1500);
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        // Each successful response calls this, so the previous swing is cancelled before the new
        // one replaces it.
        if (mClassAnim != null) {
            mClassAnim.cancel();
        }
        mClassAnim = animator;
        animator.start();
    }

    /**
     * Shakes the tapped item's lock icon about its centre through 20, -20, 10, -10 and 0 degrees
     * over 1000 ms, then opens payment.
     */
    private void startLockAnim(View viewById) {
        ImageView imgLock = (ImageView) viewById.findViewById(R.id.picturebook_list_img_lock);
        imgLock.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ObjectAnimator animator = ObjectAnimator.ofFloat(imgLock, "rotation", 20f, -20f, 10, -10, 0);

        int measuredHeight = imgLock.getMeasuredWidth();
        int measuredHeight1 = imgLock.getMeasuredHeight();
        imgLock.setPivotX(measuredHeight / 2);    //设置被摇动图片的旋转中心
        imgLock.setPivotY(measuredHeight1 / 2);
        animator.setDuration(1000);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                skipToPay();
            }
        });
    }

    /**
     * Payment runs only when the module service has an app action. A non-null result other than
     * "false" grants access and rebinds the grid so every lock hides; null or "false" leaves items
     * locked.
     */
    public void skipToPay() {
        if (PicturebookModuleService.getInstance().iAppAction() != null) {
            PicturebookModuleService.getInstance().iAppAction().goToAppPay("picturebook", null, (result) -> {
                Log.e(TAG, "goToAppPay =result="+result);
                if (result != null){
                    if ("false".equals(result)){

                    }else {
                        access = true;
                        if (listAdapter!=null){
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }, new String[]{mModuleID, mModuleName, ModelID, bookId});
        }
    }

    @Override
    public String getModuleName() {
        return "picturebook";
    }

    @Override
    public void onDestroy() {
        // Listeners go first so cancelling doesn't reach the end callback that would restart the
        // highlight.
        if (mHighlightAnim != null) {
            mHighlightAnim.removeAllListeners();
            mHighlightAnim.cancel();
        }
        if (mClassAnim != null) {
            mClassAnim.cancel();
        }
        super.onDestroy();
    }

    /**
     * Binds each book item: unit name, lock icon, read label and rounded cover image, and starts
     * the highlight when the point item is bound.
     */
    private class PicturebookListAdapter extends CommonRecycleAdapter<PicturebookBean> {
        public PicturebookListAdapter(Context context, List<PicturebookBean> datas, int variableId) {
            super(context, datas, variableId);
        }

        @Override
        protected void convert(CommonViewHolder holder, PicturebookBean picturebookBean, int position) {
            holder.setText(R.id.picturebook_list_item_unit, picturebookBean.getUnitName());

            // Same lock rule as the click handler, so a shown lock always leads to payment when
            // tapped.
            if (!access && position >= mFreeUnit) {
                holder.setVisibility(R.id.picturebook_list_img_lock, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.picturebook_list_img_lock, View.GONE);
            }

            // isLearn 1 shows "已读" and 0 hides the label; any other value leaves the label as the
            // recycled holder had it.
            if (picturebookBean.getIsLearn() ==1){
                holder.setVisibility(R.id.picturebook_list_item_reader,View.VISIBLE);
                holder.setText(R.id.picturebook_list_item_reader,"已读");
            }else if (picturebookBean.getIsLearn() ==0){
                holder.setVisibility(R.id.picturebook_list_item_reader,View.GONE);
                holder.setText(R.id.picturebook_list_item_reader,"未读");
            }

            holder.setImagePath(R.id.picturebook_list_item_img, new myHolderImageLoader(picturebookBean.getReaderPicUrl()));
            // Every rebind of the point item restarts its highlight, since startHadBuyAnim ends
            // the previous one first.
            if (position == point) {
                startHadBuyAnim(holder.itemView, point, 2);
            }
        }

    }

    /**
     * Loads each cover through viewHelp.setRoundImg; nothing loads while viewHelp is null.
     */
    public class myHolderImageLoader extends CommonViewHolder.HolderImageLoader {
        public myHolderImageLoader(String path) {
            super(path);
        }

        @Override
        public void loadImage(SimpleDraweeView imageView, String path) {
            if (viewHelp != null) {
                viewHelp.setRoundImg(path, imageView);
            }
        }
    }


    //平滑滚动的GridLayoutManager
    public class SmoothScrollLayoutManager extends GridLayoutManager {

        public SmoothScrollLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        //滚动时将目标项对齐到顶部
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                           final int position) {
            LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {

                @Override
                protected int getHorizontalSnapPreference() {
                    return SNAP_TO_START;
                }

                @Override
                protected int getVerticalSnapPreference() {
                    return SNAP_TO_START;
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel; at 320 dpi this is 100 / 320 = 0.3125 ms, so a
                    // 1000-pixel scroll takes about 313 ms.
                    return 100f / displayMetrics.densityDpi;
                }
            };
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }
    }

}
