/*
 * Uploads a finished dubbing video and keeps the on-device lists of videos that are saved but not
 * yet published. Publishing runs in two steps. uploadVideo first sends the composed video file to
 * OSS. Its success callback stores the returned URL in videoUploadUrl and calls uploadVideoImg,
 * which posts the video's metadata and per-dialogue scores to the server. One loading dialog and
 * one retry flag are shared across both steps. The unpublished and uncomposed lists are JSON
 * arrays of FunnydubVideoInfo held in files named after the digital book app ID, and every method
 * here reads, edits and rewrites the whole file.
 */
package com.zalrino.synstudy.english.function.funnydub.logic;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubUploadDialogEntity;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubUploadEntity;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoDialogInfo;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;
import com.zalrino.synstudy.english.function.funnydub.net.FunnydubActionDo;
import com.zalrino.synstudy.english.function.funnydub.net.FunnydubConstant;
import com.zalrino.synstudy.english.function.funnydub.ui.box.FunnydubResultActivity;
import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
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

import org.json.JSONObject;

public class FunnydubResultPresenterImpl implements FunnydubResultPresenter {
    /**
     * Receives the results of this presenter: uploadSuccess or uploadHomeWorkSuccess after a
     * publish, getResourceUrl when saving, and getApplicationContext for the save toast.
     */
    private FunnydubResultActivity funnydubResultView;

    public FunnydubResultPresenterImpl(FunnydubResultActivity view) {
        funnydubResultView = view;

    }

    /**
     * One dialog is shared by both upload steps. It stays open through the metadata retry and
     * closes only on an OSS failure, a metadata success or the second metadata failure.
     */
    private DefaultDialogLoading loading = new DefaultDialogLoading();

