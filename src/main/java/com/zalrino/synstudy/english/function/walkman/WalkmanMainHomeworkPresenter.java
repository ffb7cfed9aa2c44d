/*
 * Drives the listening-homework screen of the walkman activity. It keeps the homework IDs and the
 * required listen count, counts passes against that count, narrows the catalog tree to the
 * assigned unit, and reports results to the server through WalkmanActionDo. setHomeWorkParams must
 * run before setSubmitHomeWork, which stores the views that refreshDoWorkTime and homeWorkFinish
 * later update. A holiday branch instead keeps only catalog entries found in the holiday list,
 * rebuilds them into groups with fresh index values, and submits each entry separately, retrying
 * on failure. Results go back to the activity through aRouterResultOk and onBackPressed.
 */
package com.zalrino.synstudy.english.function.walkman;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalrino.synstudy.english.function.walkman.entity.WalkmanCatalogEntity;
import com.zalrino.synstudy.english.function.walkman.entity.WalkmanMP3ItemDataEntity;
import com.zalrino.synstudy.english.function.walkman.net.WalkmanActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.dialog.CylafenCoreDialogBuilder;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 ： 处理作业相关
 */

public class WalkmanMainHomeworkPresenter {
    private WalkmanMainActivity activity;

    private String SetHomeworkID;//当前作业ID
    private String SetHomeworkItemID;//当前作业项ID

    private int doTime;//作业次数
    /**
     * Taken when the presenter is built, so homeWorkSubmit reports the seconds elapsed since then,
     * not since any later step.
     */
    private long Seconds = System.currentTimeMillis();//进入页面的时间
    /**
     * Passes are counted from 1, so the first pass already shows as 听1/N遍 before any refresh.
     */
    private int nowTime = 1;//进入页面的时的次数
    /**
     * Becomes true in homeWorkFinish and is never reset in this class.
     */
    public boolean isFinish = false;

    private Button btnSubmitwork;
    /**
     * Both views are stored by setSubmitHomeWork; tvTiming holds its textTiming argument, not the
     * tvTiming argument that it hides.
     */
    private TextView tvTiming;
    //弹框
    private CylafenCoreDialogBuilder exitdialog;

    WalkmanMainHomeworkPresenter(WalkmanMainActivity activity) {
        this.activity = activity;
    }


    /**
     * 设置显示作业相关
     */
    void setSubmitHomeWork(ImageButton mImgCurrentTime, TextView tvTiming, Button mBtnSubmitWork, ImageButton mImgCHistoryTime, TextView textTiming) {
        this.btnSubmitwork = mBtnSubmitWork;
        // Hides the current-time controls and shows the submit button unselected; homeWorkFinish
        // later selects it.
        mImgCurrentTime.setVisibility(View.GONE);
        tvTiming.setVisibility(View.GONE);
        mBtnSubmitWork.setVisibility(View.VISIBLE);
        mBtnSubmitWork.setSelected(false);
        mImgCHistoryTime.setBackground(activity.iResource().getDrawable("walkman_img_once_state"));
        // Clearing the listener leaves the history-time button as a fixed image during homework.
        mImgCHistoryTime.setOnClickListener(null);
        // refreshDoWorkTime rewrites this label later; doTime is read now, so setHomeWorkParams
        // must have run first or the text reads 听1/0遍.
        this.tvTiming = textTiming;
        textTiming.setText(String.format("听%d/%d遍", nowTime, doTime));
    }

    /**
     * 保存数据
     */
    void setHomeWorkParams(String SetHomeworkID, String SetHomeworkItemID, int doTime) {
        this.SetHomeworkID = SetHomeworkID;
        this.SetHomeworkItemID = SetHomeworkItemID;
        this.doTime = doTime;
    }

