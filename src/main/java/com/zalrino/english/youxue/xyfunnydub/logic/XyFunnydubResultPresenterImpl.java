/*
 * Publishes a finished dub and maintains the locally stored list of unpublished dubs. Publishing
 * runs as a chain of callbacks. First the composed video is uploaded with PutObject, then the
 * cover image, and then a record carrying both returned paths and the per-dialogue scores is
 * posted to the server. The paths pass between steps through the videoUploadUrl and imgUploadUrl
 * fields, so each step must finish before the next one starts. One loading dialog spans the whole
 * chain. The unpublished list and the draft list are JSON arrays of XyFunnydubVideoInfo, stored in
 * text files whose names start with the digital book app ID.
 */
package com.zalrino.english.youxue.xyfunnydub.logic;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubUploadDialogEntity;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubUploadEntity;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoDialogInfo;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoInfo;
import com.zalrino.english.youxue.xyfunnydub.net.XyFunnydubActionDo;
import com.zalrino.english.youxue.xyfunnydub.ui.box.XyFunnydubResultActivity;
import com.zalrino.english.youxue.xyfunnydub.ui.box.XyFunnydubResultView;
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

public class XyFunnydubResultPresenterImpl implements XyFunnydubResultPresenter {

    private XyFunnydubResultView xyFunnydubResultView;

    /**
     * Remote path of the uploaded composed video. It is set by the first upload's success callback
     * and read both when the server record is built and when the view is told of success.
     */
    private String videoUploadUrl;

    /**
     * Remote path of the uploaded cover image, set by the second upload's success callback before
     * the server record is built.
     */
    private String imgUploadUrl;

    /**
     * A single dialog instance shared by all upload steps; it is shown once in uploadVideo and
     * dismissed by whichever callback ends the chain.
     */
    private DefaultDialogLoading loading = new DefaultDialogLoading();

    public XyFunnydubResultPresenterImpl(XyFunnydubResultView xyFunnydubResultView) {
        this.xyFunnydubResultView = xyFunnydubResultView;
    }

