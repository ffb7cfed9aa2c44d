/*
 * Presenter behind the "my dubbing" fragment that feeds it three lists and runs the publish flow.
 * The published list is paged from the server, while the not-published and not-composed lists are
 * JSON files in the temp directory whose names are prefixed with the digital book app ID.
 * Publishing first shows the shared loading dialog and uploads the composed video file through
 * PutObject. On success it stores the returned URL in videoUploadUrl and posts the video's
 * metadata and per-dialogue scores to the server. Only after the server accepts it is the entry
 * removed from the not-published file and the view notified.
 */
package com.zalrino.synstudy.english.function.funnydub.logic;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubUploadDialogEntity;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubUploadEntity;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoDialogInfo;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;
import com.zalrino.synstudy.english.function.funnydub.net.FunnydubActionDo;
import com.zalrino.synstudy.english.function.funnydub.net.FunnydubConstant;
import com.zalrino.synstudy.english.function.funnydub.ui.box.FunnydubOwnDubSubFragment;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.oss.PutObject;
import com.cylafen.kinsun.core.oss.PutObjectCallback;
import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 我的配音数据请求接口实现类
 */
public class FunnydubOwnDubPresenterImpl implements FunnydubOwnDubPresenter {

    /**
     * Receives every result: refreshed lists, loadFinished, loadFailed and publishSuccess.
     */
    private FunnydubOwnDubSubFragment funnydubOwnDubSubView;
    /**
     * Written by the upload success callback and read by callbackToBackstage, so it must be set
     * before that method runs.
     */
    private String videoUploadUrl;
    private String imgUploadUrl;
    private final int pageCount = 10;
    private Context context;
    /**
     * One dialog shared by the upload and server steps; it is shown in uploadVideo and dismissed
     * on each success or failure callback of the two steps.
     */
    private DefaultDialogLoading loading = new DefaultDialogLoading();

    public FunnydubOwnDubPresenterImpl(FunnydubOwnDubSubFragment view) {
        this.funnydubOwnDubSubView = view;
        // The context is taken from the fragment's activity once, at construction.
        this.context = view.getActivity();
    }

