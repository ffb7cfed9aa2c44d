/*
 * Supplies the default layout, its RecyclerView id and two close actions for the abstract share
 * dialog.
 */
package cn.sharesdk.onekeyshare.third;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.king.librarys.R;

/**
 * 默认UI界面
 *
 */
public class ShareDefaultDialog extends ShareAbstractDialog {
    public ShareDefaultDialog(Context context){
        super(context);
    }

    public ShareDefaultDialog(Context context, SharePlatformClick sharePlatformClick) {
        super(context, sharePlatformClick);
    }

    /**
     * The layout must contain share_recyclerView, dialog_layout and share_cancel, since create and
     * onViewCreated look them up by id.
     */
    @Override
    public int getUserLayoutId() {
        return R.layout.share_dialog_default;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.share_recyclerView;
    }

    /**
     * A tap on the dialog_layout view only dismisses the dialog. The cancel text both dismisses it
     * and broadcasts.
     */
    @Override
    public void onViewCreated(ViewGroup onView) {
        onView.findViewById(R.id.dialog_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissShare();
            }
        });
        ((TextView)onView.findViewById(R.id.share_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel also broadcasts "com.zalrino.dismiss", so receivers elsewhere can react
                // to the close.
                dismissShare();
                // 关闭弹窗
                v.getContext().sendBroadcast(new Intent("com.zalrino.dismiss"));
            }
        });
    }

}
