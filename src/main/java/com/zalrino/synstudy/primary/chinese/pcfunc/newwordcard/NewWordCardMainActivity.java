/*
 * Shows a three-column grid of cards for one catalog, either pinyin cards or new-word cards
 * depending on isPinYin, loaded over the network each time initView runs. In word mode the
 * response is sorted by characterId and split into type-1 entries ("我会认") and all others ("我会写").
 * The adapter then flattens the lists into one list in which String markers stand for full-width
 * section headers. The lists must be filled before the adapter is built, because its constructor
 * copies them. Tapping a card opens a detail screen with the tapped position and the whole
 * flattened list, and after each load the bottom layout slides down.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.cnutil.RxView;
import com.zalrino.synstudy.primary.chinese.pcfunc.cnutil.SimpleDividerDecoration;
import com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard.entity.Characters;
import com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard.entity.NewWordInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard.net.NewwordcardActionDo;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseBarNoActivity;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.util.CheckNetwork;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 生字词主页
 */
@Route(path = "/newwordcard/NewWordCardMainActivity")
public class NewWordCardMainActivity extends PcfuncBaseBarNoActivity {
    /**
     * Marker stored in the adapter list in place of a header; any String in that list is drawn as
     * a header row.
     */
    private static final String TAG_WHR = "whr_tag";
    private static final String TAG_WHX = "whx_tag";
    @Autowired
    String catalogId;
    @Autowired
    boolean isPinYin = false;//是否进入拼音入口
    @Autowired
    String modelId;

    RecyclerView newwordcardMainContentRecycler;

    ImageView newwordcardMainBottom;
    ImageView newwordcardMainTopImg;
    LinearLayout newwordcardMainBottomLay;
    Typeface pingyinType = null;
    NewWordRecyclerAdapter whrAdapter;

    /**
     * Type-1 ("recognise") entries and all other ("write") entries of the word response, each in
     * ascending characterId order.
     */
    List<NewWordInfo> rList = new ArrayList<>();
    List<NewWordInfo> wList = new ArrayList<>();
    List<NewWordInfo> pinYinInfos = new ArrayList<>();

    /**
     * Counts the cards plus two header slots, so a value of 2 means both lists came back empty.
     */
    int itemSize = 0;  //recyclerView 大小

    @Override
    public int getUserLayoutId() {
        return R.layout.newwordcard_activity_main;
    }

    @Override
    public String getModuleName() {
        return "newwordcard";
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // Stores modelId under a global key before any data request starts.
        iStorage().setGlobalParam("newwordcardModuleId", modelId);
        initView();
    }

    /**
     * Runs on view creation and again on refresh, so each call rebuilds the layout manager and
     * refetches everything.
     */
    private void initView() {
        showContentView();
        setMtitle(isPinYin ? "拼音卡" : "生字词卡");
        initRecycler();
        if (isPinYin) {
            // The typeface is loaded before the request, so it is ready when the adapter creates
            // card views in the success callback.
            pingyinType = Typeface.createFromAsset(getAssets(), "pcfunc/pinyinok.ttf");
            newwordcardMainBottom.setBackgroundResource(R.drawable.newwordcard_toolbar_bottompy);
            getPinYinDatas();
        } else {
            getNewWordDatas();
        }
    }


