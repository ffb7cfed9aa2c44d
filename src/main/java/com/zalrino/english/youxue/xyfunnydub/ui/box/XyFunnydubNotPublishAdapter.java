/*
 * Lists the user's own unpublished dubs (type 1) or drafts (type 2) for the owner's sub view. Each
 * row shows a date, a cover image decrypted with the digital book key, and a title. Type 1 rows
 * also show a score icon and a publish action. setDelete switches every row into a selection mode,
 * where taps toggle each item's select flag and the selected/total count is sent back to the view.
 * deleteDatas then drops the selected items and writes the remaining list as JSON to the file for
 * that type.
 */
package com.zalrino.english.youxue.xyfunnydub.ui.box;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.zalrino.english.R;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoInfo;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubAppCipher;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubModuleService;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;

import java.io.File;
import java.util.List;

public class XyFunnydubNotPublishAdapter extends RecyclerView.Adapter implements XyFunnydubOwnDubInterface {

    private XyFunnydubOwnDubSubView xyFunnydubOwnDubSubView;
    private Context context;
    private List<XyFunnydubVideoInfo> datas;
    /**
     * Fixed per adapter instance: it picks the row layout, the row tap target and the file that
     * deleteDatas saves to.
     */
    private int type = 1;//type   1：未发布视频 2：草稿视频

    /**
     * Read once in the constructor and used to decrypt every cover image.
     */
    private String secretKey;

    /**
     * True while rows show checkboxes instead of actions; it changes only through setDelete.
     */
    private boolean isDelete;

    public XyFunnydubNotPublishAdapter(XyFunnydubOwnDubSubView xyFunnydubOwnDubSubView, List<XyFunnydubVideoInfo> datas, int type){
        this.xyFunnydubOwnDubSubView = xyFunnydubOwnDubSubView;
        // The view passed in must be an XyFunnydubOwnDubSubFragment, or this cast throws.
        this.context = ((XyFunnydubOwnDubSubFragment)xyFunnydubOwnDubSubView).getContext();
        this.datas = datas;
        this.type = type;

        secretKey = XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookSecretKey();
    }

    public List<XyFunnydubVideoInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<XyFunnydubVideoInfo> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    public void deleteDatas(){
        // Walks backwards so removing an index does not shift items still to be checked. For
        // example, with A, B and C where B and C are selected, i=2 removes C and then i=1 removes
        // B.
        for (int i = datas.size()-1; i >= 0; i--){
            XyFunnydubVideoInfo info = datas.get(i);
            if (info.isSelect()){
                datas.remove(i);
            }
        }

        CylafenCoreStorageSpace storageSpace = XyFunnydubModuleService.getInstance().iStorage();

        // Only types 1 and 2 are saved. The path is a separator, the app id and the file name, so
        // each app id gets its own file.
        if (type == 1){
            String str = new Gson().toJson(datas);
            storageSpace.saveStringtoPath(str, File.separator + XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookAppId() + "yx_file_not_publish_video_info.txt");
        }else if (type == 2){
            String str = new Gson().toJson(datas);
            storageSpace.saveStringtoPath(str, File.separator + XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookAppId() + "yx_file_not_compose_video_info.txt");
        }

        notifyDataSetChanged();
    }

    public void setDelete(boolean isDelete){
        // With no list, the call returns before the mode changes.
        if(datas == null)return;
        this.isDelete = isDelete;
        // Leaving delete mode clears every selection. Entering it reports the current count at
        // once.
        if (!isDelete)
            for (XyFunnydubVideoInfo info : datas){
                info.setSelect(false);
            }
        else
            xyFunnydubOwnDubSubView.setDeleteNum(getSelectNum(), getItemCount());
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new XyFunnydubOwnDubViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final XyFunnydubOwnDubViewHolder viewHolder = (XyFunnydubOwnDubViewHolder) holder;
        final XyFunnydubVideoInfo data = datas.get(position);

        // Only the first row shows the top spacer; every row sets the visibility because holders
        // are reused.
        if (position == 0){
            viewHolder.space.setVisibility(View.VISIBLE);
        }else {
            viewHolder.space.setVisibility(View.GONE);
        }

        // Any exception while binding is only printed, so a failing row can stay partly filled.
        try {
            viewHolder.tv_day.setText(data.getDay());
            viewHolder.tv_month.setText(data.getMonth() + "月");

            // The cover path uses each item's own resource path, not the screen's. The decrypted
            // copy is loaded as a file URI.
            String coverPath = data.getResourcePath() + data.getVideoNumber() + File.separator + data.getVideoCover();
            String decryptPath = XyFunnydubAppCipher.getDecryptedPath(context, "xyfunnydub", coverPath, secretKey);
            viewHolder.sdv_video_img.setImageURI(Uri.parse("file://" + decryptPath));

            viewHolder.tv_title.setText(data.getVideoTitle());

            viewHolder.ib_check.setSelected(data.isSelect());

            if (type == 1){
                int icon = R.drawable.xyfunnydub_item_owndub_onestar;
                // Score bands: 90 and up shows four stars, 80–89 three, 60–79 two, and below 60
                // one. For example, a score of 85 shows three stars.
                if(data.getScore() >= 90){
                    icon = R.drawable.xyfunnydub_item_owndub_fourstar;
                }else if(data.getScore() >= 80){
                    icon = R.drawable.xyfunnydub_item_owndub_threestar;
                }else if(data.getScore() >= 60){
                    icon = R.drawable.xyfunnydub_item_owndub_twostar;
                }
                viewHolder.iv_score.setBackgroundResource(icon);

                viewHolder.tv_share.setVisibility(View.VISIBLE);
                viewHolder.tv_share.setText("发布");
                viewHolder.tv_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xyFunnydubOwnDubSubView.doPublish(data);
                    }
                });

