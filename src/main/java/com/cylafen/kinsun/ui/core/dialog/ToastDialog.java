/*
 * Shows a large dialog with two panels chosen by showType, where 1 shows privateLayout and 2 shows
 * privateInfoLayout. showServieDialog stores the type, inflates and sizes the view, wires five
 * text buttons in initView, styles the window and shows it. Each button reports its action as a
 * numeric event on the event bus instead of handling it here. Outside touches and plain back
 * presses do not close the window.
 */
package com.cylafen.kinsun.ui.core.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.cylafen.zalrino.ui.core.R;
import com.cylafen.kinsun.core.util.EventMessage;
import com.cylafen.kinsun.ui.core.util.EventBusUtils;
import com.cylafen.kinsun.ui.core.util.ScreenUtil;

public class ToastDialog extends Dialog implements
		android.view.View.OnClickListener {
	private Context context;
	private TextView tvCancle, tvSure, tvPrivate, tvAgreeMent, tvPrivateSure;
	private PercentRelativeLayout privateLayout, privateInfoLayout;
	private int showType;

	public ToastDialog(Context context) {
		super(context, R.style.MyDialog);
		this.context = context;
	}

	public void showServieDialog(int showType) {
		this.showType = showType;
		View view = View.inflate(context, R.layout.dialog_toast_layout, null);
		// The dialog is 90% of the screen width by 70% of its height, so a 1080 × 1920 screen
		// gives 972 × 1344.
		int width = ScreenUtil.getScreenWidth(context) * 90 / 100;
		int height = ScreenUtil.getScreenHeight(context) * 70 / 100;
		setContentView(view, new ViewGroup.LayoutParams(width, height));
		initView();
		windowDeploy(0, 0);
		setCanceledOnTouchOutside(false);
		this.show();
	}

	/**
	 * 设置窗口显示
	 */
	public void windowDeploy(int x, int y) {
		Window window = getWindow();
		window.setWindowAnimations(R.style.dialogWindowAnim); // 设置窗口弹出动画
		window.setBackgroundDrawableResource(R.color.vifrification); // 设置对话框背景
		WindowManager.LayoutParams wl = window.getAttributes();
		// 根据x，y坐标设置窗口需要显示的位置
		wl.x = x; // x小于0左移，大于0右移
		wl.y = y; // y小于0上移，大于0下移
		window.setAttributes(wl);
		setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode,
					KeyEvent event) {
				// Returning true for a non-repeated back event consumes both the press and the
				// release, so the dialog's default back handling does not run.
				return keyCode == KeyEvent.KEYCODE_BACK
						&& event.getRepeatCount() == 0;
			}
		});
	}

	@SuppressLint("CutPasteId")
	public void initView() {
		tvCancle = (TextView) findViewById(R.id.tvCancle);
		tvCancle.setOnClickListener(this);
		tvSure = (TextView) findViewById(R.id.tvSure);
		tvSure.setOnClickListener(this);
		tvPrivate = (TextView) findViewById(R.id.tvPrivate);
		tvPrivate.setOnClickListener(this);
		tvAgreeMent = (TextView) findViewById(R.id.tvAgreeMent);
		tvAgreeMent.setOnClickListener(this);
		tvPrivateSure = (TextView) findViewById(R.id.tvPrivateSure);
		tvPrivateSure.setOnClickListener(this);
		privateLayout = (PercentRelativeLayout) findViewById(R.id.privateLayout);
		privateInfoLayout = (PercentRelativeLayout) findViewById(R.id.privateInfoLayout);
		// Any showType other than 1 or 2 leaves both panels with whatever visibility the layout
		// file sets.
		if (showType == 1) {
			privateInfoLayout.setVisibility(View.GONE);
			privateLayout.setVisibility(View.VISIBLE);
		} else if (showType == 2) {
			privateInfoLayout.setVisibility(View.VISIBLE);
			privateLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Cancel (2001), confirm (2000) and tvPrivateSure (2004) close the dialog before posting.
		// tvPrivate (2003) and tvAgreeMent (2002) only post, so the dialog stays open.
		int id = v.getId();
		if (id == R.id.tvCancle) {
			this.dismiss();
			EventBusUtils.post(new EventMessage<String>(2001));
		} else if (id == R.id.tvSure) {
			this.dismiss();
			EventBusUtils.post(new EventMessage<String>(2000));
		} else if (id == R.id.tvPrivate) {
			EventBusUtils.post(new EventMessage<String>(2003));
		} else if (id == R.id.tvAgreeMent) {
			EventBusUtils.post(new EventMessage<String>(2002));
		} else if (id == R.id.tvPrivateSure) {
			this.dismiss();
			EventBusUtils.post(new EventMessage<String>(2004));
		}

	}

}