    /**
     * 初始化recyclerView
     */
    private void initRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Adding the divider only when none exists stops a refresh from stacking a second divider
        // on the list.
        if (newwordcardMainContentRecycler.getItemDecorationCount() == 0)
            newwordcardMainContentRecycler.addItemDecoration(new SimpleDividerDecoration(this, 30, 2,
                    R.color.colorLineNewWord));
        newwordcardMainContentRecycler.setLayoutManager(layoutManager);
        newwordcardMainContentRecycler.setHasFixedSize(true);
        // Headers take all 3 columns and cards take 1. For example, 4 recognise words give a
        // header row, a row of 3 cards and a row holding 1 card. whrAdapter is assigned just
        // before setAdapter, so it is set when layout asks for spans.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = whrAdapter.getItemViewType(position);
                switch (type) {
                    case NewWordRecyclerAdapter.TYPE_LINE:
                        return 3;
                    case NewWordRecyclerAdapter.TYPE_NOMAL:
                        return 1;
                }
                // Any view type other than the two known ones also fills the whole row.
                return 3;
            }
        });
    }

    /**
     * 初始化拼音卡
     */
    public void getPinYinDatas() {
        // When offline, shows the no-network state and sends no request.
        if (!CheckNetwork.isNetworkConnected(this)) {
            ToastUtil.toastShow("请检查网络是否保持连接");
            showNoNet();
            return;
        }
        NewwordcardActionDo nad = new NewwordcardActionDo();
        nad.getPinYinDatas(iDigitalBooks().getBookID(), catalogId, modelId);
        nad.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String type, String message) {
                showContentView();
                String data = recevier.Data;
                //检查是否满足条件
                if (StringUtils.isEmpty(data) || "null".equals(data)) {
                    ToastUtil.ToastString(NewWordCardMainActivity.this, "暂无内容");
                    finish();
                    return;
                }
                Characters characters = new Gson().fromJson(data, new TypeToken<Characters>() {
                }.getType());
                if (characters == null || characters.characters == null || characters.characters.isEmpty()) {
                    ToastUtil.ToastString(NewWordCardMainActivity.this, "暂无内容");
                    finish();
                    return;
                }
                // Must be set before the adapter is created, because the constructor copies
                // pinYinInfos at that moment.
                pinYinInfos = characters.characters;
                whrAdapter = new NewWordRecyclerAdapter();
                newwordcardMainContentRecycler.setAdapter(whrAdapter);
                showScrollContent();
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String type, String message) {
                showError();
            }
        });

    }

    /**
     * 初始化生字词
     */
    public void getNewWordDatas() {
        if (!CheckNetwork.isNetworkConnected(this)) {
            ToastUtil.toastShow("请检查网络是否保持连接");
            showNoNet();
            return;
        }
        NewwordcardActionDo nad = new NewwordcardActionDo();
        nad.getNewWordList(iDigitalBooks().getBookID(), catalogId, modelId);
        nad.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String type, String message) {
                showContentView();
                String data = recevier.Data;
                // Gson returns null for an empty string or JSON null, and that case falls into the
                // check below.
                Characters characters = new Gson().fromJson(data, new TypeToken<Characters>() {
                }.getType());
                //检查是否满足条件
                if (characters == null || characters.characters == null || characters.characters.isEmpty()) {
                    ToastUtil.ToastString(NewWordCardMainActivity.this, "暂无内容");
                    finish();
                    return;
                }
                List<NewWordInfo> rawList = characters.characters;
                //重排序
                Collections.sort(rawList, (newWordInfo, newWordInfo2) -> Integer.compare(newWordInfo.characterId, newWordInfo2.characterId));
                rList = new ArrayList<>();
                wList = new ArrayList<>();
                for (NewWordInfo info : rawList) {
                    // Only type 1 goes to the recognise list, and every other type value,
                    // including unknown ones, goes to the write list.
                    if (info.type == 1) {
                        rList.add(info);
                    } else {
                        wList.add(info);
                    }
                }
                // Example: 5 recognise and 3 write entries give 5 + 3 + 2 = 10.
                itemSize = rList.size() + wList.size() + 2;
                if (itemSize == 2) {
                    ToastUtil.toastShow("暂无内容");
                    finish();
                    return;
                }
                // Built only after rList and wList are refilled, since the constructor reads them.
                whrAdapter = new NewWordRecyclerAdapter();
                newwordcardMainContentRecycler.setAdapter(whrAdapter);
                showScrollContent();
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String type, String message) {
                showError();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause to the statistics helper under the current modelId.
        OwnStatistics.onPause(rootActivity, modelId);
    }


    /**
     * 滑动动画
     */
    int oldOffset = 0;

    private void showScrollContent() {
        // The slide distance is the bottom layout's height minus the top image's height. For
        // example, 900 and 300 give an animation from 0 to 600 px over 1200 ms. A frame at 250
        // after one at 200 moves the layout by 50.
        int dis = newwordcardMainTopImg.getHeight();
        int distenc = newwordcardMainBottomLay.getHeight() - dis;
        ValueAnimator animator = ValueAnimator.ofFloat(0, distenc);
        animator.setDuration(1200);
        animator.addUpdateListener(valueAnimator -> {
            float curValue = (float) valueAnimator.getAnimatedValue();
            newwordcardMainBottomLay.offsetTopAndBottom((int) (curValue - oldOffset));
            newwordcardMainBottomLay.invalidate();
            oldOffset = (int) curValue;
        });
        animator.start();
    }


    /**
     * 生字词主页adapter
     */
    class NewWordRecyclerAdapter extends RecyclerView.Adapter {
        final static int TYPE_NOMAL = 1;
        final static int TYPE_LINE = 2;
        /**
         * Raw list mixing String markers and NewWordInfo items; the same list is sent as the
         * Serializable "datas" extra.
         */
        ArrayList mDatas = new ArrayList();

        /**
         * Word mode builds the order header, recognise cards, header, write cards, and leaves out
         * a section and its header when its list is empty. Example: rList [a, b] with an empty
         * wList gives [TAG_WHR, a, b]. Pinyin mode copies the cards with no headers.
         */
        public NewWordRecyclerAdapter() {
            if (isPinYin) {
                mDatas.addAll(pinYinInfos);
            } else {
                if (rList != null && !rList.isEmpty()) {
                    mDatas.add(TAG_WHR);
                    mDatas.addAll(rList);
                }
                if (wList != null && !wList.isEmpty()) {
                    mDatas.add(TAG_WHX);
                    mDatas.addAll(wList);
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            Object o = mDatas.get(position);
            // The element's class alone decides the type, so the positions of headers and cards
            // never need to be tracked separately.
            if (o instanceof String) {
                return TYPE_LINE;
            }
            return TYPE_NOMAL;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Stays null only for a view type the adapter never produces.
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case TYPE_NOMAL:
                    TextView mTextView = (TextView) LayoutInflater.from(NewWordCardMainActivity.this).inflate(R.layout.newwordcard_item_main, parent, false);
                    if (isPinYin) {
                        // Pinyin cards use the asset typeface loaded in initView.
                        mTextView.setTypeface(pingyinType);
                    }
                    holder = new NewWordMainHolder(mTextView);
                    break;
                case TYPE_LINE:
                    View mLineView = LayoutInflater.from(NewWordCardMainActivity.this).inflate(R.layout.newwordcard_item_lab, parent, false);
                    holder = new NewWordMainLineHolder(mLineView);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            Object o = mDatas.get(position);
            switch (type) {
                case TYPE_NOMAL:
                    NewWordMainHolder mHolder = (NewWordMainHolder) holder;
                    // Binding stores the position, so a click on a reused holder uses the item it
                    // currently shows.
                    mHolder.setPostion(position);
                    break;
                case TYPE_LINE:
                    NewWordMainLineHolder mLineHolder = (NewWordMainLineHolder) holder;
                    // Header positions always hold a String, which makes this cast valid.
                    mLineHolder.setTag((String) o);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        /**
         * 普通holder
         */
        class NewWordMainHolder extends RecyclerView.ViewHolder {
            TextView mTextView;
            int postion;
            NewWordInfo newWordInfo;

            public NewWordMainHolder(View itemView) {
                super(itemView);
                mTextView = (TextView) itemView;
                // The position sent is an index into mDatas, header entries included, so the
                // detail screen must index the same "datas" list it receives.
                RxView.setOnClickListeners((view) -> {
                    Intent intent = new Intent(NewWordCardMainActivity.this, isPinYin ? NewWordCardPyActivity.class : NewWordCardDetailActivity.class);
                    intent.putExtra("position", postion);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("datas", mDatas);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }, itemView);
            }

            public void setPostion(int position) {
                this.postion = position;
                // The cast holds because TYPE_NOMAL is returned only for non-String entries, which
                // are NewWordInfo objects.
                newWordInfo = (NewWordInfo) mDatas.get(position);
                mTextView.setText(newWordInfo.character);
            }
        }

        /**
         * 分割线
         */
        class NewWordMainLineHolder extends RecyclerView.ViewHolder {
            TextView mView;
            String tag = "";

            public NewWordMainLineHolder(View itemView) {
                super(itemView);
                mView = (TextView) itemView.findViewById(R.id.newwordcard_item_lab_text);
            }


            /**
             * Picks text, colour and side icons for the section; a String matching neither marker
             * leaves the view as it is.
             */
            public void setTag(String sTag) {
                this.tag = sTag;
                switch (sTag) {
                    case TAG_WHR:
                        mView.setText("我会认");
                        mView.setTextColor(getResources().getColor(R.color.colorTextNewWordR));
                        mView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.newwordcard_ic_whr_left, 0,
                                R.drawable.newwordcard_ic_whr_right, 0);
                        break;
                    case TAG_WHX:
                        mView.setText("我会写");
                        mView.setTextColor(getResources().getColor(R.color.colorTextNewWordW));
                        mView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.newwordcard_ic_whx_left, 0,
                                R.drawable.newwordcard_ic_whx_right, 0);
                        break;
                }
            }
        }
    }

}
