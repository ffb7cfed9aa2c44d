/*
 * Presenter for the dubbing rank list of one video, identified by the videoNumber given at
 * construction. getRankList dispatches on rank type to one of three server queries, each asking
 * for pages of twenty and passing the current book ID, or an empty string when there is no
 * digital-book service. Latest ranks arrive as a list parsed by the receiver. Class and school
 * ranks arrive as a JSON object holding the current user's rank and the rank list, both parsed
 * with Gson, and on the first page the user's entry is put at the top. Results go to the view as
 * refreshList, as loadFinished when there is no data, or as loadFailed.
 */
package com.zalrino.english.youxue.xyfunnydub.logic;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubRankBean;
import com.zalrino.english.youxue.xyfunnydub.net.XyFunnydubActionDo;
import com.zalrino.english.youxue.xyfunnydub.ui.XyFunnydubRankListView;
import com.zalrino.english.youxue.xyfunnydub.ui.XyXyFunnydubRankListFragment;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;

import java.util.List;

import org.json.JSONObject;

public class XyFunnydubRankListPresenterImpl implements XyFunnydubRankListPresenter {

    /**
     * Receives refreshList, loadFinished and loadFailed from all three queries.
     */
    private XyFunnydubRankListView dubRankListView;
    /**
     * Sent as the page size with every query; page 1 of the class and school lists can show one
     * extra row for the current user.
     */
    private final int pageCount = 20;//每页个数
    /**
     * The video whose rankings are queried; it is fixed for the life of this presenter.
     */
    private String videoNumber;
    private Context context;

    public XyFunnydubRankListPresenterImpl(XyFunnydubRankListView dubRankListView, String videoNumber) {
        this.dubRankListView = dubRankListView;
        this.videoNumber = videoNumber;
        // The view must be an XyXyFunnydubRankListFragment or this cast throws ClassCastException.
        context = ((XyXyFunnydubRankListFragment) dubRankListView).getActivity();
    }

    /**
     * 获得排行榜列表
     *
     * @param rankType  排行榜类型
     * @param pageIndex 页码
     */
    @Override
    public void getRankList(int rankType, int pageIndex) {
        // 0 is latest, 1 is class, 2 is school; any other value sends no request and never calls
        // the view.
        if (rankType == 0) {
            getLastestRankList(pageIndex);
        } else if (rankType == 1) {
            getClassRankList(pageIndex);
        } else if (rankType == 2) {
            getSchoolRankList(pageIndex);
        }
    }

