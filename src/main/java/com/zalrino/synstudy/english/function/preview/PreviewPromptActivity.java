/*
 * Shows the preview introduction prompt as a plain Activity with a single button that closes it.
 */
package com.zalrino.synstudy.english.function.preview;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.zalrino.synstudy.english.R;

/**
 * 预习 导读介绍提示
 */
public class PreviewPromptActivity extends Activity implements View.OnClickListener {

    private Button preview_prompt_btn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_prompt_activity);
        initView();
    }

    private void initView() {
        preview_prompt_btn = (Button) findViewById(R.id.preview_prompt_btn);
        preview_prompt_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.preview_prompt_btn) {
            finish();
            // The transition is called right after finish with zero animations, so the prompt
            // vanishes at once instead of sliding out.
            overridePendingTransition(0, 0);
        }
    }
}