    /**
     * 初始化数据 作业进入
     */
    void initShowExpandableListData(String MarketBookCatalogID, ArrayList<WalkmanCatalogEntity> entityList, List<WalkmanMP3ItemDataEntity> mp3List) {
        // Null or empty lists are left untouched; V_MarketBookCatalogs of every entry is iterated
        // without a null check, so each entry needs a list, even an empty one.
        if (entityList != null && entityList.size() > 0) {
            WalkmanCatalogEntity parentEntity = null;
            int selectChildIndex = -1;
            // Children are checked before their parent, so a matching child wins over the
            // top-level entry. IDs are compared after concatenation with an empty string, which
            // gives each ID's string form whatever its type.
            for (WalkmanCatalogEntity item : entityList) {
                List<WalkmanCatalogEntity> childCatalogList = item.V_MarketBookCatalogs;
                for (int i = 0; i < childCatalogList.size(); i++) {
                    WalkmanCatalogEntity childItem = childCatalogList.get(i);
                    if (("" + childItem.MarketBookCatalogID).equals(MarketBookCatalogID)) {
                        parentEntity = item;
                        selectChildIndex = i;
                        break;
                    }
                }
                // The inner break only leaves the child loop, so this check ends the outer search
                // once a child has matched.
                if (parentEntity != null) {
                    break;
                }
                if (("" + item.MarketBookCatalogID).equals(MarketBookCatalogID)) {
                    parentEntity = item;
                    break;
                }
            }
            // If nothing matched, entityList keeps its original content.
            if (parentEntity != null) {
                // A matched child replaces the list with one copy of its parent whose only child
                // is a copy of that child. Example: parent A with children B and C, with C's ID
                // requested, gives [A' containing only C'].
                if (parentEntity.V_MarketBookCatalogs.size() > 0 && selectChildIndex != -1) {
                    WalkmanCatalogEntity realChildEntity = parentEntity.V_MarketBookCatalogs.get(selectChildIndex);
                    // Copies are built field by field so the original parent and its child list
                    // are never changed; isExistMP3 is not among the copied fields and is set only
                    // by the page check below.
                    WalkmanCatalogEntity tempEntity = new WalkmanCatalogEntity();
                    tempEntity.V_MarketBookCatalogs = parentEntity.V_MarketBookCatalogs;
                    tempEntity.StartPage = parentEntity.StartPage;
                    tempEntity.EndPage = parentEntity.EndPage;
                    tempEntity.CreateDate = parentEntity.CreateDate;
                    tempEntity.CreateUser = parentEntity.CreateUser;
                    tempEntity.MarketBookCatalogCover = parentEntity.MarketBookCatalogCover;
                    tempEntity.MarketBookCatalogID = parentEntity.MarketBookCatalogID;
                    tempEntity.MarketBookCatalogName = parentEntity.MarketBookCatalogName;
                    tempEntity.MarketBookID = parentEntity.MarketBookID;
                    tempEntity.MODBookCatalogID = parentEntity.MODBookCatalogID;
                    tempEntity.ParentCatalogID = parentEntity.ParentCatalogID;
                    tempEntity.ParentCatalogID = parentEntity.ParentCatalogID;
                    tempEntity.SelectChildIndex = parentEntity.SelectChildIndex;
                    tempEntity.SelectGroupIndex = parentEntity.SelectGroupIndex;
                    tempEntity.isSelect = parentEntity.isSelect;

                    WalkmanCatalogEntity childTempEntity = new WalkmanCatalogEntity();
                    childTempEntity.V_MarketBookCatalogs = realChildEntity.V_MarketBookCatalogs;
                    childTempEntity.StartPage = realChildEntity.StartPage;
                    childTempEntity.EndPage = realChildEntity.EndPage;
                    childTempEntity.CreateDate = realChildEntity.CreateDate;
                    childTempEntity.CreateUser = realChildEntity.CreateUser;
                    childTempEntity.MarketBookCatalogCover = realChildEntity.MarketBookCatalogCover;
                    childTempEntity.MarketBookCatalogID = realChildEntity.MarketBookCatalogID;
                    childTempEntity.MarketBookCatalogName = realChildEntity.MarketBookCatalogName;
                    childTempEntity.MarketBookID = realChildEntity.MarketBookID;
                    childTempEntity.MODBookCatalogID = realChildEntity.MODBookCatalogID;
                    childTempEntity.ParentCatalogID = realChildEntity.ParentCatalogID;
                    childTempEntity.ParentCatalogID = realChildEntity.ParentCatalogID;
                    childTempEntity.SelectChildIndex = realChildEntity.SelectChildIndex;
                    childTempEntity.SelectGroupIndex = realChildEntity.SelectGroupIndex;
                    childTempEntity.isSelect = realChildEntity.isSelect;


                    //判断mp3播放
                    for (WalkmanMP3ItemDataEntity mp3Item : mp3List) {
                        int pageNum = mp3Item.pageNum;
                        if (pageNum >= childTempEntity.StartPage && pageNum <= childTempEntity.EndPage) {
                            childTempEntity.isExistMP3 = true;
                            tempEntity.isExistMP3 = true;
                            break;
                        }
                    }

                    // A new one-element list replaces the reference copied above, so the original
                    // parent's child list stays intact.
                    tempEntity.V_MarketBookCatalogs = new ArrayList<>(1);
                    tempEntity.V_MarketBookCatalogs.add(childTempEntity);

                    // The caller's own list object is emptied and refilled, so the caller sees the
                    // narrowed result without a return value.
                    entityList.clear();
                    entityList.add(tempEntity);
                } else {
                    // The top-level entry itself matched: its copy keeps the parent's full child
                    // list by reference, and audio is checked against the parent's own page range.
                    WalkmanCatalogEntity tempEntity = new WalkmanCatalogEntity();
                    tempEntity.V_MarketBookCatalogs = parentEntity.V_MarketBookCatalogs;
                    tempEntity.StartPage = parentEntity.StartPage;
                    tempEntity.EndPage = parentEntity.EndPage;
                    tempEntity.CreateDate = parentEntity.CreateDate;
                    tempEntity.CreateUser = parentEntity.CreateUser;
                    tempEntity.MarketBookCatalogCover = parentEntity.MarketBookCatalogCover;
                    tempEntity.MarketBookCatalogID = parentEntity.MarketBookCatalogID;
                    tempEntity.MarketBookCatalogName = parentEntity.MarketBookCatalogName;
                    tempEntity.MarketBookID = parentEntity.MarketBookID;
                    tempEntity.MODBookCatalogID = parentEntity.MODBookCatalogID;
                    tempEntity.ParentCatalogID = parentEntity.ParentCatalogID;
                    tempEntity.ParentCatalogID = parentEntity.ParentCatalogID;
                    tempEntity.SelectChildIndex = parentEntity.SelectChildIndex;
                    tempEntity.SelectGroupIndex = parentEntity.SelectGroupIndex;
                    tempEntity.isSelect = parentEntity.isSelect;

                    //判断mp3播放
                    for (WalkmanMP3ItemDataEntity mp3Item : mp3List) {
                        int pageNum = mp3Item.pageNum;
                        if (pageNum >= tempEntity.StartPage && pageNum <= tempEntity.EndPage) {
                            tempEntity.isExistMP3 = true;
                            break;
                        }
                    }

                    entityList.clear();
                    entityList.add(tempEntity);

                }


            }
        }
    }

