/*
 * Builds and shows a coupon dialog for the end-of-assignment report, hosted by the
 * AssignmentMainActivity passed in as context. doYHDialog picks one of three layouts from an
 * integer type, fills in the coupon price, and wires the use and back buttons. The use button
 * leads to doUseYh, which checks the coupon's end date, or to doAgain, which reruns the assignment
 * through EndAssignmentReportFragment. Every button closes the dialog through the shared static
 * dismissDialog helper.
 */
package com.king.sysclearning.english.sunnytask.assignment;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.king.sysclearning.english.sunnytask.assignment.entity.AssignmentParamEntity;
import com.king.sysclearning.english.sunnytask.assignment.entity.AssignmentYHMessageEntity;
import com.king.sysclearning.english.sunnytask.assignment.logic.AssignmentMethodService;
import com.sz.syslearning.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.ViewHolder;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.Date;

public class EndAssignmentReportDialog {
	AssignmentMainActivity assignmentMainActivity;
	AssignmentParamEntity paramEntity;
	String lastOnlyKeyValue;
	public EndAssignmentReportDialog(Context context, AssignmentParamEntity paramEntity, String lastOnlyKeyValue){
		// The context must be an AssignmentMainActivity, or this cast throws ClassCastException.
		this.assignmentMainActivity = (AssignmentMainActivity)context;
		this.paramEntity = paramEntity;
		this.lastOnlyKeyValue = lastOnlyKeyValue;
	}
	void doYHDialog(int iYHType, final AssignmentYHMessageEntity yh){
		AlertDialog.Builder builder = new AlertDialog.Builder(assignmentMainActivity, R.style.Cylafen_Core_CustomDialog);
		final AlertDialog dialog = builder.create();
		// The dialog was just created and is not showing yet, so this call finds isShowing false
		// and does nothing.
		EndAssignmentReportDialog.dismissDialog(dialog);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		// The dialog is shown before any content exists; the inflated layout is installed only by
		// setContentView after the switch.
		dialog.show();
		View dialogView = null;
		// Type 0 offers a retry, types 1 and 3 share the unused-coupon layout with a validity
		// line, and type 2 offers to use the coupon.
		switch(iYHType){
		case 0:
			dialogView = LayoutInflater.from(this.assignmentMainActivity).inflate(R.layout.activity_fuction_school_endssigment_dialog_tips_yh, null);
			Button btn_use = (Button)dialogView.findViewById(R.id.btn_use);
			HelperUtil.initSetText((TextView)dialogView.findViewById(R.id.tv_yh_content),yh.Price);
			btn_use.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismissDialog(dialog);
					// Closes the dialog first, then restarts the assignment with the stored key
					// and parameters.
					doAgain();
				}
			});
			dialogView.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dismissDialog(dialog);
				}
			});
			break;
		case 1:
		case 3:
			dialogView = LayoutInflater.from(this.assignmentMainActivity).inflate(R.layout.activity_fuction_school_endssigment_dialog_yh_unuse, null);
			Button btn_use1 = (Button)dialogView.findViewById(R.id.btn_use);
			((TextView)dialogView.findViewById(R.id.tv_yh_content)).setText(yh.Price + "");
			// The date range from AssignmentMethodService follows the validity label in the
			// layout.
			HelperUtil.initSetText((TextView)ViewHolder.findViewById(dialogView, R.id.valid_date), "有效期：" + AssignmentMethodService.getDateRange(yh));
			TextView tvTips = (TextView)ViewHolder.findViewById(dialogView, R.id.statetips);
			// The expired hint is written only when isOutDate is true; otherwise statetips keeps
			// its layout text.
			if(AssignmentMethodService.isOutDate(yh)){
				HelperUtil.initSetText(tvTips, "已过期");

			}
			btn_use1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					doUseYh(yh);
					dismissDialog(dialog);
				}
			});
			dialogView.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dismissDialog(dialog);
				}
			});
			break;
		case 2:
			dialogView = LayoutInflater.from(this.assignmentMainActivity).inflate(R.layout.activity_fuction_school_endssigment_dialog_yh, null);
			HelperUtil.initSetText((TextView)dialogView.findViewById(R.id.tv_yh_content),yh.Price);
			Button btn_use2 = (Button)dialogView.findViewById(R.id.btn_use);
			btn_use2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					doUseYh(yh);
					dismissDialog(dialog);
				}
			});
			dialogView.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dismissDialog(dialog);
				}
			});
			break;
		}
		dialog.setContentView(dialogView);
	}

	/**
	 * 使用优惠券
	 * @param yh
	 */
	protected void doUseYh(AssignmentYHMessageEntity yh) {
		try {
			// EndDate is expected in the form "/Date(1500000000000)/"; stripping both ends leaves
			// "1500000000000", which is parsed as epoch milliseconds.
			String sDate = yh.EndDate.replace("/Date(","");
			sDate = sDate.replace(")/","");
			Date endDate = new Date(Long.parseLong(sDate));
			// When the coupon's end date is before netTime, a toast is shown; otherwise the method
			// ends without further action.
			if(yh.netTime.after(endDate)){
				ToastUtil.ToastString(assignmentMainActivity, "获取优惠券已过期");
				return;
			}
		} catch (Exception e) {
			// Any failure, such as a null EndDate, non-numeric text or a null netTime, is
			// swallowed and the method returns silently.
			return;
		}
	}
	protected void doAgain(){
		// The false argument and the stored key are passed through unchanged to the fragment's
		// static doAgain.
		EndAssignmentReportFragment.doAgain(lastOnlyKeyValue,false, assignmentMainActivity,paramEntity);
	}
	private static void dismissDialog(AlertDialog dialog) {
		try {
			// Null or closed dialogs are skipped, so repeated calls are harmless; any exception is
			// printed rather than thrown.
			if (dialog != null && dialog.isShowing()) {
				dialog.cancel();
				dialog.dismiss();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
