/*
 * Fetches paged dub ranking lists from the server and pushes them into the rank list fragment.
 * Each fetch method picks a book id (a fixed homework tag in homework mode, otherwise the current
 * digital book's id). It then asks FunnydubActionDo for one page of pageCount entries for
 * videoNumber. The listener hands a non-empty list to refreshList, or calls loadFinished when a
 * response is empty, unparseable or failed. The school, class and excellent lists also parse the
 * current user's own rank entry and put it first on page 1.
 */
package com.zalrino.synstudy.english.function.funnydub.logic;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubRankBean;
import com.zalrino.synstudy.english.function.funnydub.net.FunnydubActionDo;
import com.zalrino.synstudy.english.function.funnydub.net.FunnydubConstant;
import com.zalrino.synstudy.english.function.funnydub.ui.FunnydubRankListFragment;
import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;

import java.util.List;

import org.json.JSONObject;

/**
 * 模仿秀：排行榜
 *  主要处理有关排名的
 */

public class FunnydubRankListPresenterImpl implements FunnydubRankListPresenter {

    /**
     * Receives every result; each callback path ends in exactly one of refreshList or
     * loadFinished.
     */
    private FunnydubRankListFragment dubRankListView;
    private Context context;
    /**
     * Page size sent with every request; the school, class and excellent handlers treat pageIndex
     * 1 as the first page.
     */
    private final int pageCount = 20;//分页大小
    /**
     * Video whose rankings are requested; fixed for the life of the presenter.
     */
    private String videoNumber;

    public FunnydubRankListPresenterImpl(FunnydubRankListFragment dubRankListView, String videoNumber) {
        this.dubRankListView = dubRankListView;
        this.videoNumber = videoNumber;
        // Taken from the fragment at construction, so it is null if the fragment is not attached
        // to an activity yet.
        context = dubRankListView.getActivity();
    }

    @Override
    public void getRankList(int rankListMode, int pageIndec) {
        // Only mode 0 (latest) and mode 1 (excellent) are dispatched; any other value sends no
        // request, and no callback reaches the view.
        switch (rankListMode) {
            case 0:
                getLastestRankList(pageIndec);
                break;
            case 1:
                getExcellentRankList(pageIndec);
                break;
            default:
                break;
        }
    }


