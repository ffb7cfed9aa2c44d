/*
 * Bottom-sheet dialog for getting a profile picture, either from the camera or from the gallery.
 * Either way TakePhoto crops it square into a new jpg under the storage temp directory, in an img
 * folder named by the current time. Cancel, or a tap on the background, closes the sheet. It
 * implements LoadingInterface, so it is shown and closed through those calls; the message text is
 * not used. One dialog field holds the current sheet, and each show builds a new one.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.CropOptions;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.cylafen.kinsun.core.loading.LoadingInterface;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;

import java.io.File;

/**
 * 拍照弹窗
 */
public class PersonInfoCrapDialog implements LoadingInterface {
    /**
     * Current sheet; null when none was built, after hide or dismiss, or when the context was not
     * a live Activity.
     */
    Dialog dialog;
    TakePhoto takePhoto;

    public PersonInfoCrapDialog(TakePhoto takePhoto){
       this.takePhoto = takePhoto;
    }

    public void showDialog(Context context, String msg, boolean once) {
        // With once set, a showing sheet is closed first; without it, the field is simply
        // overwritten by the new dialog.
        if (once) {
            hideDialog();
        }
         dialog = new Dialog(context,
                R.style.Person_BottomDialogStyle);
        CylafenCoreStatusBarColor.StatusBarDialogTransparent(dialog);  //dialog 全屏
        View view = LayoutInflater.from(context).inflate(
                R.layout.person_dialog_takephoto_head, null,false); //获取dialog 布局
        View dialogLayout = view.findViewById(R.id.dialog_layout);
        //设置button及监听事件
        TextView select_imgage = (TextView) view.findViewById(R.id.select_imgage);
        TextView take_photo = (TextView)view.findViewById(R.id.take_photo);
        TextView cancel = (TextView)view.findViewById(R.id.cancel);

        // The sheet is dismissed before the camera starts, so it is not left under the camera
        // screen.
        take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                // The name uses the current milliseconds, for example 123 becomes img/123.jpg
                // under the temp dir; mkdirs creates the img folder on first use.
                File file=new File(PersonModuleService.getInstance().iStorage().getTempDir(), "/img/"+System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists())file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                CropOptions.Builder builder = new CropOptions.Builder();
                // 800 by 800 sets a 1:1 ratio for the crop box, not an output size.
                builder.setAspectX(800).setAspectY(800);
                builder.setWithOwnCrop(true);//设置 自带剪切工具
                takePhoto.onPickFromCaptureWithCrop(imageUri,builder.create());  //拍照并裁剪
            }
        });
        select_imgage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                File file=new File(PersonModuleService.getInstance().iStorage().getTempDir(), "/img/" +System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists())file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                CropOptions.Builder builder = new CropOptions.Builder();
                builder.setAspectX(800).setAspectY(800);
                builder.setWithOwnCrop(true);//设置 自带剪切工具
                takePhoto.onPickFromGalleryWithCrop(imageUri,builder.create());   //从相册选取并裁剪
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        // The outer layout fills the screen, so a tap outside the buttons closes the sheet.
        dialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        dialog.setContentView(view);
        // The sheet is shown only on an Activity that is not finishing; otherwise the field is
        // cleared. Exceptions from show are caught and ignored.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            try {
                if (!dialog.isShowing()) dialog.show();
            } catch (Throwable e) {
            }
        } else dialog = null;
    }

    @Override
    public void showDialog(Context context, String msg) {
       // The interface call always closes any earlier sheet before showing a new one.
       showDialog(context,msg,true);
    }

    @Override
    public void hideDialog() {
        // Only a showing sheet is hidden and cleared; one that is not showing stays in the field.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.hide();
                dialog = null;
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public void dismissDialog() {
        try {
            // Unlike hideDialog, this dismisses and clears the field even when the sheet is not
            // showing.
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Throwable t) {
        }
    }
}