    /**
     * 第一步，上传到oss
     *
     * @param context
     * @param data
     */
    @Override
    public void uploadVideo(final Context context, final FunnydubVideoInfo data, String path) {
        // Step one uploads the composed video named by getComposeVideo asynchronously. Nothing
        // reaches the server's video record unless this upload succeeds first.
        loading.showDialog(context, "正在上传...");
        String url = data.getComposeVideo();

        // The URL handed back by OSS is kept in videoUploadUrl. It becomes the entity's
        // VideoFileId and is also passed to the view. Resetting the retry flag here gives each new
        // publish one fresh metadata retry.
        PutObject putObject = new PutObject(context, url, new PutObjectCallback() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String url) {
                videoUploadUrl = url;
                isReTryUploadVideo = true;
                uploadVideoImg(context, data);

            }

            @Override
            public void onFailure(ClientException clientExcepion, ServiceException serviceException, IOException ioException) {
                loading.dismissDialog();
                ToastUtil.ToastString(context, "提交失败，请检查网络后重试");
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
        // Starts the upload and returns at once. The rest of the flow continues inside the
        // callback.
        putObject.assyncLocalFile();

    }

    /**
     * Set back to true after every OSS success and cleared after the first metadata failure, so
     * each publish posts its metadata at most twice.
     */
    boolean isReTryUploadVideo = true;

    /**
     * 第二步，上传视频信息
     *
     * @param context
     * @param data
     */
    private void uploadVideoImg(final Context context, final FunnydubVideoInfo data) {
        // Step two fills the upload entity from the video info and the digital book service. It
        // relies on videoUploadUrl having been set by step one.
        CylafenCoreExtraService extraService = FunnydubModuleService.getInstance();
        FunnydubUploadEntity info = new FunnydubUploadEntity();
        //ClassifyID数字书分类id
        String digitalClassifyID;
        // The homework check compares the Type constant with zero. In homework mode, fixed
        // constants replace the values read from the current digital book.
        if (FunnydubUtils.isHomeWork()) {
            digitalClassifyID = FunnydubConstant.InsertVideoInfo_TAG_DigitalClassifyID;
        } else {
            digitalClassifyID = extraService.iDigitalBooks().getDigitalClassifyID();
        }

        String digitalBookId;
        // Uses the digital book's app ID when a book service and ID exist, and otherwise falls
        // back to the module's app ID.
        if (extraService.iDigitalBooks() != null && extraService.iDigitalBooks().getDigitalBookAppId() != null) {
            digitalBookId = extraService.iDigitalBooks().getDigitalBookAppId();
        } else {
            digitalBookId = extraService.moduleService().getAppId();
        }
        info.setAppID(digitalBookId);    //DigitalBookInfo-DigitalBookAppID(数字绘本ID)
        info.setUserId(extraService.iUser().getUserID());

        //BookID数字书ID
        if (FunnydubUtils.isHomeWork()) {
            info.setBookID(FunnydubConstant.InsertVideoInfo_TAG_BOOKID);
        } else {
            info.setBookID(extraService.iDigitalBooks().getBookID());
        }
        info.setVersionType(2);
        //Type类型
        info.setType(FunnydubConstant.InsertVideoInfo_TAG_Type + "");
        //SetHomeworkID布置作业ID
        info.setSetHomeworkID(FunnydubConstant.InsertVideoInfo_TAG_SetHomeworkID);
        //SetHomeworkItemID布置作业所有ID
        info.setSetHomeworkItemID(FunnydubConstant.InsertVideoInfo_TAG_SetHomeworkItemID);
        //FirstTitleID一级标题ID
        info.setFirstTitleID(FunnydubConstant.InsertVideoInfo_TAG_FirstTitleID);
        //SecondTitleID二级标题ID
        info.setSecondTitleID(FunnydubConstant.InsertVideoInfo_TAG_SecondTitleID);
        //FirstModularID一级标题模块ID
        info.setFirstModularID(FunnydubConstant.InsertVideoInfo_TAG_FirstModularID);
        info.setVideoID(data.getID());
        //VideoReleaseAddress视频地址
        info.setVideoReleaseAddress("");
        //VideoImageAddress视频截图
        info.setVideoImageAddress(data.getVideoCover());
        info.setAvgScore(data.getAvgScore());
        info.setAvgSeconds(data.getAvgSeconds());
        info.setIsCompleteByModule(data.getIsCompleteByModule());
        //Seconds视频时长（秒）
        info.setSeconds(String.valueOf(data.getNeedTime()));
        //VideoNumber第几个视频
        int videoNumber = 0;
        // A video number that cannot be parsed, such as "" or "2a", is sent as 0. A value like "3"
        // is sent as 3.
        try {
            videoNumber = Integer.parseInt(data.getVideoNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
        info.setVideoNumber(videoNumber);
        info.setVideoFileId(videoUploadUrl);
        List<FunnydubUploadDialogEntity> dialogueScores = new ArrayList<>();
        // Copies each dialogue line's number and score into the entity, keeping the order of
        // getChildren.
        for (int i = 0; i < data.getChildren().size(); i++) {
            double score;
            FunnydubVideoDialogInfo dialogInfo = data.getChildren().get(i);
            score = dialogInfo.getScore();
            FunnydubUploadDialogEntity dialogEntity = new FunnydubUploadDialogEntity();
            dialogEntity.setDialogueNumber(data.getChildren().get(i).getDialogueNumber());
            dialogEntity.setDialogueScore(score);
            dialogueScores.add(dialogEntity);
        }
        info.setChildren(dialogueScores);
        info.setTotalScore(data.getScore());
        info.setState(1);
        info.setVideoType(0);
        info.setIsEnableOss(1);

        // The server reply is handled in this listener. The video is removed from the unpublished
        // list only after the server accepts the metadata.
        new FunnydubActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String status, String info) {
                loading.dismissDialog();
                String homeworkId = null;
                if (FunnydubUtils.isHomeWork()) {
                    ToastUtil.ToastString(context, "提交成功");
                    removeVideoInfoFromNotPublish(data);
                    try {
                        // Expects the reply text to be a JSON object with a string "ID". If
                        // parsing or the cast fails, homeworkId stays null and the view is still
                        // told of success.
                        JSONObject jsonObject = new JSONObject(info);
                        homeworkId = (String) jsonObject.get("ID");


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    funnydubResultView.uploadHomeWorkSuccess(videoUploadUrl, homeworkId);
                } else {
                    removeVideoInfoFromNotPublish(data);
                    funnydubResultView.uploadSuccess(videoUploadUrl);
                }

            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String statu, String failed) {
                //添加重试机制
                if (isReTryUploadVideo) {
                    uploadVideoImg(context, data);
                    isReTryUploadVideo = false;
                } else {
                    loading.dismissDialog();
                    ToastUtil.ToastString(context, failed);
                }

            }
        }).doInsertVideoInfo(info, data.SecondModularID);
    }


    private String imgUploadUrl;

    /**
     * Written by the OSS success callback and read by both metadata callbacks.
     */
    private String videoUploadUrl;

    @Override
    public void saveVideoInfoToNotPublish(FunnydubVideoInfo videoInfo) {
        // Saving puts the video at the head of the unpublished list, and removes it from the
        // uncomposed draft list.
        Calendar instance = Calendar.getInstance();
        long parseLong = 0;
        try {
            parseLong = Long.parseLong(videoInfo.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A time that is missing, unparsable or not positive is replaced with the current time in
        // milliseconds, along with the day and the 1-based month. An existing valid time is kept,
        // and that kept time drives the duplicate check below.
        if (parseLong <= 0) {
            videoInfo.setTime(System.currentTimeMillis() + "");
            videoInfo.setDay(instance.get(Calendar.DAY_OF_MONTH) + "");
            //Calendar.MONTH=0 。所以加1才是真正的月份
            videoInfo.setMonth((instance.get(Calendar.MONTH) + 1) + "");
        }
        videoInfo.setResourcePath(funnydubResultView.getResourceUrl());
        CylafenCoreStorageSpace cylafenStorageSpace = FunnydubModuleService.getInstance().iStorage();
        try {

            String digitalBookAppId = FunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookAppId();
            // The file is read from the temp directory joined with the book app ID and a fixed
            // file name. An absent or unparsable file leads to an empty list or the catch block.
            String resultPath = cylafenStorageSpace.getStringFromPath(cylafenStorageSpace.getTempDir()
                    + File.separator
                    + digitalBookAppId
                    + "file_not_publish_video_info.txt");
            List<FunnydubVideoInfo> videoInfos = new Gson().fromJson(resultPath, new TypeToken<List<FunnydubVideoInfo>>() {
            }.getType());
            if (videoInfos != null) {
                boolean isSame = false;
                // The loop walks backwards so that removing index i does not shift the entries
                // still to be checked.
                for (int i = videoInfos.size() - 1; i >= 0; i--) {
                    FunnydubVideoInfo info = videoInfos.get(i);
                    // The same ID with the same time means this exact save is already stored, so
                    // nothing is written and no toast is shown. The same ID with a different time
                    // drops the older entry, so at most one entry per ID remains.
                    if (info.getID().equals(videoInfo.getID())) {
                        if (videoInfos.get(i).getTime().equals(videoInfo.getTime())) {
                            isSame = true;
                            break;
                        } else {
                            videoInfos.remove(i);
                        }
                    }
                }
                if (isSame) {
                    return;
                }
            } else {
                videoInfos = new ArrayList<>();
            }
            // Removing the draft first keeps a video out of both lists at once.
            clearDraft(videoInfo);
            // Inserting at index 0 keeps the newest save first.
            videoInfos.add(0, videoInfo);
            cylafenStorageSpace.saveStringtoPath(new Gson().toJson(videoInfos), File.separator + digitalBookAppId + "file_not_publish_video_info.txt");
            ToastUtil.ToastString(funnydubResultView.getApplicationContext(), "保存成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every entry with this video's ID from the uncomposed draft file and rewrites that
     * file.
     */
    private void clearDraft(FunnydubVideoInfo videoInfo) {
        CylafenCoreStorageSpace cylafenStorageSpace = FunnydubModuleService.getInstance().iStorage();
        try {
            String digitalBookAppId = FunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookAppId();
            String resultPath = cylafenStorageSpace.getStringFromPath(cylafenStorageSpace.getTempDir()
                    + File.separator
                    + digitalBookAppId
                    + "file_not_compose_video_info.txt");
            List<FunnydubVideoInfo> videoInfos = new Gson().fromJson(resultPath, new TypeToken<List<FunnydubVideoInfo>>() {
            }.getType());
            // Matching is by ID alone, unlike the save path, so all drafts of the video are
            // removed whatever their time.
            if (videoInfos != null && videoInfos.size() > 0) {
                for (int i = videoInfos.size() - 1; i >= 0; i--) {
                    FunnydubVideoInfo info = videoInfos.get(i);
                    if (info.getID().equals(videoInfo.getID())) {
                        videoInfos.remove(i);
                    }
                }

            }
            cylafenStorageSpace.saveStringtoPath(new Gson().toJson(videoInfos), File.separator + digitalBookAppId + "file_not_compose_video_info.txt");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeVideoInfoFromNotPublish(FunnydubVideoInfo videoInfo) {
        // Called after a successful publish. It deletes every entry with the video's ID from the
        // unpublished file.
        CylafenCoreStorageSpace cylafenStorageSpace = FunnydubModuleService.getInstance().iStorage();
        try {
            CylafenCoreDigitalBook coreDigitalBook = FunnydubModuleService.getInstance().iDigitalBooks();
            // Without a digital book there is no app ID to name the file, so nothing is changed.
            if (coreDigitalBook == null) return;
            String digitalBookAppId = coreDigitalBook.getDigitalBookAppId();
            String resultPath = cylafenStorageSpace.getStringFromPath(cylafenStorageSpace.getTempDir()
                    + File.separator
                    + digitalBookAppId
                    + "file_not_publish_video_info.txt");
            List<FunnydubVideoInfo> videoInfos = new Gson().fromJson(resultPath, new TypeToken<List<FunnydubVideoInfo>>() {
            }.getType());
            if (videoInfos != null && videoInfos.size() > 0) {
                for (int i = videoInfos.size() - 1; i >= 0; i--) {
                    FunnydubVideoInfo info = videoInfos.get(i);
                    if (info.getID().equals(videoInfo.getID())) {
                        videoInfos.remove(i);
                    }
                }
            }
            // The file is rewritten only when it could be parsed into a list, so a missing or
            // unreadable file stays as it is.
            if (videoInfos != null) {
                cylafenStorageSpace.saveStringtoPath(new Gson().toJson(videoInfos), File.separator + digitalBookAppId + "file_not_publish_video_info.txt");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