    @Override
    public void getLastestRankList(final int pageIndex) {
        CylafenCoreExtraService service = FunnydubModuleService.getInstance();
        // Stays empty when there is no current book, so the request is still sent with an empty
        // id; only a book whose getBookID returns null stops the call.
        String bookId = "";
        if (FunnydubUtils.isHomeWork()) {
            bookId = FunnydubConstant.InsertVideoInfo_TAG_BOOKID;
        } else {
            CylafenCoreDigitalBook book = service.iDigitalBooks();
            if (book != null)
                bookId = book.getBookID();
            if (bookId == null) return;
        }
        new FunnydubActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String interfaceName, String data) {
                try {
                    // The receiver decodes data straight into the list, whereas the other lists
                    // unwrap a JSON object first; no current-user row is added here.
                    List<FunnydubRankBean> datas = recevier.fromType(data);
                    if (datas != null && datas.size() > 0) {
                        dubRankListView.refreshList(datas, pageIndex, 0);
                    } else {
                        dubRankListView.loadFinished();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A decoding error is handled the same way as an empty page.
                    dubRankListView.loadFinished();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String msg, String script) {
                dubRankListView.loadFinished();
            }
        }).doNewRankInfo(bookId, videoNumber, pageCount, pageIndex);
    }


    @Override
    public void getSchoolRankList(final int pageIndex) {
        CylafenCoreExtraService service = FunnydubModuleService.getInstance();
        String schoolID = service.iUser().getSchoolID();
        // Same book choice as the latest list, except that a missing book gives an empty id
        // instead of skipping the request.
        String bookId = FunnydubUtils.isHomeWork() ? FunnydubConstant.InsertVideoInfo_TAG_BOOKID : (service.iDigitalBooks() != null ? service.iDigitalBooks().getBookID() : "");
        String userId = service.iUser().getUserID();
        new FunnydubActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String interfaceName, String data) {
                try {
                    JSONObject obj = new JSONObject(data);
                    // Missing keys are tolerated here through has(); the class and excellent
                    // handlers call getString directly, so there a missing key throws and ends in
                    // loadFinished.
                    String userFilterInfoStr = obj.has("CurrentUserRank") ? obj.getString("CurrentUserRank") : null;
                    FunnydubRankBean dubScoreBean;
                    if (!FunnydubUtils.isEmptyText(userFilterInfoStr)) {
                        dubScoreBean = new Gson().fromJson(userFilterInfoStr, FunnydubRankBean.class);
                    } else {
                        dubScoreBean = new FunnydubRankBean();
                        // Placeholder for a user with no rank: VideoId "-1" marks the row, which
                        // is still inserted at the top of page 1.
                        dubScoreBean.VideoId = "-1";
                    }
                    String allListStr = obj.has("RankList") ? obj.getString("RankList") : null;
                    if (!TextUtils.isEmpty(allListStr)) {
                        Gson gson = new Gson();
                        List<FunnydubRankBean> listInfo = gson.fromJson(allListStr,
                                new TypeToken<List<FunnydubRankBean>>() {
                                }.getType());
                        if (listInfo != null && listInfo.size() > 0) {
                            // Only the first page gets the user's row, prepended at index 0; e.g.
                            // page 1 with 20 ranks yields 21 items, while page 2 keeps its 20.
                            if (pageIndex==1){
                                listInfo.add(0,dubScoreBean);
                            }
                            // The latest, school and class lists pass 0 as the third argument;
                            // only the excellent list forwards the server's IsHideScore value.
                            dubRankListView.refreshList(listInfo, pageIndex, 0);
                        } else
                            dubRankListView.loadFinished();
                    } else
                        dubRankListView.loadFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                    dubRankListView.loadFinished();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String msg, String script) {
                dubRankListView.loadFinished();
            }
        }).doSchoolRankList(schoolID, bookId, videoNumber, pageCount, userId, pageIndex, false);
    }

    @Override
    public void getClassRankList(final int pageIndex) {
        CylafenCoreExtraService service = FunnydubModuleService.getInstance();
        String classCode = service.iUser().getClassCode();
        String bookId = FunnydubUtils.isHomeWork() ? FunnydubConstant.InsertVideoInfo_TAG_BOOKID : (service.iDigitalBooks() != null ? service.iDigitalBooks().getBookID() : "");
        String userId = service.iUser().getUserID();
        new FunnydubActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String action, String data) {
                try {

                    JSONObject obj = new JSONObject(data);
                    // getString throws JSONException when the key is absent, which lands in the
                    // catch and ends the load.
                    String userFilterInfoStr = obj.getString("CurrentUserRank");
                    FunnydubRankBean dubScoreBean;
                    if (!FunnydubUtils.isEmptyText(userFilterInfoStr)) {
                        Gson gson = new Gson();
                        // A TypeToken of a plain class yields the same type as the
                        // FunnydubRankBean.class used in the school handler.
                        dubScoreBean = gson.fromJson(userFilterInfoStr, new TypeToken<FunnydubRankBean>() {
                        }.getType());
                    } else {
                        dubScoreBean = new FunnydubRankBean();
                        dubScoreBean.VideoId = "-1";
                    }
                    String allListStr = obj.getString("RankList");
                    if (!TextUtils.isEmpty(allListStr)) {
                        Gson gson = new Gson();
                        List<FunnydubRankBean> listInfo = gson.fromJson(allListStr,
                                new TypeToken<List<FunnydubRankBean>>() {
                                }.getType());
                        if (listInfo != null && listInfo.size() > 0) {
                            if (pageIndex==1){
                                listInfo.add(0,dubScoreBean);
                            }
                            dubRankListView.refreshList(listInfo, pageIndex, 0);
                        } else
                            dubRankListView.loadFinished();
                    } else
                        dubRankListView.loadFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                    dubRankListView.loadFinished();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String msg, String script) {
                dubRankListView.loadFinished();
            }
        }).doClassRankList(classCode, bookId, videoNumber, userId, pageCount, pageIndex, false);
    }

    @Override
    public void getExcellentRankList(final int pageIndex) {
        CylafenCoreExtraService service = FunnydubModuleService.getInstance();
        String schoolID = service.iUser().getSchoolID();
        String bookId = FunnydubUtils.isHomeWork() ? FunnydubConstant.InsertVideoInfo_TAG_BOOKID : (service.iDigitalBooks() != null ? service.iDigitalBooks().getBookID() : "");
        String userId = service.iUser().getUserID();
        new FunnydubActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String action, String data) {
                try {
                    JSONObject obj = new JSONObject(data);
                    String userFilterInfoStr = obj.getString("CurrentUserRank");
                    FunnydubRankBean dubScoreBean;
                    if (!FunnydubUtils.isEmptyText(userFilterInfoStr)) {
                        Gson gson = new Gson();
                        dubScoreBean = gson.fromJson(userFilterInfoStr, new TypeToken<FunnydubRankBean>() {
                        }.getType());
                    } else {
                        dubScoreBean = new FunnydubRankBean();
                        dubScoreBean.VideoId = "-1";
                    }
                    String allListStr = obj.getString("RankList");
                    // getInt throws if IsHideScore is absent, so such a response ends in
                    // loadFinished even when RankList has entries.
                    int isHideScore = obj.getInt("IsHideScore"); //是否隐藏成绩
                    if (!TextUtils.isEmpty(allListStr)) {
                        Gson gson = new Gson();
                        List<FunnydubRankBean> listInfo = gson.fromJson(allListStr,
                                new TypeToken<List<FunnydubRankBean>>() {
                                }.getType());
                        if (listInfo != null && listInfo.size() > 0){
                            if (pageIndex==1){
                                listInfo.add(0,dubScoreBean);
                            }
                            // The hide flag read above is passed through to the view as the third
                            // argument.
                            dubRankListView.refreshList(listInfo, pageIndex, isHideScore);
                        }
                        else
                            dubRankListView.loadFinished();
                    } else
                        dubRankListView.loadFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                    dubRankListView.loadFinished();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String msg, String script) {
                dubRankListView.loadFinished();
            }
        }).doExcellentRankInfoList(schoolID, bookId, videoNumber, pageCount, userId, pageIndex, false);
    }


}