    @Override
    public void uploadVideo(final Context context, final XyFunnydubVideoInfo data, final String videoImg) {
        // Entry point of the chain; the dialog stays up until a failure or the server reply.
        loading.showDialog(context, "正在上传");
        new PutObject(context, data.getComposeVideo(), new PutObjectCallback() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result, String path) {
                videoUploadUrl = path;
                // Starting the image upload only from this callback keeps the two uploads in
                // sequence, so both path fields are set before callbackToBackstage reads them.
                uploadVideoImg(context, data, videoImg);
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }

            @Override
            public void onFailure(ClientException clientException, ServiceException serviceException, IOException ioException) {
                loading.dismissDialog();
                // A failure here stops the chain: no image upload and no server record follow.
                ToastUtil.ToastString(context, "上传失败，请重试");
            }
        }).assyncLocalFile();
    }

    private void uploadVideoImg(final Context context, final XyFunnydubVideoInfo data, String videoImg) {
        new PutObject(context, videoImg, new PutObjectCallback() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String filePath) {
                imgUploadUrl = filePath;
                // The record is built only after both paths are known.
                callbackToBackstage(context, data);
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }

            @Override
            public void onFailure(ClientException clientException, ServiceException serviceException, IOException ioException) {
                loading.dismissDialog();
                ToastUtil.ToastString(context, "上传失败，请重试");
            }
        }).assyncLocalFile();
    }

    /**
     * Builds the upload record from the app ID, user ID and book ID held by the module service,
     * the video's ID and number, both uploaded paths and the scores, then posts it with
     * insertVideoInfo.
     */
    private void callbackToBackstage(final Context context, final XyFunnydubVideoInfo data) {
        CylafenCoreExtraService service = XyFunnydubModuleService.getInstance();
        XyFunnydubUploadEntity xyFunnydubUploadEntity = new XyFunnydubUploadEntity();
        xyFunnydubUploadEntity.setAppID(service.iDigitalBooks().getDigitalBookAppId());
        xyFunnydubUploadEntity.setUserId(service.iUser().getUserID());
        xyFunnydubUploadEntity.setBookID(service.iDigitalBooks().getBookID());
        xyFunnydubUploadEntity.setVersionType(2);
        xyFunnydubUploadEntity.setVideoID(data.getID());
        xyFunnydubUploadEntity.setVideoNumber(data.getVideoNumber());
        xyFunnydubUploadEntity.setVideoFileId(videoUploadUrl);
        List<XyFunnydubUploadDialogEntity> dialogInfos = new ArrayList<>();
        // Creates one child entry per dialogue line, copying only its number and score; an empty
        // children list gives an empty array.
        for (int i = 0; i < data.getChildren().size(); i++) {
            XyFunnydubUploadDialogEntity dialogInfo = new XyFunnydubUploadDialogEntity();
            dialogInfo.setDialogueNumber(data.getChildren().get(i).getDialogueNumber());
            dialogInfo.setDialogueScore(data.getChildren().get(i).getScore());
            dialogInfos.add(dialogInfo);
        }
        xyFunnydubUploadEntity.setChildren(dialogInfos);
        xyFunnydubUploadEntity.setTotalScore(data.getScore());
        xyFunnydubUploadEntity.setVideoImageAddress(imgUploadUrl);
        xyFunnydubUploadEntity.setState(1);
        xyFunnydubUploadEntity.setVideoType(0);
        xyFunnydubUploadEntity.setIsEnableOss(1);
        new XyFunnydubActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String apiName, String info) {
                loading.dismissDialog();
                ToastUtil.ToastString(context, "上传成功");
                // Once the server accepts the record, the dub is dropped from the local
                // unpublished list before the view receives the video path.
                removeVideoInfoFromNotPublish(data);
                xyFunnydubResultView.uploadSuccess(videoUploadUrl);
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String apiName, String info) {
                loading.dismissDialog();
                // On server failure the local unpublished entry is left as it is.
                ToastUtil.ToastString(context, "上传失败，请重试");
            }
        }).insertVideoInfo(xyFunnydubUploadEntity, false);
    }

    @Override
    public void saveVideoInfoToNotPublish(XyFunnydubVideoInfo videoInfo) {
        Calendar calendar = Calendar.getInstance();
        // A time of zero or less marks a dub that was never saved. Such a dub is stamped with the
        // current time plus the day and month as strings, with MONTH incremented because Calendar
        // months start at 0 (March gives 2, stored as "3"). A dub that is already stamped keeps
        // its time, which the duplicate check below compares.
        if (videoInfo.getTime() <= 0) {//未发布的
            videoInfo.setTime(System.currentTimeMillis());
            videoInfo.setDay(calendar.get(Calendar.DAY_OF_MONTH) + "");
            videoInfo.setMonth((calendar.get(Calendar.MONTH) + 1) + "");
        }
        // The resource path is refreshed from the view on every call, including re-saves.
        videoInfo.setResourcePath(xyFunnydubResultView.getResourceUrl());
        CylafenCoreStorageSpace storage = XyFunnydubModuleService.getInstance().iStorage();
        try {
            String json = storage.getStringFromPath(storage.getTempDir() + File.separator + XyFunnydubModuleService
                    .getInstance().iDigitalBooks().getDigitalBookAppId() + "yx_file_not_publish_video_info.txt");
            Gson gson = new Gson();
            // A null parse result falls through to a new empty list below.
            List<XyFunnydubVideoInfo> list = gson.fromJson(json, new TypeToken<List<XyFunnydubVideoInfo>>() {
            }.getType());
            boolean result = false;
            if (list != null) {
                // Walks backwards so that removing an index does not shift entries still to be
                // visited. An entry with the same ID but another time is removed. One with the
                // same ID and the same time means this exact save is already stored.
                for (int i = list.size() - 1; i >= 0; i--) {//循环判断一下，避免存储多个
                    if (list.get(i).getID().equals(videoInfo.getID())) {
                        if (list.get(i).getTime() == videoInfo.getTime()) {
                            result = true;
                            break;
                        } else {
                            list.remove(i);
                        }
                    }
                }
                // An identical save returns without writing, so the file is left unchanged,
                // including any removals made earlier in the loop.
                if (result) {
                    return;
                }
            } else {
                list = new ArrayList<>();
            }
            // Saving as unpublished also removes the dub from the draft list.
            clearDraft(videoInfo);
            // Inserted at index 0, so the newest save comes first.
            list.add(0, videoInfo);
            storage.saveStringtoPath(gson.toJson(list), File.separator + XyFunnydubModuleService
                    .getInstance().iDigitalBooks().getDigitalBookAppId() + "yx_file_not_publish_video_info.txt");
            // The cast requires the view to be an XyFunnydubResultActivity; any other view throws
            // ClassCastException after the file is already written, and the exception is caught
            // below.
            ToastUtil.ToastString(((XyFunnydubResultActivity) xyFunnydubResultView).getApplicationContext(), "保存成功");
        } catch (Exception e) {
            // Any read, parse or write failure is only printed; the caller receives no signal.
            e.printStackTrace();
        }
    }

    /**
     * Removes every entry with the given video's ID from the draft list file and writes the list
     * back, even when parsing gave null or an empty list.
     */
    private void clearDraft(XyFunnydubVideoInfo video) {
        CylafenCoreStorageSpace storage = XyFunnydubModuleService.getInstance().iStorage();
        try {
            String json = storage.getStringFromPath(storage.getTempDir() + File.separator + XyFunnydubModuleService
                    .getInstance().iDigitalBooks().getDigitalBookAppId() + "yx_file_not_compose_video_info.txt");
            Gson gson = new Gson();
            List<XyFunnydubVideoInfo> list = gson.fromJson(json, new TypeToken<List<XyFunnydubVideoInfo>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).getID().equals(video.getID())) {
                        list.remove(i);
                    }
                }
            }
            storage.saveStringtoPath(gson.toJson(list), File.separator + XyFunnydubModuleService
                    .getInstance().iDigitalBooks().getDigitalBookAppId() + "yx_file_not_compose_video_info.txt");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every entry with the video's ID from the unpublished list; unlike clearDraft,
     * nothing is written when parsing yields null.
     */
    @Override
    public void removeVideoInfoFromNotPublish(XyFunnydubVideoInfo videoInfo) {
        CylafenCoreStorageSpace storage = XyFunnydubModuleService.getInstance().iStorage();
        try {
            String json = storage.getStringFromPath(storage.getTempDir() + File.separator + XyFunnydubModuleService
                    .getInstance().iDigitalBooks().getDigitalBookAppId() + "yx_file_not_publish_video_info.txt");
            Gson gson = new Gson();
            List<XyFunnydubVideoInfo> list = gson.fromJson(json, new TypeToken<List<XyFunnydubVideoInfo>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).getID().equals(videoInfo.getID())) {
                        list.remove(i);
                    }
                }
            }
            if (list != null) {
                storage.saveStringtoPath(gson.toJson(list), File.separator + XyFunnydubModuleService
                        .getInstance().iDigitalBooks().getDigitalBookAppId() + "yx_file_not_publish_video_info.txt");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
