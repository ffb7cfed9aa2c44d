/*
 * Holds the reading-mode settings in one lazily built XypointreadModeConfig, kept by a
 * process-wide singleton bound to the application context. getConfig creates the defaults on first
 * use or after clearConfig: no mode, normal speed, no translation, and start and end marker icons
 * decoded from drawables. Every setter calls getConfig first, so it never writes to a null config.
 * setFuDuPositon builds a repeat range of up to two points in page-then-index order, and tapping a
 * stored point again while two are held removes it.
 */
package com.zalrino.english.youxue.xypointread.logic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalrino.english.R;
import com.zalrino.english.youxue.xypointread.entity.XypointreadModeConfig;
import com.zalrino.english.youxue.xypointread.entity.XypointreadRepeatPoint;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 点读模式选择
 */
public class XypointreadManager {

    private static XypointreadManager instance;
    private Context context;
    private XypointreadModeConfig dianDuModeConfig;

    private XypointreadManager(Context context) {
        // Only the application context is stored, so the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized ensures only one instance is created across threads; the context passed on
     * later calls is ignored.
     */
    public synchronized static XypointreadManager getInstance(Context context) {
        if (instance == null) {
            instance = new XypointreadManager(context.getApplicationContext());
        }
        return instance;
    }

    public XypointreadModeConfig getConfig() {
        if (dianDuModeConfig == null) {
            dianDuModeConfig = new XypointreadModeConfig();
            dianDuModeConfig.setMode(XypointreadManager.MODE_NONE);
            dianDuModeConfig.setSpeed(XypointreadManager.SPEED_NORMAL);
            dianDuModeConfig.setTranslate(false);

            setStartBitmap(R.drawable.xypointread_icon_fudu_start_position, dianDuModeConfig);
            setEndBitmap(R.drawable.xypointread_icon_fudu_end_position, dianDuModeConfig);
        }
        return dianDuModeConfig;
    }

    /**
     * The next access rebuilds the defaults, decoding both icons again.
     */
    public void clearConfig() {
        dianDuModeConfig = null;
    }

    private void setStartBitmap(int resId, XypointreadModeConfig config) {
        try {
            InputStream is = context.getResources().openRawResource(resId);
            // decodeStream returns null for data it cannot decode, and that null would be stored
            // as the icon.
            Bitmap startIcon = BitmapFactory.decodeStream(is, null, null);
            config.setStartIcon(startIcon);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setEndBitmap(int resId, XypointreadModeConfig config) {
        try {
            InputStream is = context.getResources().openRawResource(resId);
            Bitmap endIcon = BitmapFactory.decodeStream(is, null, null);
            config.setEndIcon(endIcon);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setMode(int mode) {
        getConfig();
        dianDuModeConfig.setMode(mode);
    }

    public void setSpeed(float speed) {
        getConfig();
        dianDuModeConfig.setSpeed(speed);
    }

    public void setTranslate(boolean isTranslate) {
        getConfig();
        dianDuModeConfig.setTranslate(isTranslate);
    }

    /**
     * Every call resets the repeat flag. Points are ordered by page, then by index. For example,
     * with (5, 2) stored, (5, 1) goes in front, (6, 0) goes after, and (5, 2) again is ignored.
     */
    public void setFuDuPositon(int page, int index) {
        getConfig();
        dianDuModeConfig.setFuduFlag(false);
        if (dianDuModeConfig.getFuDuRange() == null) {
            dianDuModeConfig.setFuDuRange(new ArrayList<XypointreadRepeatPoint>());
            dianDuModeConfig.getFuDuRange().add(new XypointreadRepeatPoint(page, index));
        } else if (dianDuModeConfig.getFuDuRange().size() == 0) {
            dianDuModeConfig.getFuDuRange().add(new XypointreadRepeatPoint(page, index));
        } else if (dianDuModeConfig.getFuDuRange().size() == 1) {
            XypointreadRepeatPoint point = dianDuModeConfig.getFuDuRange().get(0);
            if (page < point.getPage()) {
                dianDuModeConfig.getFuDuRange().add(0, new XypointreadRepeatPoint(page, index));
            } else if (page == point.getPage()) {
                if (index < point.getIndex()) {
                    dianDuModeConfig.getFuDuRange().add(0, new XypointreadRepeatPoint(page, index));
                } else if (index > point.getIndex()) {
                    dianDuModeConfig.getFuDuRange().add(new XypointreadRepeatPoint(page, index));
                }
            } else {
                dianDuModeConfig.getFuDuRange().add(new XypointreadRepeatPoint(page, index));
            }
        } else if (dianDuModeConfig.getFuDuRange().size() == 2) {
            // With two points held, a point equal to a stored one is removed, leaving a one-point
            // range; any other point is ignored. The match relies on
            // XypointreadRepeatPoint.equals.
            int i = dianDuModeConfig.getFuDuRange().indexOf(new XypointreadRepeatPoint(page, index));
            if (i >= 0) {
                dianDuModeConfig.getFuDuRange().remove(i);
            }
        }
    }

    /**
     * The list is emptied but kept, so the next setFuDuPositon call takes the size-0 branch.
     */
    public void clearFuDuPosition() {
        getConfig();
        if (dianDuModeConfig.getFuDuRange() != null) {
            dianDuModeConfig.getFuDuRange().clear();
        }
    }

    public static final String DIANDU_MODE = "DIANDU_MODE";
    public static final String DIANDU_SPEED = "DIANDU_SPEED";
    public static final String DIANDU_TRANSLATE = "DIANDU_TRANSLATE";
    public static final int MODE_NONE = 0; // 无模式
    public static final int MODE_DJ = 1;
    public static final int MODE_DY = 2;
    public static final int MODE_FD = 3; // 复读
    public static final int MODE_ZC = 4;
    public static final int MODE_BS = 5;
    /**
     * Playback speed factors from 0.8 to 1.2; getConfig defaults to SPEED_NORMAL.
     */
    public static final float SPEED_NORMAL = 1.0f;
    public static final float SPEED_MIN = 0.8f;
    public static final float SPEED_MAX = 1.2f;

}
