/*
 * Sets up the preview video player. The constructor turns the video location into a proxy URL
 * under the resource directory, attaches the activity as player event listener and this object as
 * receiver listener, adds five overlay covers and starts playback. configChange resizes the view
 * for the orientation and stores it in the group values.
 */
package com.zalrino.synstudy.english.function.preview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.zalrino.synstudy.english.function.preview.logic.PreviewModuleService;
import com.zalrino.synstudy.english.function.preview.player.CloseCover;
import com.zalrino.synstudy.english.function.preview.player.CompleteCover;
import com.zalrino.synstudy.english.function.preview.player.ControllerCover;
import com.zalrino.synstudy.english.function.preview.player.ErrorCover;
import com.zalrino.synstudy.english.function.preview.player.LoadingCover;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.cylafen.zalrino.media.internal.PlayerBaseUtill;

public class PreviewPlayControl implements OnReceiverEventListener {
    private BaseVideoView previewVideo;
    private PreviewPlayActivity activity;
    /**
     * Two dp in pixels, used as the video margin in portrait.
     */
    private int margin;
    private ReceiverGroup receiverGroup = new ReceiverGroup();

    PreviewPlayControl(PreviewPlayActivity activity,
                       BaseVideoView previewVideo, String videoLoc)
    {
        this.previewVideo = previewVideo;
        this.activity =activity;
        Context context =activity.getApplicationContext();
        margin = PreviewUtil.dip2px(context, 2f);

        PlayerBaseUtill videoUtil=PlayerBaseUtill.getInstance();
        // The video location is replaced with its proxy URL from PlayerBaseUtill, based on the
        // module's resource directory, before the data source is built.
        videoLoc = videoUtil
                .getProxy(PreviewModuleService.getInstance().iStorage().getResourceDir().getPath(),videoLoc)
                .getProxyUrl(videoLoc);
        DataSource dataSource = new DataSource(videoLoc);
        //数据设置
        previewVideo.setOnPlayerEventListener(activity);
        previewVideo.setOnReceiverEventListener(this);
        //添加覆盖层
        receiverGroup.addReceiver("close_cover",new CloseCover(context));
        receiverGroup.addReceiver("loading_cover",new LoadingCover(context));
        receiverGroup.addReceiver("controller_cover",new ControllerCover(context));
        receiverGroup.addReceiver("complete_cover",new CompleteCover(context));
        receiverGroup.addReceiver("error_cover",new ErrorCover(context));
        // The group and listeners are set before setDataSource and start, so the covers get events
        // from the first moment of playback.
        previewVideo.setReceiverGroup(receiverGroup);
        previewVideo.setDataSource(dataSource);
        previewVideo.start();
    }

    public void configChange(Configuration newConfig) {
        boolean isLandscape = newConfig.orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)previewVideo.getLayoutParams();
        // Landscape fills the parent with no margins.
        if (isLandscape){
            layoutParams.width=RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height=RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.setMargins(0,0,0,0);
        }else{
            // Portrait width is the screen width minus both margins, with a 16:9 height using
            // integer maths: 1080 px and a 6 px margin give 1068 by 600.
            layoutParams.width=activity.getResources().getDisplayMetrics().widthPixels-margin*2;
            layoutParams.height=(layoutParams.width)*9/16;
            layoutParams.setMargins(margin,margin,margin,margin);
        }
        previewVideo.setLayoutParams(layoutParams);
        // Stored in the group values so the covers can read the current orientation.
        receiverGroup.getGroupValue().putBoolean("isLandscape", isLandscape);
    }

    public void startPlay(){
        previewVideo.start();
    }

    public void stopPlay() {
        previewVideo.stop();
    }

    public void resumePlay(){
        previewVideo.resume();
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

}