    /**
     * 获取已发布云配音列表
     *
     * @param curPage 页码
     */
    public void getPublishedVideoList(final int curPage) {

        FunnydubActionDo action = new FunnydubActionDo();
        // The listener reports back to the view on every outcome so its loading state can end.
        action.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier mAbstractNetReceive, String succss, String response) {
                try {
                    List<com.zalrino.synstudy.english.function.funnydub.entity.FunnydubPublishedVideo> data = mAbstractNetReceive.fromType(response);

                    // curPage is passed on so the view knows which page the rows belong to; an
                    // empty page ends loading with loadFinished instead.
                    if (data != null && data.size() > 0) {
                        funnydubOwnDubSubView.refreshPublishedList(data, curPage);
                    } else {
                        funnydubOwnDubSubView.loadFinished();
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    // A response that fails to parse is reported as a load failure, the same as a
                    // network failure.
                    funnydubOwnDubSubView.loadFailed();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier mAbstractNetReceive, String defeat, String response) {
                funnydubOwnDubSubView.loadFailed();
            }
        }).doGetVideoList(curPage);
    }

    /**
     * 获取未发布云配音列表
     */
    public void getNotPublishVideoList() {
        CylafenCoreStorageSpace storageSpace = FunnydubModuleService.getInstance().iStorage();
        try {
            String classifyID = FunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookAppId();

            // Example: app ID "123" reads tempDir/123file_not_publish_video_info.txt, so each book
            // keeps its own list.
            String FileData = storageSpace.getStringFromPath(storageSpace.getTempDir() + File.separator + classifyID + "file_not_publish_video_info.txt");
            List<FunnydubVideoInfo> data = new Gson().fromJson(FileData, new TypeToken<List<FunnydubVideoInfo>>() {
            }.getType());
            // A missing or empty file makes Gson return null, which is shown as an empty list
            // through loadFinished rather than as an error.
            if (data != null && data.size() > 0) {
                funnydubOwnDubSubView.refreshNotPublishList(data);
            } else {
                funnydubOwnDubSubView.loadFinished();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            funnydubOwnDubSubView.loadFailed();
        }
    }

    /**
     * 获取已提交合成但还未提交发布的视频列表
     */
    @Override
    public void getNotComposeVideoList() {
        CylafenCoreStorageSpace storageSpace = FunnydubModuleService.getInstance().iStorage();
        try {
            String classifyID = FunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookAppId();

            // Same file scheme as the not-published list, but with the not-compose file name.
            String FileData = storageSpace.getStringFromPath(storageSpace.getTempDir() + File.separator + classifyID + "file_not_compose_video_info.txt");
            List<FunnydubVideoInfo> data = new Gson().fromJson(FileData, new TypeToken<List<FunnydubVideoInfo>>() {
            }.getType());
            if (data != null && data.size() > 0) {
                funnydubOwnDubSubView.refreshNotComposeList(data);
            } else {
                funnydubOwnDubSubView.loadFinished();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            funnydubOwnDubSubView.loadFailed();
        }
    }

    /**
     * 上传视频到阿里云
     */
    public void uploadVideo(final Context context, final FunnydubVideoInfo data, String coverPath) {

        // The dialog stays up across both the file upload and the server call, and is only closed
        // in their callbacks.
        loading.showDialog(context, "正在上传...");

        //上传视频
        new PutObject(context, data.getComposeVideo(),
                new PutObjectCallback() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result, String url) {
                        // The OSS URL is kept in the field before the server step that sends it as
                        // the video file ID.
                        videoUploadUrl = url;
                        callbackToBackstage(context, data);
                    }

                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                    }

                    @Override
                    public void onFailure(ClientException clientException, ServiceException serviceException, IOException e) {
                        // On upload failure the server is never contacted and the entry stays in
                        // the not-published file, so the user can retry.
                        loading.dismissDialog();
                        ToastUtil.ToastString(context, "上传失败，请重试");
                    }
                }).assyncLocalFile();
    }

    /**
     * 提交云配音信息到后台
     */
    private void callbackToBackstage(final Context context, final FunnydubVideoInfo data) {
        CylafenCoreExtraService extraService = FunnydubModuleService.getInstance();

        FunnydubUploadEntity mFunnydubUploadEntity = new FunnydubUploadEntity();
        // The app ID sent here is the digital classify ID, while the local file names use the
        // digital book app ID.
        mFunnydubUploadEntity.setAppID(extraService.iDigitalBooks().getDigitalClassifyID());
        mFunnydubUploadEntity.setUserId(extraService.iUser().getUserID());
        mFunnydubUploadEntity.setBookID(extraService.iDigitalBooks().getBookID());
        mFunnydubUploadEntity.setVersionType(2);

        mFunnydubUploadEntity.setType(FunnydubConstant.InsertVideoInfo_TAG_Type + "");//每次请求，赋默认值
        mFunnydubUploadEntity.setSetHomeworkID(FunnydubConstant.InsertVideoInfo_TAG_SetHomeworkID);//每次请求，赋默认值
        mFunnydubUploadEntity.setSetHomeworkItemID(FunnydubConstant.InsertVideoInfo_TAG_SetHomeworkItemID);//每次请求，赋默认值
        mFunnydubUploadEntity.setFirstTitleID(FunnydubConstant.InsertVideoInfo_TAG_FirstTitleID);//每次请求，赋默认值
        mFunnydubUploadEntity.setSecondTitleID(FunnydubConstant.InsertVideoInfo_TAG_SecondTitleID);//每次请求，赋默认值
        mFunnydubUploadEntity.setFirstModularID(FunnydubConstant.InsertVideoInfo_TAG_FirstModularID);//每次请求，赋默认值

        mFunnydubUploadEntity.setVideoID(data.getID());
        mFunnydubUploadEntity.setVideoReleaseAddress("");
        mFunnydubUploadEntity.setSeconds(String.valueOf(data.getNeedTime()));

        int videoNum = 0;
        try {
            // A non-numeric or missing video number falls back to 0 instead of stopping the
            // publish; for example "12" becomes 12 and "" becomes 0.
            videoNum = Integer.parseInt(data.getVideoNumber());
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        mFunnydubUploadEntity.setVideoNumber(videoNum);

        mFunnydubUploadEntity.setVideoFileId(videoUploadUrl);

        List<FunnydubUploadDialogEntity> dialogDataList = new ArrayList<>();
        FunnydubUploadDialogEntity dialogData;
        // Builds one upload entry per child dialogue, carrying its dialogue number and score.
        for (int j = 0; j < data.getChildren().size(); j++) {
            double score = data.getChildren().get(j).getScore();

            dialogData = new FunnydubUploadDialogEntity();
            dialogData.setDialogueNumber(data.getChildren().get(j).getDialogueNumber());
            dialogData.setDialogueScore(score);
            dialogDataList.add(dialogData);
        }
        mFunnydubUploadEntity.setChildren(dialogDataList);

        mFunnydubUploadEntity.setTotalScore(data.getScore());
        mFunnydubUploadEntity.setVideoImageAddress(data.getVideoCover());
        mFunnydubUploadEntity.setState(1);//已提交发布
        mFunnydubUploadEntity.setVideoType(0);
        mFunnydubUploadEntity.setIsEnableOss(1);

        FunnydubActionDo action = new FunnydubActionDo();
        action.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier mAbstractNetReceive, String succss, String response) {
                loading.dismissDialog();
                ToastUtil.ToastString(context, "上传成功");

                // The entry leaves the not-published file only after the server confirms the
                // insert, before the view is told of success.
                removeVideoInfoFromNotPublish(data);

                funnydubOwnDubSubView.publishSuccess(data);
            }

            @Override
            public void onFailed(AbstractNetRecevier mAbstractNetReceive, String defeat, String response) {
                // The local entry is kept on server failure, so the video still appears as not
                // published.
                loading.dismissDialog();
                ToastUtil.ToastString(context, "上传失败，请重试");
            }
        }).doInsertVideoInfo(mFunnydubUploadEntity, data.SecondModularID);
    }


    /**
     * 已完成配音但还没有发布的
     */
    public void saveVideoInfoToNotPublish(FunnydubVideoInfo data) {
        // Stamps the entry with the current time in milliseconds, the day of the month and a
        // one-based month, because Calendar.MONTH is zero-based (January gives "1").
        Calendar ca = Calendar.getInstance();
        data.setTime(System.currentTimeMillis() + "");
        data.setDay(ca.get(Calendar.DAY_OF_MONTH) + "");
        data.setMonth((ca.get(Calendar.MONTH) + 1) + "");
        data.setResourcePath(funnydubOwnDubSubView.getResourcePath());

        CylafenCoreStorageSpace storageSpace = FunnydubModuleService.getInstance().iStorage();
        try {
            String classifyID = FunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookAppId();

            String FileData = storageSpace.getStringFromPath(storageSpace.getTempDir() + File.separator + classifyID + "file_not_publish_video_info.txt");
            List<FunnydubVideoInfo> dataList = new Gson().fromJson(FileData, new TypeToken<List<FunnydubVideoInfo>>() {
            }.getType());

            // A missing file starts a new list, so the first save creates it.
            if (dataList == null) {
                dataList = new ArrayList<>();
            }
            // Entries are appended without checking for an existing ID, so saving the same video
            // twice stores two entries; the remove method deletes every match.
            dataList.add(data);

            storageSpace.saveStringtoPath(new Gson().toJson(dataList),
                    File.separator + classifyID + "file_not_publish_video_info.txt");

        } catch (Exception e) {
            // Failures are only logged, so the view gets no signal that the save did not happen.
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 从未发布列表中删除
     */
    public void removeVideoInfoFromNotPublish(FunnydubVideoInfo data) {
        CylafenCoreStorageSpace storageSpace = FunnydubModuleService.getInstance().iStorage();
        try {
            String classifyID = FunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookAppId();

            String FileData = storageSpace.getStringFromPath(storageSpace.getTempDir() + File.separator + classifyID + "file_not_publish_video_info.txt");
            List<FunnydubVideoInfo> dataList = new Gson().fromJson(FileData, new TypeToken<List<FunnydubVideoInfo>>() {
            }.getType());

            if (dataList != null && dataList.size() > 0) {
                // Walks backwards so that removing an index does not shift entries not yet
                // visited, which lets every entry with the same ID be removed.
                for (int i = dataList.size() - 1; i >= 0; i--) {
                    if (dataList.get(i).getID().equals(data.getID())) {
                        dataList.remove(i);
                    }
                }
            }

            // The list is written back even when nothing matched; when there is no file, nothing
            // is written.
            if (dataList != null) {
                storageSpace.saveStringtoPath(new Gson().toJson(dataList),
                        File.separator + classifyID + "file_not_publish_video_info.txt");
            }

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
