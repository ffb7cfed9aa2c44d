/*
 * Shows a push promotion dialog built from the hosting AppMainActivity's entity: either an image
 * or a title-and-text block, depending on whether an image location is set. Each resume reports an
 * exposure for the push through AppActionDo. Tapping the image closes the dialog and opens the
 * push's target. If the host has no push data, the dialog closes itself and shows no view.
 */
package com.king.sysclearning.platform.app.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.platform.app.R;
import com.king.sysclearning.platform.app.net.AppActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.OwnPushInfoEntity;
import com.cylafen.kinsun.ui.core.util.OwnPushActive;

public class AppMainDialogFragment extends DialogFragment implements View.OnClickListener {
    AppMainActivity mAppMainActivity;
    OwnPushInfoEntity ownPushInfoEntity;

    public static AppMainDialogFragment newInstance() {
        AppMainDialogFragment appMainDialogFragment = new AppMainDialogFragment();
        return appMainDialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppMainActivity; any other context throws ClassCastException here.
        mAppMainActivity = (AppMainActivity) context;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // A transparent window background lets only the inflated layout itself show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        if (mAppMainActivity != null) {
            if (mAppMainActivity.getAppMainActivEntity() != null) {
                ownPushInfoEntity = mAppMainActivity.getAppMainActivEntity().getPushSet();
            }
        }
        // Without push data there is nothing to show, so the dialog closes and returns no view;
        // onResume then skips its report.
        if (ownPushInfoEntity == null) {
            dismiss();
            return null;
        }
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.app_activity_dialogfragment, null);
        SimpleDraweeView iv = (SimpleDraweeView) inflate.findViewById(R.id.iv);
        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        PercentRelativeLayout prl_text = (PercentRelativeLayout) inflate.findViewById(R.id.prl_text);
        // An empty image location selects the text block; otherwise only the image shows, so only
        // the image can receive the tap.
        if (TextUtils.isEmpty(ownPushInfoEntity.getLocationImg())) {
            tv_title.setText(ownPushInfoEntity.getPushTitle());
            tv_content.setText(ownPushInfoEntity.getPushContent());
            prl_text.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
        } else {
            iv.setImageURI(ownPushInfoEntity.getLocationImg());
            prl_text.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
        }
        ((ImageView) inflate.findViewById(R.id.iv_dismiss)).setOnClickListener(this);
        iv.setOnClickListener(this);
        return inflate;
    }

    /**
     * Sends the push's state to the server, "0" when b_read is true and "1" otherwise; both
     * callbacks ignore the outcome.
     */
    public void getReadOrExposure(boolean b_read) {
        new AppActionDo().setListener(new NetSuccessFailedListener() {

            @Override
            public void onSuccess(AbstractNetRecevier abstractNetRecevier, String pToastMessage, String pData) {

            }

            @Override
            public void onFailed(AbstractNetRecevier abstractNetRecevier, String pToastMessage, String pData) {

            }
        }).UpdateActivityState(ownPushInfoEntity.getInnerPushSetID(), b_read ? "0" : "1", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ownPushInfoEntity != null) {
            // Each resume counts as an exposure and is reported with b_read false.
            getReadOrExposure(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_dismiss) {
            dismiss();
        } else if (id == R.id.iv) {
            dismiss();
            OwnPushActive.goToward(mAppMainActivity, 0, ownPushInfoEntity, "1");
            // Push type 4 also opens the guide dialog after navigating.
            if(ownPushInfoEntity.getPushType()==4)
               mAppMainActivity.showGuideDialog();
        }
    }
}
