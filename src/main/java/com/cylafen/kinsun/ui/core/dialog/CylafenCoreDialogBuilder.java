/*
 * Builds a centred tip dialog entirely in code: a white, rounded vertical layout holding a title,
 * a message and a row of two buttons. The constructor creates every view, the title and buttons
 * hidden until a with* call gives them text. The fluent setters change text, listeners, cancel
 * rules and the entrance effect, and show() plays that effect after the window is displayed.
 * Effect and duration are read only in show(), so they must be set before it.
 */
package com.cylafen.kinsun.ui.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tip dialog with an optional title, a message and up to two buttons, built in code. Each with*
 * call returns the builder; a button is shown only when it has text.
 */
public class CylafenCoreDialogBuilder extends Dialog {

    /**
     * Fade-in length in milliseconds used when withDuration is never called.
     */
    private static final int DEFAULT_DURATION = 300;

    private final LinearLayout dialogLayout;
    private final TextView titleView;
    private final TextView messageView;
    private final Button button1;
    private final Button button2;
    /**
     * Null means no entrance effect; show() animates only for Fadein.
     */
    private CylafenCoreEffectstype effect = null;
    private int duration = DEFAULT_DURATION;

    public static CylafenCoreDialogBuilder getInstance(Context context) {
        return new CylafenCoreDialogBuilder(context);
    }

    public CylafenCoreDialogBuilder(Context context) {
        super(context);
        // Must run before setContentView below; Android throws when a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(context, 20);

        dialogLayout = new LinearLayout(context);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        // Bottom padding is half the rest, e.g. 20 dp at density 3 gives 60 px on three sides and
        // 30 px at the bottom.
        dialogLayout.setPadding(padding, padding, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 8));
        dialogLayout.setBackground(background);

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        // Hidden until withTitle gets non-empty text; the message, by contrast, starts visible
        // even while empty.
        titleView.setVisibility(View.GONE);
        dialogLayout.addView(titleView, matchWrap());

        messageView = new TextView(context);
        messageView.setTextColor(Color.parseColor("#666666"));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, padding / 2, 0, padding / 2);
        dialogLayout.addView(messageView, matchWrap());

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // button2 is added first so it sits on the left and button1 on the right; width 0 with
        // weight 1 gives each half the row, and a GONE button leaves the whole row to the other.
        button2 = newButton(context, Color.parseColor("#999999"));
        button1 = newButton(context, Color.parseColor("#1fb8ff"));
        buttons.addView(button2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        dialogLayout.addView(buttons, matchWrap());

        setContentView(dialogLayout);
        if (getWindow() != null) {
            // Replaces the theme's window background with a GradientDrawable that has no colour,
            // so only the rounded white layout is seen.
            getWindow().setBackgroundDrawable(new GradientDrawable());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Width is 80% of the screen in pixels, e.g. 1080 px gives 864 px; height follows the
            // content.
            getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public CylafenCoreDialogBuilder withTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CylafenCoreDialogBuilder withMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CylafenCoreDialogBuilder withEffect(CylafenCoreEffectstype effect) {
        this.effect = effect;
        return this;
    }

    /**
     * Length of the entrance effect in milliseconds.
     */
    public CylafenCoreDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public CylafenCoreDialogBuilder isCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public CylafenCoreDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public CylafenCoreDialogBuilder withButton1Text(CharSequence text) {
        button1.setText(text);
        button1.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CylafenCoreDialogBuilder withButton2Text(CharSequence text) {
        button2.setText(text);
        button2.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CylafenCoreDialogBuilder setButton1Click(View.OnClickListener click) {
        button1.setOnClickListener(click);
        return this;
    }

    public CylafenCoreDialogBuilder setButton2Click(View.OnClickListener click) {
        button2.setOnClickListener(click);
        return this;
    }

    @Override
    public void show() {
        super.show();
        if (effect == CylafenCoreEffectstype.Fadein) {
            dialogLayout.setAlpha(0f);
            // super.show() above has already attached the layout; a negative duration is clamped
            // to 0, so the view becomes opaque at once.
            dialogLayout.animate().alpha(1f).setDuration(Math.max(duration, 0)).start();
        }
    }

    private static Button newButton(Context context, int textColor) {
        Button button = new Button(context);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Starts hidden so a button that never gets text never shows.
        button.setVisibility(View.GONE);
        return button;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static int dp(Context context, int dp) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus 0.5 truncates to 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