    /**
     * 获得最新排行榜列表
     *
     * @param pageIndex 页码
     */
    @Override
    public void getLastestRankList(int pageIndex) {
        CylafenCoreExtraService cylafenCoreExtraService = XyFunnydubModuleService.getInstance();
        // The book ID falls back to an empty string when iDigitalBooks() returns null, so the
        // query is still sent.
        new XyFunnydubActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier absRecevier, String message, String action) {
                try {
                    // fromType parses the list for this action; an exception from it becomes
                    // loadFailed.
                    List<XyFunnydubRankBean> list = (List<XyFunnydubRankBean>) absRecevier.fromType(action);
                    if (list != null && list.size() > 0) {
                        dubRankListView.refreshList(list, pageIndex);
                    } else {
                        dubRankListView.loadFinished();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dubRankListView.loadFailed();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier absRecevier, String message, String action) {
                dubRankListView.loadFailed();
            }

        }).getLastestRankList((cylafenCoreExtraService.iDigitalBooks() != null ? cylafenCoreExtraService.iDigitalBooks().getBookID() : ""), videoNumber + "", pageCount, pageIndex, false);

    }

    /**
     * 获得学校排行榜列表
     *
     * @param pageIndex 页码
     */
    @Override
    public void getSchoolRankList(int pageIndex) {
        CylafenCoreExtraService cylafenCoreExtraService = XyFunnydubModuleService.getInstance();
        new XyFunnydubActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier absRecevier, String message, String action) {
                // An empty body or an empty JSON array means no rankings, which is reported as
                // finished, not failed.
                if (TextUtils.isEmpty(action) || "[]".equals(action)) {
                    dubRankListView.loadFinished();
                } else {
                    try {
                        // The body must be an object with both CurrentUserRank and RankList keys;
                        // getString throws JSONException if either is missing, which leads to
                        // loadFailed.
                        JSONObject jsonObject = new JSONObject(action);
                        String strUserRank = jsonObject.getString("CurrentUserRank");
                        XyFunnydubRankBean userRankBean;
                        // Without a user rank, a placeholder bean whose videoId is "-1" stands in
                        // for the user's row.
                        if (!TextUtils.isEmpty(strUserRank)) {
                            Gson gson = new Gson();
                            userRankBean = gson.fromJson(strUserRank, new TypeToken<XyFunnydubRankBean>() {
                            }.getType());
                        } else {
                            userRankBean = new XyFunnydubRankBean();
                            userRankBean.setVideoId("-1");
                        }
                        String strRankList = jsonObject.getString("RankList");
                        if (!TextUtils.isEmpty(strRankList)) {

                            Gson gson2 = new Gson();
                            List<XyFunnydubRankBean> list = gson2.fromJson(strRankList, new TypeToken<List<XyFunnydubRankBean>>() {
                            }.getType());
                            if (list != null && list.size() > 0) {
                                // Pages count from 1 here; on page 1 the user's row is inserted at
                                // index 0, so that page can hold up to 21 rows.
                                if (pageIndex == 1) {
                                    list.add(0, userRankBean);
                                }
                                dubRankListView.refreshList(list, pageIndex);
                            } else {
                                dubRankListView.loadFinished();
                            }
                        } else {
                            dubRankListView.loadFinished();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dubRankListView.loadFailed();
                    }
                }

            }

            @Override
            public void onFailed(AbstractNetRecevier absRecevier, String message, String action) {
                dubRankListView.loadFailed();
            }

        }).getSchoolRankList(cylafenCoreExtraService.iUser().getSchoolID(), (cylafenCoreExtraService.iDigitalBooks() != null ? cylafenCoreExtraService.iDigitalBooks().getBookID() : ""), videoNumber, pageCount, cylafenCoreExtraService.iUser().getUserID(), pageIndex, false);

    }

    /**
     * 获得班级排行榜列表
     *
     * @param pageIndex 页码
     */
    @Override
    public void getClassRankList(int pageIndex) {
        CylafenCoreExtraService cylafenCoreExtraService = XyFunnydubModuleService.getInstance();
        // Parsing is the same as the school list; this query keys on the user's class code and
        // passes userId before pageCount.
        new XyFunnydubActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier absRecevier, String message, String action) {
                if (TextUtils.isEmpty(action) || "[]".equals(action)) {
                    dubRankListView.loadFinished();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(action);
                        String strUserRank = jsonObject.getString("CurrentUserRank");
                        XyFunnydubRankBean userRankBean;
                        if (!TextUtils.isEmpty(strUserRank)) {
                            Gson gson = new Gson();
                            userRankBean = gson.fromJson(strUserRank, new TypeToken<XyFunnydubRankBean>() {
                            }.getType());
                        } else {
                            userRankBean = new XyFunnydubRankBean();
                            userRankBean.setVideoId("-1");
                        }
                        String strRankList = jsonObject.getString("RankList");
                        if (!TextUtils.isEmpty(strRankList)) {
                            Gson gson2 = new Gson();
                            List<XyFunnydubRankBean> list = gson2.fromJson(strRankList, new TypeToken<List<XyFunnydubRankBean>>() {
                            }.getType());
                            if (list != null && list.size() > 0) {
                                if (pageIndex == 1) {
                                    list.add(0, userRankBean);
                                }
                                dubRankListView.refreshList(list, pageIndex);
                            } else {
                                dubRankListView.loadFinished();
                            }
                        } else {
                            dubRankListView.loadFinished();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dubRankListView.loadFailed();
                    }
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier absRecevier, String message, String action) {
                dubRankListView.loadFailed();
            }

        }).getClassRankList(cylafenCoreExtraService.iUser().getClassCode(), (cylafenCoreExtraService.iDigitalBooks() != null ? cylafenCoreExtraService.iDigitalBooks().getBookID() : ""), videoNumber, cylafenCoreExtraService.iUser().getUserID(), pageCount, pageIndex, false);

    }
}
