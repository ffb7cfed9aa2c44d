/*
 * Shows a modal confirm dialog for cancelling a login. showDialog inflates and sizes the layout,
 * wires both buttons in initView, styles the window and then shows it. Either button closes the
 * dialog, and only the confirm button posts event code 2005 on the event bus for other code to act
 * on. Touches outside the dialog and plain back presses do not close it.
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

public class CancelLoginDialog extends Dialog implements
		android.view.View.OnClickListener {
	private TextView tvCancle, tvSure;
	private Context context;

	public CancelLoginDialog(Context context) {
		super(context, R.style.MyDialog);
		this.context = context;
	}

	public void showDialog() {
		View view = View.inflate(context,
				R.layout.dialog_toast_cancel_login_layout, null);
		// Width is 80% of the screen and height is three quarters of that, so a 1080 px wide
		// screen gives 864 × 648.
		int width = ScreenUtil.getScreenWidth(context) * 80 / 100;
		int height = width * 3 / 4;
		setContentView(view, new ViewGroup.LayoutParams(width, height));
		// initView must run after setContentView, because it looks up the buttons in the inflated
		// content.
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
				// Returns true for back key events with no repeat, which covers a normal press and
				// release, so they are consumed before the dialog's default back handling.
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
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the id is checked, so the cancel button needs no branch
		// of its own.
		this.dismiss();
		int id = v.getId();
		if (id == R.id.tvSure) {
			EventBusUtils.post(new EventMessage<String>(2005));
		}
	}

}
