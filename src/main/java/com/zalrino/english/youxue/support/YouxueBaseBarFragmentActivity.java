/*
 * Abstract base for Youxue fragment-hosting activities with a bar. It casts the parent's digital
 * book to YouXueDigitalBook and routes created content bindings into iThirdParty() view injection
 * with the app's R.id class. It also supplies the module's theme colour.
 */
package com.zalrino.english.youxue.support;

import android.databinding.ViewDataBinding;

import com.zalrino.english.R;
import com.cylafen.kinsun.ui.core.CylafenCoreBarFragmentActivity;
import com.cylafen.kinsun.ui.core.book.YouXueDigitalBook;

/**
 * 优学会说基类FragmetActivity
 */
abstract public class YouxueBaseBarFragmentActivity extends CylafenCoreBarFragmentActivity{
    @Override
    public YouXueDigitalBook iDigitalBooks() {
        return (YouXueDigitalBook) super.iDigitalBooks();
    }

    @Override
    public void setContentViewCreated(ViewDataBinding... contentViewItem) {
        iThirdParty().injectView(this, R.id.class,contentViewItem);
    }

    @Override
    public int getColorThemeId() {
        return R.color.youxue_colorTheme;
    }
}
