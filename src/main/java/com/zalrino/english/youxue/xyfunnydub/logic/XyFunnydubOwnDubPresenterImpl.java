/*
 * Presenter behind the own-dub screen: it loads three lists for the view and publishes a local
 * dub. Published videos come from the server in pages of ten. Unpublished and uncomposed videos
 * are JSON arrays kept in per-app text files in the storage temp directory, parsed with Gson.
 * Publishing is a fixed chain of asynchronous steps: upload the composed video, then the cover
 * image, then post the record with both returned URLs, and on success drop the entry from the
 * unpublished file. The two URL fields carry results from one step to the next, and one loading
 * dialog is shown at the start and dismissed by whichever step ends the chain.
 */
package com.zalrino.english.youxue.xyfunnydub.logic;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubPublishedVideo;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubUploadDialogEntity;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubUploadEntity;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoInfo;
import com.zalrino.english.youxue.xyfunnydub.net.XyFunnydubActionDo;
import com.zalrino.english.youxue.xyfunnydub.ui.box.XyFunnydubOwnDubSubFragment;
import com.zalrino.english.youxue.xyfunnydub.ui.box.XyFunnydubOwnDubSubView;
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

public class XyFunnydubOwnDubPresenterImpl implements XyFunnydubOwnDubPresenter {

    /**
     * Receives every result of this presenter, whether refresh, loadFinished, loadFailed or
     * publishSuccess.
     */
    private XyFunnydubOwnDubSubView xyFunnydubOwnDubSubView;
    /**
     * Used both as the page size and as the multiplier that turns a page index into a server
     * offset.
     */
    private final int pageCount = 10;//每页个数
    /**
     * A single dialog instance is shared by the whole upload chain, so every exit of the chain
     * must dismiss it.
     */
    private DefaultDialogLoading loading = new DefaultDialogLoading();
    /**
     * Written by the cover-image upload callback and read when the server record is built in
     * callbackToBackstage.
     */
    private String imgUploadUrl;
    /**
     * Written by the video upload callback before the cover upload starts, and read later in
     * callbackToBackstage.
     */
    private String videoUploadUrl;
    private Context context;


    public XyFunnydubOwnDubPresenterImpl(XyFunnydubOwnDubSubView xyFunnydubOwnDubSubView) {
        this.xyFunnydubOwnDubSubView = xyFunnydubOwnDubSubView;
        // The view must be an XyFunnydubOwnDubSubFragment or this cast throws ClassCastException;
        // getActivity() returns null if the fragment is not attached yet.
        context = ((XyFunnydubOwnDubSubFragment) xyFunnydubOwnDubSubView).getActivity();
    }