    /**
     * 更新当前作业进行次数
     */
    boolean refreshDoWorkTime() {
        // Example with doTime 3: two calls move nowTime to 2 and 3, return true and update the
        // label; the next call gives 4, returns false and leaves the label at 听3/3遍. tvTiming must
        // be set by setSubmitHomeWork before any call that returns true.
        nowTime++;
        boolean isDoTime = nowTime <= doTime;
        if (isDoTime) {
            tvTiming.setText(String.format("听%d/%d遍", nowTime, doTime));
        }
        return isDoTime;
    }


    /**
     * //作业退出 弹框选择
     */
    void homeWorkExitShowDialog(@NonNull View.OnClickListener listener) {
        // The cancel lambda reads exitdialog only when tapped, after the assignment has completed,
        // so it dismisses this same dialog; confirming runs the caller's listener instead.
        exitdialog = MaterialDialog.showTwoButtonDialog(activity, "提示", "退出后需要重新开始完成哦",
                "取消", v -> exitdialog.dismiss(), "确定", listener, false);
    }

    /**
     * //表示完成作业任务 完成则可以提交
     */
    void homeWorkFinish() {
        // btnSubmitwork comes from setSubmitHomeWork, which must have run first.
        isFinish = true;
        btnSubmitwork.setSelected(true);
        btnSubmitwork.setTextColor(Color.WHITE);
    }


