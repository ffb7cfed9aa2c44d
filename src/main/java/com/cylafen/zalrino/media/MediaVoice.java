/*
 * Each setUri call creates a new player, and a chained setStable affects only later calls.
 */
package com.cylafen.zalrino.media;

import android.content.Context;
import android.net.Uri;

import com.cylafen.zalrino.media.internal.AndMediaPlayer;
import com.cylafen.zalrino.media.internal.ExoMediaPlayer;
import com.cylafen.zalrino.media.internal.MediaUriUtil;

/**
 * 按地址挑选播放器：stable 为 true 时用系统播放器 AndMediaPlayer；为 false，或地址是加密地址
 * （只有 ExoMediaPlayer 能解密）时用 ExoMediaPlayer。只创建播放器，数据源由调用者设置。
 */
public class MediaVoice {

    private final Context context;
    private boolean stable = true;

    public MediaVoice(Context context) {
        this.context = context;
    }

    public MediaVoice setStable(boolean stable) {
        this.stable = stable;
        return this;
    }

    public MediaPlayer setUri(Uri uri) {
        // Only the default stable mode with a non-encrypted Uri gives AndMediaPlayer. Stable
        // false, or an encrypted Uri in either mode, gives ExoMediaPlayer.
        if (stable && !MediaUriUtil.isEncryUri(uri)) {
            return new AndMediaPlayer(context);
        }
        return new ExoMediaPlayer(context);
    }
}
