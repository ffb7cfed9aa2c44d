/*
 * Declares an ARouter provider that acts on a push type and its OwnPushInfoEntity with optional
 * string arguments, plus a listener whose onEnd receives strings.
 */
package com.cylafen.kinsun.ui.core.support;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.cylafen.kinsun.net.core.OwnPushInfoEntity;

public interface CylafenCoreOwnPushActiveSupport extends IProvider {
    void goToward(Context context, int pushType, OwnPushInfoEntity manager, String... param);

    void setOwnPushActiveListener(OwnPushActiveListener listener);

    interface OwnPushActiveListener {
        void onEnd(String... param);
    }
}
