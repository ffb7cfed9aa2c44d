/*
 * Shows a grid of dubbing videos in one of two modes picked by the "type" intent extra. Mode 0
 * lists one student's textbook drama records and opens a video detail screen on tap; mode 1 lists
 * a class's dubbing report and opens a transcript screen. onViewCreated shows the loading view,
 * then initData reads that mode's extras and sends the matching UnitreportsActionDo request. On
 * success the callback stores the rows in listEntities, builds a new adapter through
 * initScoreAdapter and shows content; on failure it shows the error view. onRefresh reruns
 * initData, and type drives both cell binding and click handling.
 */
package com.zalrino.synstudy.english.function.unitreports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.ui.box.FunnydubVideoDetailActivity;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarActivity;
import com.zalrino.synstudy.english.function.unitreports.entity.UnitreportsStudentVideoListEntity;
import com.zalrino.synstudy.english.function.unitreports.net.UnitreportsActionDo;
import com.zalrino.synstudy.english.function.unitreports.teacher.unitdetail.UnitreportsDataHelp;
import com.zalrino.synstudy.english.function.unitreports.teacher.unitdetail.UnitreportsTransCriptActivity;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import java.util.ArrayList;

/**
 * 单元测评-视频列表界面
 */
public class UnitreportsVideoListActivity extends FunctionBaseBarActivity implements AdapterView.OnItemClickListener {

    private static final String TAG = "UnitreportsVideoList";

    private GridView gridview;//课本剧列表
    /**
     * Rebuilt on every successful load, so a refresh replaces the adapter rather than updating it.
     */
    BaseDataViewAdapter<UnitreportsStudentVideoListEntity> adapter;
    /**
     * Replaced wholesale by each response; onItemClick indexes it by grid position, so it must be
     * the list the current adapter was built from.
     */
    ArrayList<UnitreportsStudentVideoListEntity> listEntities;
    /**
     * Read once in onViewCreated; any value other than 0 or 1 makes initData send no request.
     */
    int type;  //0:课本剧  1:成绩查看-配音作品

    @Override
    public int getUserLayoutId() {
        return R.layout.unitreports_videolist_activity;
    }

    @Override
    protected int getBackIconId() {
        return R.drawable.unitreports_icon_back;
    }

    /**
     * Filled from the intent in type 1 (mMarketBookID in both modes) and forwarded unchanged when
     * a row is tapped.
     */
    private String mClassID = null;
    private String mClassName = null;
    private String mMarketBookID = null;
    private String mMarketBookCatalogID = null;
    private String mShowUnitTitle = null;

    /**
     * Both default to -1 when the form ids are absent; moduleId goes out with the type 1 request,
     * while modelId only travels on to the transcript screen.
     */
    private int modelId;
    private int moduleId;
    /**
     * Starts empty but is overwritten by the studentId extra in type 0, and is null if that extra
     * is missing.
     */
    private String mStudentId = "";

