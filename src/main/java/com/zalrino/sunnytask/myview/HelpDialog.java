/*
 * Help overlay dialog that shows the s_help_dialog layout and closes when its help_ll area is
 * tapped.
 */
package com.zalrino.sunnytask.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sz.syslearning.R;

public class HelpDialog extends Dialog implements View.OnClickListener {
    private Context context;


    public HelpDialog(Context context) {
        super(context);
        this.context = context;
    }


    public HelpDialog(Context context, DialogListener listener, int theme , String workType) {
        super(context, theme);
        this.context = context;
    }

    public interface DialogListener {
         void getText(int voice,int type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 设置内容区域
         */
        try {
            // Inflated against a throwaway LinearLayout without attaching, so the root's layout
            // parameters are resolved as for a LinearLayout child.
            setContentView(LayoutInflater.from(context).inflate(R.layout.s_help_dialog,
                    new LinearLayout(context), false));
            // init must run after setContentView, because findViewById searches the content that
            // was just set.
            init();
        }catch (Exception e){

        }
    }

    public void init() {
        findViewById(R.id.help_ll).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only help_ll dismisses the dialog; taps elsewhere in the content are not handled here.
        if (v.getId() == R.id.help_ll) {
            this.dismiss();
        }
    }


}
