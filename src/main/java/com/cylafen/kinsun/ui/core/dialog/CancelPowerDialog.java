/*
 * Shows a configurable confirm dialog that reuses the cancel-login layout with a message and
 * button labels from the caller. showDialog stores the type, inflates and sizes the view, fills
 * the texts in initView, styles the window and shows it. The stored type decides which event the
 * confirm button posts, so showDialog must run before any click.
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

import com.cylafen.zalrino.ui.core.R;
import com.cylafen.kinsun.core.util.EventMessage;
import com.cylafen.kinsun.ui.core.util.EventBusUtils;
import com.cylafen.kinsun.ui.core.util.ScreenUtil;

public class CancelPowerDialog extends Dialog implements
		android.view.View.OnClickListener {
	private TextView tvCancle, tvSure;
	private Context context;
	private int type;
	private TextView tvPrivateInfo;
	private String info;

	public CancelPowerDialog(Context context) {
		super(context, R.style.MyDialog);
		this.context = context;
	}

	public void showDialog(int type, String info, String cancle, String sure) {
		this.type = type;
		View view = View.inflate(context,
				R.layout.dialog_toast_cancel_login_layout, null);
		// Width is 85% of the screen and height is three quarters of that, so a 1000 px screen
		// gives 850 × 637, with integer division dropping the .5.
		int width = ScreenUtil.getScreenWidth(context) * 85 / 100;
		int height = width * 3 / 4;
		setContentView(view, new ViewGroup.LayoutParams(width, height));
		initView(info, cancle, sure);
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
				// Consumes back key events with a repeat count of zero, so a normal back press
				// never reaches the dialog's default back handling.
				return keyCode == KeyEvent.KEYCODE_BACK
						&& event.getRepeatCount() == 0;
			}
		});
	}

	@SuppressLint("CutPasteId")
	public void initView(String info, String cancle, String sure) {
		tvCancle = (TextView) findViewById(R.id.tvCancle);
		tvCancle.setOnClickListener(this);
		tvCancle.setText(cancle);
		tvSure = (TextView) findViewById(R.id.tvSure);
		tvSure.setOnClickListener(this);
		tvSure.setText(sure);
		// The inflated layout must contain tvPrivateInfo, or this lookup returns null and setText
		// throws.
		tvPrivateInfo = (TextView) findViewById(R.id.tvPrivateInfo);
		tvPrivateInfo.setText(info);
	}

	@Override
	public void onClick(View v) {
		// Every click closes the dialog. On confirm, type 1 posts 2005, the same code as the login
		// dialog, type 3 posts 2006, and any other type posts nothing.
		this.dismiss();
		int id = v.getId();
		if (id == R.id.tvSure) {
			if (type == 1) {
				EventBusUtils.post(new EventMessage<String>(2005));
			} else if (type == 3) {
				EventBusUtils.post(new EventMessage<String>(2006));
			}

		}

	}

}