    /**
     * 作业提交
     */
    void homeWorkSubmit(final int resultType) {
        // The local Seconds shadows the field, so this.Seconds is the entry time. Example: 125,400
        // ms elapsed becomes "125", since integer division drops the remainder.
        String Seconds = "" + (System.currentTimeMillis() - this.Seconds) / 1000;
        WalkmanActionDo actionDo = new WalkmanActionDo();
        actionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String result, String error) {
                ToastUtil.ToastString(activity, "提交成功");
                activity.aRouterResultOk("100.00");
                activity.onBackPressed();
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String result, String error) {
                ToastUtil.ToastString(activity, "提交失败" + error);
            }
        });
        // The required count doTime is sent, not nowTime. On success the activity gets "100.00"
        // and closes; on failure only a toast with the error text appears.
        actionDo.doInsertWalkmanInfo(SetHomeworkID, SetHomeworkItemID, Seconds, "" + doTime);
    }


    //=================================假期作业===================================

    /**
     * 初始化数据
     */
    void initHolidayShowExpandableListData(List<WalkmanCatalogEntity.WalkmanHolidayEntity> mHolidayList, ArrayList<WalkmanCatalogEntity> entityList, List<WalkmanMP3ItemDataEntity> mp3List) {
        // resultList gathers, in tree order, each top-level entry and each child whose ID appears
        // in mHolidayList; matched children are added as separate entries beside their parent.
        List<WalkmanCatalogEntity> resultList = new ArrayList<>();

        if (entityList != null && entityList.size() > 0) {
            WalkmanCatalogEntity.WalkmanHolidayEntity holidayEntity;
            //找到父元素
            for (WalkmanCatalogEntity item : entityList) {
                // A matching entry gets its holiday record attached before it is added, so every
                // entry of resultList carries a non-null walkmanHolidayEntity, which the IsDo read
                // below relies on.
                holidayEntity = getHolidayEntity("" + item.MarketBookCatalogID, mHolidayList);
                if (holidayEntity != null) {
                    item.walkmanHolidayEntity = holidayEntity;
                    resultList.add(item);
                }

                //取出二级
                List<WalkmanCatalogEntity> childTempList = item.V_MarketBookCatalogs;
                List<WalkmanCatalogEntity> childTempList1 = new ArrayList<>();
                for (int i = 0; i < childTempList.size(); i++) {
                    WalkmanCatalogEntity temp = childTempList.get(i);
                    holidayEntity = getHolidayEntity("" + temp.MarketBookCatalogID, mHolidayList);
                    if (holidayEntity != null) {
                        temp.walkmanHolidayEntity = holidayEntity;
                        resultList.add(temp);
                    }
                }

                if (childTempList1.size() > 0) {
                    item.V_MarketBookCatalogs.clear();
                    item.V_MarketBookCatalogs.addAll(childTempList1);
                    resultList.add(item);
                }

            }
            // The caller's list is emptied in place and refilled from resultList. Example: U1 (10)
            // with children L1 (11) and L2 (12), plus U2 (20), with holiday records for 10, 12 and
            // 20, gives resultList [U1, L2, U2] and new entries at indexes 0, 1 and 2.
            entityList.clear();

            String finishText;
            //合并数据
            for (int i = 0; i < resultList.size(); i++) {
                WalkmanCatalogEntity tempEntity = resultList.get(i);
                if (tempEntity != null) {
                    // An entry with an empty child list becomes a single leaf copy, and IsDo equal
                    // to 1 marks it finished.
                    if (tempEntity.V_MarketBookCatalogs.size() <= 0) {
                        WalkmanCatalogEntity childEntity = new WalkmanCatalogEntity();
                        childEntity.walkmanHolidayEntity = tempEntity.walkmanHolidayEntity;
                        childEntity.V_MarketBookCatalogs = tempEntity.V_MarketBookCatalogs;
                        childEntity.StartPage = tempEntity.StartPage;
                        childEntity.EndPage = tempEntity.EndPage;
                        childEntity.CreateDate = tempEntity.CreateDate;
                        childEntity.CreateUser = tempEntity.CreateUser;
                        childEntity.MarketBookCatalogCover = tempEntity.MarketBookCatalogCover;
                        childEntity.MarketBookCatalogID = tempEntity.MarketBookCatalogID;
                        childEntity.MarketBookCatalogName = tempEntity.MarketBookCatalogName;
                        childEntity.MarketBookID = tempEntity.MarketBookID;
                        childEntity.MODBookCatalogID = tempEntity.MODBookCatalogID;
                        childEntity.ParentCatalogID = tempEntity.ParentCatalogID;
                        childEntity.ParentCatalogID = tempEntity.ParentCatalogID;
                        childEntity.SelectChildIndex = i;
                        childEntity.SelectGroupIndex = i;
                        finishText = "[" + childEntity.MarketBookCatalogID + "," + childEntity.ParentCatalogID + "," + childEntity.MarketBookCatalogName + "]" + ",";

                        // isSelect is true at index 0 only when finished, and at every other index
                        // only when not finished.
                        if (tempEntity.walkmanHolidayEntity.IsDo == 1) {
                            childEntity.homeWorkFinish = true;
                            if (i == 0) {
                                childEntity.isSelect = true;
                            } else {
                                childEntity.isSelect = false;
                            }
                        } else {
                            childEntity.homeWorkFinish = false;
                            if (i == 0) {
                                childEntity.isSelect = false;
                            } else {
                                childEntity.isSelect = true;
                            }
                        }

                        //判断mp3播放
                        for (WalkmanMP3ItemDataEntity mp3Item : mp3List) {
                            int pageNum = mp3Item.pageNum;
                            if (pageNum >= childEntity.StartPage && pageNum <= childEntity.EndPage) {
                                childEntity.isExistMP3 = true;
                                break;
                            }
                        }

                        entityList.add(childEntity);
                    } else {
                        // An entry with children becomes a group copy holding copies of all its
                        // original children, matched or not, each with its own index j and the
                        // group index i.
                        WalkmanCatalogEntity groupEntity = new WalkmanCatalogEntity();
                        groupEntity.walkmanHolidayEntity = tempEntity.walkmanHolidayEntity;
                        groupEntity.V_MarketBookCatalogs = tempEntity.V_MarketBookCatalogs;
                        groupEntity.StartPage = tempEntity.StartPage;
                        groupEntity.EndPage = tempEntity.EndPage;
                        groupEntity.CreateDate = tempEntity.CreateDate;
                        groupEntity.CreateUser = tempEntity.CreateUser;
                        groupEntity.MarketBookCatalogCover = tempEntity.MarketBookCatalogCover;
                        groupEntity.MarketBookCatalogID = tempEntity.MarketBookCatalogID;
                        groupEntity.MarketBookCatalogName = tempEntity.MarketBookCatalogName;
                        groupEntity.MarketBookID = tempEntity.MarketBookID;
                        groupEntity.MODBookCatalogID = tempEntity.MODBookCatalogID;
                        groupEntity.ParentCatalogID = tempEntity.ParentCatalogID;
                        groupEntity.ParentCatalogID = tempEntity.ParentCatalogID;
                        groupEntity.SelectChildIndex = i;
                        groupEntity.SelectGroupIndex = i;

                        List<WalkmanCatalogEntity> childList = tempEntity.V_MarketBookCatalogs;
                        boolean homeWorkFinish = false;
                        WalkmanCatalogEntity childEntity;
                        groupEntity.V_MarketBookCatalogs = new ArrayList<>();
                        for (int j = 0; j < childList.size(); j++) {
                            WalkmanCatalogEntity childTemp = childList.get(j);
                            childEntity = new WalkmanCatalogEntity();
                            childEntity.walkmanHolidayEntity = childTemp.walkmanHolidayEntity;
                            childEntity.V_MarketBookCatalogs = childTemp.V_MarketBookCatalogs;
                            childEntity.StartPage = childTemp.StartPage;
                            childEntity.EndPage = childTemp.EndPage;
                            childEntity.CreateDate = childTemp.CreateDate;
                            childEntity.CreateUser = childTemp.CreateUser;
                            childEntity.MarketBookCatalogCover = childTemp.MarketBookCatalogCover;
                            childEntity.MarketBookCatalogID = childTemp.MarketBookCatalogID;
                            childEntity.MarketBookCatalogName = childTemp.MarketBookCatalogName;
                            childEntity.MarketBookID = childTemp.MarketBookID;
                            childEntity.MODBookCatalogID = childTemp.MODBookCatalogID;
                            childEntity.ParentCatalogID = childTemp.ParentCatalogID;
                            childEntity.ParentCatalogID = childTemp.ParentCatalogID;
                            childEntity.SelectChildIndex = j;
                            childEntity.SelectGroupIndex = i;
                            finishText = "[" + childEntity.MarketBookCatalogID + "," + childEntity.ParentCatalogID + "," + childEntity.MarketBookCatalogName + "]" + ",";

                            // Children without a holiday record have a null walkmanHolidayEntity
                            // and count as not finished.
                            if (childTemp.walkmanHolidayEntity != null && childTemp.walkmanHolidayEntity.IsDo == 1) {
                                childEntity.homeWorkFinish = true;
                                if (i == 0 && j == 0) {
                                    childEntity.isSelect = true;
                                } else {
                                    childEntity.isSelect = false;
                                }
                            } else {
                                childEntity.homeWorkFinish = false;
                                if (i == 0 && j == 0) {
                                    childEntity.isSelect = false;
                                } else {
                                    childEntity.isSelect = true;
                                }
                            }

                            // The flag turns true once any child is finished and then stays true
                            // for the rest of the loop.
                            if (!homeWorkFinish) {
                                if (childEntity.homeWorkFinish) {
                                    homeWorkFinish = true;
                                }
                            }

                            //判断mp3播放
                            for (WalkmanMP3ItemDataEntity mp3Item : mp3List) {
                                int pageNum = mp3Item.pageNum;
                                if (pageNum >= childEntity.StartPage && pageNum <= childEntity.EndPage) {
                                    childEntity.isExistMP3 = true;
                                    // Any child with audio also flags the group.
                                    groupEntity.isExistMP3 = true;
                                    break;
                                }
                            }

                            groupEntity.V_MarketBookCatalogs.add(childEntity);
                        }//for

                        // The group follows the same selection rule, driven by whether any child
                        // is finished: with one finished, only the group at index 0 is selected;
                        // with none, every group except index 0 is.
                        if (homeWorkFinish) {
                            groupEntity.isSelect = i == 0;
                        } else {
                            if (i == 0) {
                                groupEntity.isSelect = false;
                            } else {
                                groupEntity.isSelect = true;
                            }
                        }

                        entityList.add(groupEntity);
                    }
                }
            }
        }

    }

    /**
     * 获取是否做过假期作业
     */
    private WalkmanCatalogEntity.WalkmanHolidayEntity getHolidayEntity(String MarketBookCatalogID, List<WalkmanCatalogEntity.WalkmanHolidayEntity> mHolidayList) {
        // Linear search returning the first record with the same ID string, or null when none
        // matches; mHolidayList must be non-null.
        for (WalkmanCatalogEntity.WalkmanHolidayEntity holidayEntity : mHolidayList) {
            if (("" + holidayEntity.MarketBookCatalogID).equals(MarketBookCatalogID)) {
                return holidayEntity;
            }
        }
        return null;
    }


    /**
     * Shared retry counter for doInsertHolidayInfo, reset to 0 on each success.
     */
    public int upHolidayItmeTimes=0;
    public void doInsertHolidayInfo(final WalkmanCatalogEntity entity, final ArrayList<WalkmanCatalogEntity> entityList, final int isComplete) {
        // The key joins the two indexes as text, so group 2 and child 3 give "23". The same key
        // reads the stored time here and deletes it on success.
        String groupChildIndex = "" + entity.SelectGroupIndex + entity.SelectChildIndex;
        String Seconds = WalkmanHistoryHelp.getInstance().getTimeData(groupChildIndex);

        WalkmanActionDo actionDo = new WalkmanActionDo();
        actionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String result, String error) {
                // The entity is marked done in memory, so the list passed to setData shows it
                // finished without reloading.
                upHolidayItmeTimes =0;
                entity.homeWorkFinish = true;
                entity.walkmanHolidayEntity.IsDo = 1;

                WalkmanHistoryHelp.getInstance().deleteFile(groupChildIndex);

                // isComplete equal to 1 closes the screen with result "100.00"; any other value
                // only refreshes the list through the activity's presenter.
                if (isComplete == 1) {//结束页面
                    activity.aRouterResultOk("100.00");
                    activity.onBackPressed();
                } else {
                    activity.presenter.listAdapter.setData(entityList);
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String result, String error) {
                ToastUtil.ToastString(activity,"请检查网络"+error);
                // The counter is raised after the retry is sent. If each failure callback arrives
                // after that increment, two retries follow the first failure, giving at most three
                // requests per submission.
                if(upHolidayItmeTimes<2){
                    doInsertHolidayInfo(entity,entityList,isComplete);
                    upHolidayItmeTimes++;
                }

            }
        });
        // The homework IDs come from the entity's holiday record, not from setHomeWorkParams,
        // while doTime is the presenter's count; entity.walkmanHolidayEntity must be non-null.
        actionDo.doInsertHolidayInfo(entity.walkmanHolidayEntity.SetHomeworkID, entity.walkmanHolidayEntity.SetHomeworkItemID, Seconds, "" + doTime, isComplete);
    }


}
