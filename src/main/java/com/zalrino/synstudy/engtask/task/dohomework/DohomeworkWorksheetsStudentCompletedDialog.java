/*
 * Lists the classmates who finished the task in a modal dialog, using the entity list and the
 * systemTime passed to the constructor. The view is built once on the first showDialog. At that
 * point the title count is fixed and the adapter is attached, and later calls only show the dialog
 * again. Each row shows a completion time relative to systemTime, the student's name, and a
 * circular avatar. The avatar falls back to a bundled icon when the image string contains the
 * default_img_zero resource text.
 */
package com.zalrino.synstudy.engtask.task.dohomework;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.dohomework.entity.DohomeworkWorkClassEntity;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.loading.LoadingInterface;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;

import java.util.ArrayList;

/**
 * 同学们一共完成了多少任务的dialog
 */

public class DohomeworkWorksheetsStudentCompletedDialog implements LoadingInterface {

    private ArrayList<DohomeworkWorkClassEntity> entities;

    private Dialog dialog;

    private long systemTime;

    /**
     * Package-private, so only classes in this package create it; the list is kept by reference,
     * not copied.
     */
    DohomeworkWorksheetsStudentCompletedDialog(ArrayList<DohomeworkWorkClassEntity> entities,long systemTime){
        this.entities = entities;
        this.systemTime = systemTime;
    }

    @Override
    public void showDialog(Context context, String msg) {
        if(dialog==null){
            View view = LayoutInflater.from(context).inflate(
                    R.layout.dohomework_worksheets_dialog_completed, null, false);
            dialog = new Dialog(context, R.style.Cylafen_Core_CustomDialog);
            ImageView close = (ImageView) view.findViewById(R.id.dohomework_worksheets_close);
            TextView title = (TextView) view.findViewById(R.id.dialog_title);
            ListView listView = (ListView) view.findViewById(R.id.dialog_listview);
            // The count comes from the list size at build time, and a null list counts as 0; for
            // example 5 entries give "已有5位小伙伴完成任务".
            title.setText(String.format("已有%d位小伙伴完成任务",entities == null ? 0 : entities.size()));
            close.setOnClickListener(v -> {
                dismissDialog();
            });
            // With a null list no adapter is attached, so the dialog shows only the title and an
            // empty list.
            if(entities!=null){
                listView.setAdapter(new BaseDataViewAdapter<DohomeworkWorkClassEntity>(context,entities) {

                    @Override
                    protected View setItemView(int position, View view) {
                        // Passing the recycled view lets loadContentView reuse it instead of
                        // inflating a new row each time.
                        View view1 = loadContentView(view, R.layout.dohomework_worksheets_dialog_completed_item);
                        TextView dialog_item_time = (TextView) BaseViewHolder.get(view1, R.id.dialog_item_time);
                        TextView dialog_item_name = (TextView) BaseViewHolder.get(view1, R.id.dialog_item_name);
                        SimpleDraweeView dialog_item_image = (SimpleDraweeView) BaseViewHolder.get(view1, R.id.dialog_item_image);
                        // Rows read the held list at bind time, so they follow its current
                        // contents while the title does not.
                        DohomeworkWorkClassEntity entity = entities.get(position);
                        // Time is measured against the stored systemTime, not the device clock.
                        dialog_item_time.setText(DohomeworkUtil.getDateDetail2(entity.DoDate,systemTime));
                        dialog_item_name.setText(entity.StuName);
                        String stuImg = entity.StuImg;
                        // A new circular hierarchy is built for every bound row, because recycled
                        // rows also get setHierarchy again.
                        RoundingParams params = new RoundingParams();
                        params.setRoundAsCircle(true);
                        GenericDraweeHierarchy build = GenericDraweeHierarchyBuilder.newInstance(context.getResources()).setRoundingParams(params).build();
                        dialog_item_image.setHierarchy(build);
                        // Image strings containing the default marker use the local head icon; all
                        // others load as a URI.
                        if(stuImg.contains(context.getString(R.string.default_img_zero))){
                            dialog_item_image.setImageResource(R.drawable.dohomework_worksheets_icon_head);
                        }else{
                            dialog_item_image.setImageURI(stuImg);
                        }
                        return view1;
                    }
                });
            }
            // Content is set only after the title, close listener and adapter are ready.
            dialog.setContentView(view);
        }
        if(!dialog.isShowing()&&context!=null){
            CylafenCoreStatusBarColor.StatusBarDialogTransparent(dialog);
            dialog.show();
        }
    }

    @Override
    public void dismissDialog() {
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void hideDialog() {
        if(dialog!=null&&dialog.isShowing()){
            dialog.hide();
        }
    }


}