    /**
     * Loading is shown first because only initData's callbacks switch to content or error; in type
     * 0 the title set here is replaced by modelName.
     */
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        showLoading();
        this.setTitle("课本剧");
        type = getIntent().getIntExtra("type", 0);
        initData();
    }

    private void initData() {
        if (type == 0) {
            String catalogId = getIntent().getStringExtra("catalogId");
            // This local String shadows the int moduleId field, so the type 0 request sends the
            // string extra.
            String moduleId = getIntent().getStringExtra("moduleId");
            String modelName = getIntent().getStringExtra("modelName");
            mMarketBookID = getIntent().getStringExtra("MarketBookID");
            mStudentId = getIntent().getStringExtra("studentId");
            setTitle(modelName);
            // Without a catalogId no request is sent, so neither callback runs.
            if (catalogId != null) {
                UnitreportsActionDo uad = new UnitreportsActionDo();
                uad.setListener(new NetSuccessFailedListener() {
                    @Override
                    public void onSuccess(AbstractNetRecevier responseData, String flag, String message) {
                        // The adapter is built before showContentView, so the grid already has
                        // rows when the content appears.
                        listEntities = (ArrayList<UnitreportsStudentVideoListEntity>) responseData.fromType(message);
                        initScoreAdapter();
                        showContentView();
                    }

                    @Override
                    public void onFailed(AbstractNetRecevier responseData, String flag, String message) {
                        showError();
                    }
                });
                uad.doGetStuDubbinReportRecords(moduleService().getAppId(), mStudentId, mMarketBookID, catalogId, moduleId);
            }
        } else if (type == 1) {
            Intent intent = getIntent();
            if (intent != null) {
                modelId = intent.getIntExtra("formModelId", -1);
                moduleId = intent.getIntExtra("formModuleId", -1);
                mClassID = intent.getStringExtra("ClassID");
                mMarketBookID = intent.getStringExtra("MarketBookID");
                mMarketBookCatalogID = intent.getStringExtra("MarketBookCatalogID");
                mShowUnitTitle = intent.getStringExtra("UnitTitle");
                mClassName = intent.getStringExtra("ClassName");

                // The listener goes through the constructor here instead of setListener, but
                // success and failure are handled the same way as in type 0.
                new UnitreportsActionDo(new NetSuccessFailedListener() {
                    @Override
                    public void onSuccess(AbstractNetRecevier responseData, String flag, String message) {
                        listEntities = new ArrayList<>();
                        listEntities = (ArrayList<UnitreportsStudentVideoListEntity>) responseData.fromType(message);
                        initScoreAdapter();
                        showContentView();
                    }

                    @Override
                    public void onFailed(AbstractNetRecevier responseData, String flag, String message) {
                        showError();
                    }
                }).getInterestDubbingReport(mClassID, mMarketBookID, mMarketBookCatalogID, moduleId);
            }
        }

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        initData();

    }

    /**
     * Needs listEntities set first; wraps it in a new adapter and registers this activity as the
     * click handler.
     */
    private void initScoreAdapter() {
        adapter = new BaseDataViewAdapter<UnitreportsStudentVideoListEntity>(this, listEntities) {
            @Override
            protected View setItemView(int position, View convertView) {
                View mView = loadContentView(convertView, R.layout.unitreports_videolist_item);
                SimpleDraweeView item_top_image = BaseViewHolder.get(mView, R.id.item_top_image);
                TextView item_title = BaseViewHolder.get(mView, R.id.item_title);
                RatingBar item_ratingbar = BaseViewHolder.get(mView, R.id.item_ratingbar);
                RatingBar item_ratingbar_tch = BaseViewHolder.get(mView, R.id.item_ratingbar_tch);
                TextView item_score = BaseViewHolder.get(mView, R.id.item_score);
                TextView item_finish_num = BaseViewHolder.get(mView, R.id.item_finish_num);
                TextView item_avg_score = BaseViewHolder.get(mView, R.id.item_avg_score);
                UnitreportsStudentVideoListEntity entity = adapterlist.get(position);

                // Rounds the cover image corners with a 10-pixel radius through Fresco's drawee
                // hierarchy.
                RoundingParams roundingParams = RoundingParams.fromCornersRadius(10f);
                item_top_image.getHierarchy().setRoundingParams(roundingParams);

                // Each mode hides the views it doesn't use; since type is fixed for the screen,
                // recycled cells never need the other mode's views restored.
                if (type == 0) {
                    item_title.setText(entity.VideoTitle);
                    item_top_image.setImageURI(entity.VideoCover);
                    item_ratingbar.setRating((float) entity.VideoDifficulty);
                    // A zero or negative score counts as not done and is shown greyed with the
                    // not-finished text; onItemClick ignores the same rows.
                    if (entity.Score <= 0) {
                        item_score.setText("未完成");
                        item_score.setTextColor(getResources().getColor(R.color._d6d6d6));
                    } else {
                        // Truncates rather than rounds, to one decimal: 87.56 gives "87.56",
                        // indexOf(".") is 2, and substring(0, 4) gives "87.5"; 90.0 stays "90.0".
                        String t = entity.Score + "";
                        if (t.contains(".")) t = t.substring(0, t.indexOf(".") + 1 + 1);
                        item_score.setText(String.format("得分：%s",t));
                        item_score.setTextColor(getResources().getColor(R.color._3d3838));
                    }
                    item_finish_num.setVisibility(View.GONE);
                    item_avg_score.setVisibility(View.GONE);
                    item_ratingbar_tch.setVisibility(View.GONE);
                } else if (type == 1) {
                    item_title.setText(entity.ModuleName);
                    item_score.setVisibility(View.GONE);
                    item_ratingbar.setVisibility(View.GONE);
                    item_finish_num.setVisibility(View.VISIBLE);
                    item_avg_score.setVisibility(View.VISIBLE);
                    item_top_image.setImageURI(entity.VideoCover);
                    item_ratingbar_tch.setRating((float) entity.VideoDifficulty);
                    // For example, FinishNum 12 and ClassNum 40 shows 12/40.
                    item_finish_num.setText(String.format("已完成：%d/%d", entity.FinishNum, entity.ClassNum));
                    item_avg_score.setText("平均分：" + UnitreportsDataHelp.getFloatData(entity.AvgScore));
                }
                return mView;
            }
        };
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes listEntities, the same list the adapter was created with.
        UnitreportsStudentVideoListEntity entity = listEntities.get(i);
        if (type == 0) {
            // Unfinished rows have no dubbing to open.
            if (entity.Score <= 0)return;
            Intent intent = new Intent(rootActivity, FunnydubVideoDetailActivity.class);
            intent.putExtra("VideoId", entity.UserResourcesID);
            intent.putExtra("BookID", mMarketBookID);
            // String concatenation turns a null mStudentId into the text "null".
            intent.putExtra("UserID",mStudentId+"");
            startActivity(intent);
        } else if (type == 1) {
            Intent intent = new Intent(rootActivity, UnitreportsTransCriptActivity.class);
            // The tapped row's ModuleID replaces the incoming module id, while the class, book,
            // catalog and title extras pass through unchanged.
            intent.putExtra("formModuleId", entity.ModuleID);
            intent.putExtra("formModelId", modelId);
            intent.putExtra("ClassID", mClassID);
            intent.putExtra("MarketBookID", mMarketBookID);
            intent.putExtra("MarketBookCatalogID", mMarketBookCatalogID);
            intent.putExtra("UnitTitle", mShowUnitTitle);
            intent.putExtra("ClassName", mClassName);
            intent.putExtra("VideoNumber", entity.VideoNumber);
            intent.putExtra("moduleLessonName", entity.ModuleName);
            startActivity(intent);
        }
    }

    @Override
    public String getModuleName() {
        return "unitreports";
    }
}
