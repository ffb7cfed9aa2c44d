/*
 * Contract a point-reading screen fulfils for other code: access to its page widget and host
 * activity, title visibility, playback mode, translation toggle, and catalogue and catalogue-image
 * clicks. The click methods report back with a boolean.
 */
package com.zalrino.english.youxue.xypointread;

import android.app.Activity;

public interface XypointreadView {
    XypointreadPageWidget pageWidght();
    void resetPage();
    Activity getRootActivity();
    void translateOnCheckedChanged(boolean ischeck);

    void animShowMainTitle();
    void playModes(boolean isopen);
    void stopCurrent();
    void onKeyBack();
    void setTitleVisiable(int visiable);

    int currStairIndex();
    int currSecondaryIndex();
    boolean hasTranslate();
    boolean clickCatalogueGroup(int pageIndex);
    boolean clickCatalogueChild(int pageIndex,int index);

    void catalogueImgOnItemClick(int position);
    void catalogueImgOnItemSelected(int position);
}
