/*
 * Keeps one process-wide point-read settings object holding the mode, speed, translation flag,
 * repeat-range marker icons and the repeat range. The config is built lazily with defaults by
 * getConfig. Each setter calls getConfig first, so it never writes to a null config. clearConfig
 * drops the config, and the next access rebuilds the defaults and decodes the icons again.
 * setFuDuPositon builds a repeat range of at most two points, ordered by page and then by index.
 */
package com.zalrino.synstudy.english.function.pointread.logic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.pointread.entity.PointreadModeConfig;
import com.zalrino.synstudy.english.function.pointread.entity.PointreadRepeatPoint;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class PointreadManager {
    /**
     * Only the application context is kept, so the singleton does not hold on to any activity.
     */
    private static com.zalrino.synstudy.english.function.pointread.logic.PointreadManager instance;
    private Context context;
    public static final int MODE_NONE=0; //无模式
    public static final int MODE_DJ=1;
    public static final int MODE_DY=2;
    public static final int MODE_FD=3; //复读
    public static final int MODE_ZC=4;
    public static final int MODE_BS=5;
    /**
     * setSpeed stores any value and does not check it against these bounds.
     */
    public static final float SPEED_NORMAL=1;
    public static final float SPEED_MAX=1.2f;
    public static final float SPEED_MIN=0.8f;
    /**点读模式Key*/
    public static final String DIANDU_MODE="DIANDU_MODE";
    /**点读速度Key*/
    public static final String DIANDU_SPEED="DIANDU_SPEED";
    /**点读翻译Key*/
    public static final String DIANDU_TRANSLATE="DIANDU_TRANSLATE";


    private PointreadModeConfig dianDuModeConfig;
    private PointreadManager(Context context){
        this.context = context.getApplicationContext();
    }
    /**
     * Synchronized, so two threads calling this first still get one instance. The context passed
     * in is only used on the very first call.
     */
    public synchronized static com.zalrino.synstudy.english.function.pointread.logic.PointreadManager getInstance(Context context) {
        if(instance==null) {
            instance = new com.zalrino.synstudy.english.function.pointread.logic.PointreadManager(context.getApplicationContext());
        }
        return instance;
    }
    public PointreadModeConfig getConfig(){
        if(dianDuModeConfig == null){
            dianDuModeConfig = new PointreadModeConfig();
            dianDuModeConfig.setMode(MODE_NONE);
            dianDuModeConfig.setSpeed(SPEED_NORMAL);
            dianDuModeConfig.setTranslate(false);
            // Both marker icons are decoded from raw drawable resources each time the config is
            // rebuilt.
            setStartBitmap(R.drawable.pointread_icon_fudu_start_position,dianDuModeConfig);
            setEndBitmap(R.drawable.pointread_icon_fudu_end_position,dianDuModeConfig);
        }
        return dianDuModeConfig;
    }

    public void clearConfig(){
        dianDuModeConfig = null;
    }

    private void setStartBitmap(int id,PointreadModeConfig config){
        InputStream iStream;
        try {
            iStream = context.getResources().openRawResource(id);
            // If the stream cannot be decoded, decodeStream returns null and the icon is stored as
            // null.
            Bitmap draw = BitmapFactory.decodeStream(iStream, null, null);
            config.setStartIcon(draw);
            iStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setEndBitmap(int id,PointreadModeConfig config){
        InputStream iStream;
        try {
            iStream = context.getResources().openRawResource(id);
            Bitmap draw = BitmapFactory.decodeStream(iStream, null, null);
            config.setEndIcon(draw);
            iStream.close();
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
    public void setTranslate(boolean translate) {
        getConfig();
        dianDuModeConfig.setTranslate(translate);
    }
    /**
     * Example: the range holds (3,5). Tapping (2,9) inserts it first, (3,2) goes before (3,5), and
     * (3,7) goes after it. A tap on (3,5) itself adds nothing. The fudu flag is cleared on every
     * call.
     */
    public void setFuDuPositon(int page,int index){
        getConfig();
        dianDuModeConfig.setFuduFlag(false);
        if(dianDuModeConfig.getFuDuRange() == null){
            dianDuModeConfig.setFuDuRange(new ArrayList<PointreadRepeatPoint>());
            dianDuModeConfig.getFuDuRange().add(new PointreadRepeatPoint(page,index));
        }else if(dianDuModeConfig.getFuDuRange().size() == 0){
            dianDuModeConfig.getFuDuRange().add(new PointreadRepeatPoint(page,index));
        }else if(dianDuModeConfig.getFuDuRange().size() ==1){
            PointreadRepeatPoint point = dianDuModeConfig.getFuDuRange().get(0);
            if(page < point.getPage()){
                dianDuModeConfig.getFuDuRange().add(0,new PointreadRepeatPoint(page,index));
            }else if(page == point.getPage() ){
                if(index< point.getIndex()){
                    dianDuModeConfig.getFuDuRange().add(0,new PointreadRepeatPoint(page,index));
                }else if(index > point.getIndex() ){
                    dianDuModeConfig.getFuDuRange().add(new PointreadRepeatPoint(page,index));
                }
            }else{
                dianDuModeConfig.getFuDuRange().add(new PointreadRepeatPoint(page,index));
            }
        }else if(dianDuModeConfig.getFuDuRange().size() ==2){
            // With two points, a tap equal to one of them (by PointreadRepeatPoint.equals) removes
            // it and leaves a single point. Any other tap is ignored.
            int indexP = dianDuModeConfig.getFuDuRange().indexOf(new PointreadRepeatPoint(page,index));
            if(indexP>=0){
                dianDuModeConfig.getFuDuRange().remove(indexP);
            }
        }
    }
    /**
     * The list is emptied but kept, so the next setFuDuPositon takes the size-zero branch.
     */
    public void clearFuDuPosition(){
        getConfig();
        if(dianDuModeConfig.getFuDuRange() != null){
            dianDuModeConfig.getFuDuRange().clear();
        }
    }

}
