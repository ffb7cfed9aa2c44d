/*
 * Abstract base activity for the Youxue screens. It casts iDigitalBooks() from the parent to
 * YouXueDigitalBook, and it hands data-bound content views to iThirdParty() view injection against
 * the app's R.id class. It also supplies the Youxue theme colour.
 */
package com.zalrino.english.youxue.support;

import android.databinding.ViewDataBinding;

import com.zalrino.english.R;
import com.cylafen.kinsun.ui.core.CylafenCoreActivity;
import com.cylafen.kinsun.ui.core.book.YouXueDigitalBook;

/**
 * 优学会说基类Activity(course courseactivity 继承实类)
 */
abstract public class YouxueBaseActivity extends CylafenCoreActivity{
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
