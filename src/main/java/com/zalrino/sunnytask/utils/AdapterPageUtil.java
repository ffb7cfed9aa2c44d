/*
 * Sizes views and text relative to the screen dimensions held in ResolutionUtil, so layouts scale
 * with the device. Each size is a fraction of screen width or height, optionally times a factor
 * the constructors pick from the screen size: 1 above 6.0, otherwise 1.33. The public methods
 * first treat the view's parameters as RelativeLayout.LayoutParams and, when that cast throws,
 * repeat the work as LinearLayout.LayoutParams. The cast comes before any field is written, so the
 * failed attempt changes nothing. Text sizes scale with screen height against a 1280-pixel
 * reference and are applied in pixels.
 */
package com.zalrino.sunnytask.utils;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdapterPageUtil {
    private int mwidth;
    private int mheight;
    /**
     * Scale factor applied when a caller passes isdensity true; the constructors set it to 1 or
     * 1.33.
     */
    private float mdensity;
    private int textsize;
    /**
     * Design height the text sizes were chosen for: size 30 on a 1920-pixel-high screen becomes
     * (int)(30 * 1920 / 1280) = 45 px, and stays 30 on a 1280-pixel screen.
     */
    private int height_reference=1280;

    /**
     * Copies whatever ResolutionUtil already holds, so it relies on getResolution having run
     * earlier.
     */
    public AdapterPageUtil() {
        mwidth = ResolutionUtil.screenWidth;
        mheight = ResolutionUtil.screenHeight;
        mdensity = ResolutionUtil.density;
        // The density just read is discarded; the factor depends only on Screen_size.
        mdensity=0;
        if(ResolutionUtil.Screen_size>6.0)
            mdensity = 1f;
        else
            mdensity = 1.33f;

    }

    public AdapterPageUtil(Activity thisActivity) {
        // Refreshes ResolutionUtil from the activity before its values are copied.
        ResolutionUtil.getResolution(thisActivity);
        mwidth = ResolutionUtil.screenWidth;
        mheight = ResolutionUtil.screenHeight;
        mdensity = ResolutionUtil.density;
        mdensity=0;
        if(ResolutionUtil.Screen_size>6.0)
        mdensity = 1;
        else
            mdensity = 1.33f;
    }

    /**
     * 给RelativeLayout布局的,可以单独设置宽度或高度
     *
     * @param heightpecent  高度比例
     * @param widthpecent  宽度比例
     * @param isdensity 是否乘以比例因子
     */
    private void RelativeLayout(View lable, float heightpecent,
                                        float widthpecent, boolean isdensity) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) lable
                .getLayoutParams();

        if (heightpecent>0) {
            // A fraction of 0 or below leaves that dimension as it was, so height and width can be
            // set separately. With mheight 1920, a fraction of 0.1 and the 1.33 factor give
            // (int)(1920 * 0.1 * 1.33) = 255, the cast dropping the fraction.
            if (isdensity)
                lp.height = (int) (mheight * heightpecent * mdensity);
            else
                lp.height = (int) (mheight * heightpecent);
        }

        if (widthpecent>0) {
            if (isdensity)
                lp.width = (int) (mwidth * widthpecent * mdensity);
            else
                lp.width = (int) (mwidth * widthpecent);
        }
        lable.setLayoutParams(lp);
    }

    /**
     * 给LinearLayout布局的,可以单独设置宽度或高度
     *
     * @param heightpecent  高度比例
     * @param widthpecent  宽度比例
     * @param isdensity 是否乘以比例因子
     */
    private void LinearLayout(View lable, float heightpecent,
                              float widthpecent, boolean isdensity) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lable
                .getLayoutParams();

        if (heightpecent>0) {
            if (isdensity)
                lp.height = (int) (mheight * heightpecent * mdensity);
            else
                lp.height = (int) (mheight * heightpecent);
        }

        if (widthpecent>0) {
            if (isdensity)
                lp.width = (int) (mwidth * widthpecent * mdensity);
            else
                lp.width = (int) (mwidth * widthpecent);
        }
        lable.setLayoutParams(lp);
    }


    /**
     * 给RelativeLayout布局的正方形
     */
    private void RelativeLayout_square(View lable, float pecent,
                                       boolean isdensity) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) lable
                .getLayoutParams();

        // Both sides come from the screen width, so the view stays square whatever the aspect
        // ratio: a width of 1080 and 0.2 give 216 by 216.
        if (pecent>0) {
            if (isdensity) {
                lp.width = (int) (mwidth * pecent * mdensity);
                lp.height = (int) (mwidth * pecent * mdensity);
            } else {
                lp.width = (int) (mwidth * pecent);
                lp.height = (int) (mwidth * pecent);
            }
        }

        lable.setLayoutParams(lp);
    }

    /**
     * 给LinearLayout布局的正方形
     */
    private void LinearLayout_square(View lable, float pecent,
                                     boolean isdensity) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lable
                .getLayoutParams();

        if (pecent>0) {
            if (isdensity) {
                lp.width = (int) (mwidth * pecent * mdensity);
                lp.height = (int) (mwidth * pecent * mdensity);
            } else {
                lp.width = (int) (mwidth * pecent);
                lp.height = (int) (mwidth * pecent);
            }
        }
        lable.setLayoutParams(lp);
    }

    /**
     * 给RelativeLayout布局的,可以单独设置宽度或高度
     *
     * @param heightpecent  高度比例
     * @param widthpecent  宽度比例
     * @param isdensity 是否乘以比例因子
     * @param mleft 左边距
     * @param mtop　上边距
     * @param mrigth 右边距
     * @param mbottom 底边距
     */
    private void RelativeLayout(View lable, float heightpecent,
                                float widthpecent, boolean isdensity, float mleft, float mtop,
                                float mrigth, float mbottom) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) lable
                .getLayoutParams();

        if (heightpecent>0) {
            if (isdensity)
                lp.height = (int) (mheight * heightpecent * mdensity);
            else
                lp.height = (int) (mheight * heightpecent);
        }

        if (widthpecent>0) {
            if (isdensity)
                lp.width = (int) (mwidth * widthpecent * mdensity);
            else
                lp.width = (int) (mwidth * widthpecent);
        }
        // Margins are always replaced. Left and right are fractions of the width, top and bottom
        // are fractions of the height, and none is multiplied by the factor; a 0 gives a zero
        // margin.
        lp.setMargins((int) (mwidth*mleft), (int) (mheight*mtop), (int) (mwidth*mrigth), (int) (mheight*mbottom));

        lable.setLayoutParams(lp);
    }

    /**
     * 给LinearLayout布局的,可以单独设置宽度或高度
     *
     * @param heightpecent  高度比例
     * @param widthpecent  宽度比例
     * @param isdensity 是否乘以比例因子
     * @param mleft 左边距
     * @param mtop　上边距
     * @param mrigth 右边距
     * @param mbottom 底边距
     */
    private void LinearLayout(View lable, float heightpecent,
                              float widthpecent, boolean isdensity, float mleft, float mtop,
                              float mrigth, float mbottom) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lable
                .getLayoutParams();

        // Any nonzero height fraction, negative included, is applied here, whereas the width and
        // the other methods skip values not above 0.
        if (heightpecent!=0) {
            if (isdensity)
                lp.height = (int) (mheight * heightpecent * mdensity);
            else
                lp.height = (int) (mheight * heightpecent);
        }

        if (widthpecent>0) {
            if (isdensity)
                lp.width = (int) (mwidth * widthpecent * mdensity);
            else
                lp.width = (int) (mwidth * widthpecent);
        }
        lp.setMargins((int) (mwidth*mleft), (int) (mheight*mtop), (int) (mwidth*mrigth), (int) (mheight*mbottom));

        lable.setLayoutParams(lp);
    }

    /**
     * 给正方形布局设置宽高
     * 正方形即宽高一样 (本方法只是判断是RelativeLayout还是LinearLayout)
     *
     * @param pecent 比例
     * @param isdensity 是否乘以比例因子
     */
    public void SetSquareViewAdpater(View lable, float pecent,
                                     boolean isdensity) {
        try {
            // If the parameters are neither type, the second cast throws too, and that exception
            // reaches the caller.
            RelativeLayout_square(lable, pecent, isdensity);
        } catch (Exception e) {
            LinearLayout_square(lable, pecent, isdensity);
        }

    }

    /**
     * 给布局,可以单独设置宽度或高度
     * (本方法只是判断是RelativeLayout还是LinearLayout)
     * @param heightpecent  高度比例
     * @param widthpecent  宽度比例
     * @param isdensity 是否乘以比例因子
     * @param mleft  左边距比例
     * @param mtop  上边距比例
     * @param mrigth 右边距比例
     * @param mbottom 底边距比例
     */
    public void SetViewAdapter(View lable, float heightpecent,
                               float widthpecent, boolean isdensity, float mleft, float mtop,
                               float mrigth, float mbottom) {
        try {
            // The margin form places a view as well as sizing it; margins are written even when
            // both size fractions are 0.
            RelativeLayout(lable, heightpecent, widthpecent, isdensity, mleft, mtop,mrigth, mbottom);
        } catch (Exception e) {
            LinearLayout(lable, heightpecent, widthpecent, isdensity,mleft, mtop, mrigth, mbottom);
        }

    }

    /**
     * 给布局,可以单独设置宽度或高度
     * (本方法只是判断是RelativeLayout还是LinearLayout)
     * @param heightpecent  高度比例
     * @param widthpecent  宽度比例
     * @param isdensity 是否乘以比例因子
     */
    public void SetViewAdapter(View lable, float heightpecent,
                               float widthpecent, boolean isdensity) {
        try {
            RelativeLayout(lable, heightpecent, widthpecent, isdensity);
        } catch (Exception e) {
            LinearLayout(lable, heightpecent, widthpecent, isdensity);
        }

    }
    /**
     * 设置字体大小
     * @param textsize 设计图上的textsize
     */
    void SetTextSize(TextView lable, int textsize) {
        this.textsize = (int) ((float) textsize * mheight / height_reference);
        lable.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textsize);
    }

    public void SetTextSize(Button lable, int textsize) {
        this.textsize = (int) ((float) textsize * mheight / height_reference);
        lable.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textsize);
    }

    /**
     * Returns the scaled size without applying it; 24 on a 1920-pixel-high screen gives 36.
     */
    public int getextSize(int textsize){
        this.textsize = (int) ((float) textsize * mheight / height_reference);
        return this.textsize;
    }
    public void SetTextSize(EditText lable, int textsize) {
        this.textsize = (int) ((float) textsize * mheight / height_reference);
        lable.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textsize);
    }
}