    /**
     * 获取已发布的视频列表
     */
    @Override
    public void getPublishedVideoList(int pageIndex) {
        // The offset is pageIndex * pageCount, so pageIndex counts from 0: pageIndex 2 asks for 10
        // items starting at item 20.
        new XyFunnydubActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier absRecevier, String message, String action) {
                try {
                    // fromType parses the response for this action; any exception it throws is
                    // routed to loadFailed below.
                    List<XyFunnydubPublishedVideo> list = (List<XyFunnydubPublishedVideo>) absRecevier.fromType(action);
                    // A null or empty page tells the view there is no more data, instead of
                    // refreshing with an empty list.
                    if (list != null && list.size() > 0) {
                        xyFunnydubOwnDubSubView.refreshPublishedList(list,pageIndex);
                    } else {
                        xyFunnydubOwnDubSubView.loadFinished();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    xyFunnydubOwnDubSubView.loadFailed();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier absRecevier, String message, String action) {
                // Network or server failure; the view is told the same way as a parse failure.
                xyFunnydubOwnDubSubView.loadFailed();
            }

        }).GetVideoList(pageIndex * pageCount, pageCount, false);

    }

    /**
     * 获得未发布的视频列表
     */
    @Override
    public void getNotPublishVideoList() {
        CylafenCoreStorageSpace cylafenCoreStorageSpace = XyFunnydubModuleService.getInstance().iStorage();
        try {
            // Path is the temp dir, a separator, the book app id and a fixed file name, so each
            // app id has its own file; save and remove build the same name.
            String info = cylafenCoreStorageSpace.getStringFromPath(cylafenCoreStorageSpace.getTempDir() + File.separator + XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookAppId() + "yx_file_not_publish_video_info.txt");
            // Gson returns null for missing or empty content, which leads to loadFinished;
            // malformed JSON throws and leads to loadFailed.
            List<XyFunnydubVideoInfo> videoInfos = new Gson().fromJson(info, new TypeToken<List<XyFunnydubVideoInfo>>() {
            }.getType());
            if (videoInfos != null && videoInfos.size() > 0) {
                xyFunnydubOwnDubSubView.refreshNotPublishList(videoInfos);
            } else {
                xyFunnydubOwnDubSubView.loadFinished();
            }
        } catch (Exception e) {
            e.printStackTrace();
            xyFunnydubOwnDubSubView.loadFailed();
        }
    }

    /**
     * 获得未合成的视频列表
     */
    @Override
    public void getNotComposeVideoList() {
        CylafenCoreStorageSpace cylafenCoreStorageSpace = XyFunnydubModuleService.getInstance().iStorage();
        try {
            // Same read-and-parse steps as the unpublished list, but on a separate file that
            // nothing in this class writes.
            String info = cylafenCoreStorageSpace.getStringFromPath(cylafenCoreStorageSpace.getTempDir() + File.separator + XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookAppId() + "yx_file_not_compose_video_info.txt");
            List<XyFunnydubVideoInfo> videoInfos = new Gson().fromJson(info, new TypeToken<List<XyFunnydubVideoInfo>>() {
            }.getType());
            if (videoInfos != null && videoInfos.size() > 0) {
                xyFunnydubOwnDubSubView.refreshNotComposeList(videoInfos);
            } else {
                xyFunnydubOwnDubSubView.loadFinished();
            }
        } catch (Exception e) {
            e.printStackTrace();
            xyFunnydubOwnDubSubView.loadFailed();
        }

    }

    /**
     * 上传视频
     */
    @Override
    public void uploadVideo(Context context, XyFunnydubVideoInfo data, String videoImg) {
        // The dialog stays up until the server record is accepted or any step fails.
        loading.showDialog(context, "正在上传");
        // Step one uploads the local file at getComposeVideo(); assyncLocalFile starts it and the
        // result arrives in this callback.
        new PutObject(context, data.getComposeVideo(), new PutObjectCallback() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult, String uploadUrl) {
                // The URL must be stored before the next step, because callbackToBackstage reads
                // it from this field.
                videoUploadUrl = uploadUrl;
                uploadVideoImg(context, data, videoImg);
            }

            @Override
            public void onFailure(ClientException clientException, ServiceException serviceException, IOException e) {
                // A failed video upload ends the chain: the cover is not uploaded and the server
                // is not called.
                loading.dismissDialog();
                ToastUtil.ToastString(context, "上传失败，请重试");
            }

            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long progress, long total) {

            }

        }).assyncLocalFile();
    }

    /**
     * 上传视频封面图
     */
    private void uploadVideoImg(Context context, XyFunnydubVideoInfo data, String videoImg) {
        // Step two uploads the cover image at path videoImg; it runs only after the video upload
        // succeeded.
        new PutObject(context, videoImg, new PutObjectCallback() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult, String uploadUrl) {
                // Store the cover URL before building the record that reads it.
                imgUploadUrl = uploadUrl;
                callbackToBackstage(context, data);
            }

            @Override
            public void onFailure(ClientException clientException, ServiceException serviceException, IOException e) {
                loading.dismissDialog();
                ToastUtil.ToastString(context, "上传失败，请重试");
            }

            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long progress, long total) {

            }

        }).assyncLocalFile();
    }

    /**
     * 视频上传成功后回调
     */
    private void callbackToBackstage(Context context, XyFunnydubVideoInfo data) {
        // Step three builds the upload record from the app, user and book ids plus both stored
        // URLs and the dub's scores.
        CylafenCoreExtraService cylafenCoreExtraService = XyFunnydubModuleService.getInstance();
        XyFunnydubUploadEntity xyFunnydubUploadEntity = new XyFunnydubUploadEntity();
        xyFunnydubUploadEntity.setAppID(cylafenCoreExtraService.iDigitalBooks().getDigitalBookAppId());
        xyFunnydubUploadEntity.setUserId(cylafenCoreExtraService.iUser().getUserID());
        xyFunnydubUploadEntity.setBookID(cylafenCoreExtraService.iDigitalBooks().getBookID());
        // Fixed values for VersionType, State, VideoType and IsEnableOss are sent as they stand
        // for every publish.
        xyFunnydubUploadEntity.setVersionType(2);
        xyFunnydubUploadEntity.setVideoID(data.getID());
        xyFunnydubUploadEntity.setVideoNumber(data.getVideoNumber());
        xyFunnydubUploadEntity.setVideoFileId(videoUploadUrl);
        List<XyFunnydubUploadDialogEntity> dialogEntities = new ArrayList<>();
        // One dialog entry per child, carrying its dialogue number and score; getChildren() must
        // not return null here or the callback throws.
        for (int i = 0; i < data.getChildren().size(); i++) {
            XyFunnydubUploadDialogEntity xyFunnydubUploadDialogEntity = new XyFunnydubUploadDialogEntity();
            xyFunnydubUploadDialogEntity.setDialogueNumber(data.getChildren().get(i).getDialogueNumber());
            xyFunnydubUploadDialogEntity.setDialogueScore(data.getChildren().get(i).getScore());
            dialogEntities.add(xyFunnydubUploadDialogEntity);
        }
        xyFunnydubUploadEntity.setChildren(dialogEntities);

        xyFunnydubUploadEntity.setTotalScore(data.getScore());
        xyFunnydubUploadEntity.setVideoImageAddress(imgUploadUrl);
        xyFunnydubUploadEntity.setState(1);
        xyFunnydubUploadEntity.setVideoType(0);
        xyFunnydubUploadEntity.setIsEnableOss(1);

        new XyFunnydubActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier absRecevier, String message, String action) {
                // On success the dialog closes, the entry is removed from the unpublished file,
                // and only then is the view told through publishSuccess.
                loading.dismissDialog();
                ToastUtil.ToastString(context, "上传成功");
                removeVideoInfoFromNotPublish(data);
                xyFunnydubOwnDubSubView.publishSuccess(data);
            }

            @Override
            public void onFailed(AbstractNetRecevier absRecevier, String message, String action) {
                // A rejected record leaves the entry in the unpublished file; the uploaded files
                // stay on the storage service.
                loading.dismissDialog();
                ToastUtil.ToastString(context, "上传失败，请重试");
            }

        }).insertVideoInfo(xyFunnydubUploadEntity, false);
    }

    /**
     * 保存未发布的视频
     */
    @Override
    public void saveVideoInfoToNotPublish(XyFunnydubVideoInfo info) {
        // Calendar.MONTH counts from 0, hence the +1: in March get(MONTH) is 2 and the stored
        // month is "3".
        Calendar calendar = Calendar.getInstance();
        // The millisecond timestamp is the key removeVideoInfoFromNotPublish matches on, so
        // entries saved within the same millisecond share it.
        info.setTime(System.currentTimeMillis());
        info.setDay(calendar.get(Calendar.DAY_OF_MONTH) + "");
        info.setMonth((calendar.get(Calendar.MONTH) + 1) + "");
        // The resource path is taken from the view at save time.
        info.setResourcePath(xyFunnydubOwnDubSubView.getResourcePath());
        CylafenCoreStorageSpace cylafenCoreStorageSpace = XyFunnydubModuleService.getInstance().iStorage();
        try {
            String infoString = cylafenCoreStorageSpace.getStringFromPath(cylafenCoreStorageSpace.getTempDir() + File.separator + XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookAppId() + "yx_file_not_publish_video_info.txt");
            List<XyFunnydubVideoInfo> videoInfos = new Gson().fromJson(infoString, new TypeToken<List<XyFunnydubVideoInfo>>() {
            }.getType());
            // A missing or empty file parses to null, so the first save starts a new list.
            if (videoInfos == null) {
                videoInfos = new ArrayList<>();
            }
            videoInfos.add(info);
            // The whole list is serialized and rewritten on each save; it is not appended to the
            // file.
            String infoStr = new Gson().toJson(videoInfos);
            cylafenCoreStorageSpace.saveStringtoPath(infoStr, File.separator + XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookAppId() + "yx_file_not_publish_video_info.txt");
        } catch (Exception e) {
            // Errors are only printed; the view is not told and the entry is not saved.
            e.printStackTrace();
        }
    }

    /**
     * 从未发布中移除
     */
    @Override
    public void removeVideoInfoFromNotPublish(XyFunnydubVideoInfo info) {
        CylafenCoreStorageSpace cylafenCoreStorageSpace = XyFunnydubModuleService.getInstance().iStorage();
        try {
            String infoString = cylafenCoreStorageSpace.getStringFromPath(cylafenCoreStorageSpace.getTempDir() + File.separator + XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookAppId() + "yx_file_not_publish_video_info.txt");
            List<XyFunnydubVideoInfo> videoInfos = new Gson().fromJson(infoString, new TypeToken<List<XyFunnydubVideoInfo>>() {
            }.getType());
            if (videoInfos != null && videoInfos.size() > 0) {
                // Walking backwards keeps the lower, still unvisited indices stable after a
                // removal, and every entry with the same time is removed, duplicates included.
                for (int i = videoInfos.size() - 1; i >= 0; i--) {
                    if (videoInfos.get(i).getTime() == info.getTime()) {
                        videoInfos.remove(i);
                    }
                }
            }
            // Nothing is written when the file gave no list; a list emptied by removal is written
            // back as "[]".
            if (videoInfos != null) {
                String infoStr = new Gson().toJson(videoInfos);
                cylafenCoreStorageSpace.saveStringtoPath(infoStr, File.separator + XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookAppId() + "yx_file_not_publish_video_info.txt");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