                // Normal mode shows the divider lines and the publish action. Delete mode hides
                // them, shows the checkbox and uses the selected background.
                if (!isDelete){
                    viewHolder.line_left.setVisibility(View.VISIBLE);
                    viewHolder.line_right.setVisibility(View.VISIBLE);
                    viewHolder.tv_share.setVisibility(View.VISIBLE);
                    viewHolder.ib_check.setVisibility(View.GONE);
                    viewHolder.prl_down.setBackgroundResource(R.drawable.xyfunnydub_item_owndub_down_bg);

                }else {
                    viewHolder.line_left.setVisibility(View.GONE);
                    viewHolder.line_right.setVisibility(View.GONE);
                    viewHolder.tv_share.setVisibility(View.GONE);
                    viewHolder.ib_check.setVisibility(View.VISIBLE);
                    viewHolder.prl_down.setBackgroundResource(R.drawable.xyfunnydub_item_owndub_down_bg_secleted);

                    viewHolder.ib_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles the view state and the item's select flag together, then
                            // reports the new selected/total count.
                            if (!data.isSelect()){
                                v.setSelected(true);
                                data.setSelect(true);
                            }else {
                                v.setSelected(false);
                                data.setSelect(false);
                            }
                            xyFunnydubOwnDubSubView.setDeleteNum(getSelectNum(), getItemCount());
                        }
                    });
                }

            }else {
                // INVISIBLE keeps the score icon's space, so the layout does not shift, while GONE
                // removes the share and line views.
                viewHolder.tv_share.setVisibility(View.GONE);
                viewHolder.iv_score.setVisibility(View.INVISIBLE);
                viewHolder.line_left.setVisibility(View.GONE);
                viewHolder.line_right.setVisibility(View.GONE);

                if (!isDelete) {
                    viewHolder.ib_check.setVisibility(View.GONE);
                    viewHolder.prl_down.setBackgroundResource(R.drawable.xyfunnydub_item_owndub_down_bg);
                }else{
                    viewHolder.ib_check.setVisibility(View.VISIBLE);
                    viewHolder.prl_down.setBackgroundResource(R.drawable.xyfunnydub_item_owndub_down_bg_secleted);

                    viewHolder.ib_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!data.isSelect()){
                                v.setSelected(true);
                                data.setSelect(true);
                            }else {
                                v.setSelected(false);
                                data.setSelect(false);
                            }
                            xyFunnydubOwnDubSubView.setDeleteNum(getSelectNum(), getItemCount());
                        }
                    });
                }
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In delete mode a row tap acts as a checkbox tap, so both toggle the same
                    // way.
                    if (isDelete){
                        viewHolder.ib_check.performClick();

                    }else {
                        if (type == 1){
                            xyFunnydubOwnDubSubView.toNotPublishedVideoDetail(data);
                        }else {
                            xyFunnydubOwnDubSubView.toDub(data);
                        }
                    }
                }
            });
        }catch (Exception e){
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        if(datas == null) {
            return 0;
        }
        return datas.size();
    }

    /**
     * Counts selected items for the "selected/total" display; a null list gives 0.
     */
    private int getSelectNum(){
        if (datas == null){
            return 0;
        }
        int num = 0;
        for (XyFunnydubVideoInfo info : datas){
            if (info.isSelect()){
                num++;
            }
        }
        return num;
    }
}
