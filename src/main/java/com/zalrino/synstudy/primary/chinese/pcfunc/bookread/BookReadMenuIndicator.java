/*
 * Draws a bottom menu of equal-width tabs and slides a filled circle behind the icon of the tapped
 * tab. A tap on a new tab first resets the previous tab to its normal icon and white text. It then
 * sizes the circle from the tapped icon and animates mCurrX toward that tab's centre. When the
 * animation ends, the listener is told and the tab gets its selected icon and colour. dispatchDraw
 * paints the circle before the children, so it sits under them. Taps are ignored while the
 * animation runs, and a tap on the selected tab clears the selection.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookread;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.logic.BookreadModuleService;
import com.cylafen.kinsun.ui.core.util.CommonUtils;

import java.util.List;

public class BookReadMenuIndicator extends LinearLayout {
    /**
     * Image keys for each tab's normal state, looked up through the module's resource service and
     * indexed by tab position, like mTabSelectImgs and mTabTitles.
     */
    List<String> mTabImgs;
    List<String> mTabSelectImgs;
    List<String> mTabTitles;
    private final static int DEFAULT_TAB_COUNT = 4;
    /**
     * Divisor for every tab width: screen width / 4 in the layout passes, and view width / 4 in
     * onSizeChanged.
     */
    private int mTabCount = DEFAULT_TAB_COUNT;
    private final static int DEFAULT_COLOR_TEXT_CHECK = 0xFFFFFFFF;
    /**
     * Raw list of ARGB ints, one per tab, cast to int when read; when it is null the circle and
     * the selected text are white.
     */
    List mTabsColors = null;

    /**
     * Diameter of the highlight circle; each tap on a new tab resets it to the tapped icon's width
     * minus 30 px.
     */
    private int mCicleWidth = 100;
    private int mItemViewWidth = 100;

    private int mPHeight = 0;
    /**
     * Off-screen x where the circle rests when nothing is selected, half a tab left of the view.
     */
    private int mStartX = 0;
    /**
     * Circle centre x, written by the animator and read by dispatchDraw; a value of 0 also tells
     * onSizeChanged it has not yet been set.
     */
    private int mCurrX = 0;
    /**
     * Circle centre y, set to the tapped icon's vertical centre.
     */
    private int mCurrY = 0;

    /**
     * Selected tab index, or -1 when none; it also indexes mTabsColors and the image lists.
     */
    int currPostion = -1;
    /**
     * True from scrollView until the animation ends; tap handlers return early while it is set.
     */
    boolean isAnming = false;
    int mOldCurrx = 0;

    public BookReadMenuIndicator(Context context) {
        this(context, null);
    }

    public BookReadMenuIndicator(Context context, @Nullable AttributeSet attrs) {
        // The paint is configured once here; only its colour changes on each draw.
        super(context, attrs);
        mPaint.setAntiAlias(true);
        mPaint.setColor(DEFAULT_COLOR_TEXT_CHECK);
        mPaint.setStrokeCap(Paint.Cap.BUTT);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(2);

    }

    /**
     * The list needs an entry for every tab position, because drawing and the end-of-animation
     * step both call get(currPostion).
     */
    public void setmTabsColors(List mTabsColors) {
        this.mTabsColors = mTabsColors;
    }

    @Override
    protected void onFinishInflate() {
        // Children declared in XML get weight 0 and a fixed width of a quarter of the screen, so
        // any weights they carry are ignored; each gets a click handler bound to its index.
        super.onFinishInflate();
        int childCount = getChildCount();
        if (childCount == 0) return;
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            final LayoutParams params = (LayoutParams) view.getLayoutParams();
            params.weight = 0;
            params.width = CommonUtils.getScreenWidthPixels(getContext()) / mTabCount;
            view.setLayoutParams(params);
            view.setOnClickListener(new IndicatorItemClick(i));
        }
    }

    public void setItems(List<String> mTabTitles, List<String> mTabImgs, List<String> mTabSelectImgs) {
        // Returns with no change when there are no titles. The loop runs over mTabImgs, so titles
        // need at least as many entries as images.
        if (mTabTitles == null || mTabTitles.size() <= 0) return;
        // Old tabs are dropped so the click handlers' indices line up with the new lists.
        removeAllViews();
        this.mTabTitles = mTabTitles;
        this.mTabImgs = mTabImgs;
        this.mTabSelectImgs = mTabSelectImgs;
        for (int i = 0; i < mTabImgs.size(); i++) {
            View view = creatItemView(this.mTabTitles.get(i), this.mTabImgs.get(i));
            this.addView(view);
            // Layout params exist only after addView, which supplies the parent's default params;
            // they are then given weight 0 and a quarter-screen width.
            final LayoutParams params = (LayoutParams) view.getLayoutParams();
            params.weight = 0;
            params.width = CommonUtils.getScreenWidthPixels(getContext()) / mTabCount;
            view.setLayoutParams(params);
            view.setOnClickListener(new IndicatorItemClick(i));
        }
    }

    private View creatItemView(String title, String url) {
        // Inflated with no parent, so the root's XML layout params are not applied. The tap
        // handlers treat child 0 as the icon and child 1 as the title.
        LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.bookread_item_bottommenu_tab, null, false);
        TextView textView = (TextView) view.findViewById(R.id.bookread_bottommenu_tab_title);
        ImageView imageView = (ImageView) view.findViewById(R.id.bookread_bottommenu_tab_img);
        textView.setText(title);
        imageView.setImageDrawable(BookreadModuleService.getInstance().iResource().getDrawable(url));
        return view;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs only while mCurrX is 0, which is the first size pass. The
        // circle starts half a tab left of the view, e.g. w = 1080 gives tabs of 270 and a start x
        // of -135.
        if (mCurrX == 0) {
            mItemViewWidth = w / mTabCount;
            mPHeight = h;
            mStartX = -mItemViewWidth / 2;
            mCurrX = mStartX;
        }
    }

    private Paint mPaint = new Paint();

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // Before any selection currPostion is -1, so white is used. With the default diameter of
        // 100 and a start x of -135, the circle spans -185 to -85 and lies fully off-screen.
        mPaint.setColor(mTabsColors == null || currPostion < 0 ? 0xFFFFFFFF : (int) mTabsColors.get(currPostion));
        canvas.drawCircle(mCurrX, mCurrY, mCicleWidth / 2, mPaint);
        canvas.restore();
        mOldCurrx = mCurrX;
        // Children draw after the circle, so icons and titles appear on top of it.
        super.dispatchDraw(canvas);
    }

    private ValueAnimator createMoveAnimator(int startX, int toX, int duration) {
        // 初始化动画
        ValueAnimator translateAnimator = ValueAnimator.ofInt(startX, toX);
        // The interpolator first pulls slightly back and then passes the target before settling,
        // so mCurrX briefly leaves the start-to-target range.
        translateAnimator.setInterpolator(new AnticipateOvershootInterpolator());
        translateAnimator.setDuration(duration);
        translateAnimator.addUpdateListener(
                (ValueAnimator animation) -> {
                    // Each frame stores the value and invalidates, so dispatchDraw repaints the
                    // circle there.
                    mCurrX = (int) animation.getAnimatedValue();
                    invalidate();
                }
        );
        translateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the busy flag so taps work again, then reports and styles tab
                // currPostion. The tap handler set currPostion right after start(), before this
                // callback runs.
                isAnming = false;
                if (menuIndicatorItemClick != null)
                    menuIndicatorItemClick.onItemClick(currPostion, getChildAt(currPostion));
                LinearLayout layout = (LinearLayout) getChildAt(currPostion);
                TextView textView = (TextView) layout.getChildAt(1);
                ImageView imageView = (ImageView) layout.getChildAt(0);
                textView.setTextColor(mTabsColors == null ? 0xFFFFFFFF : (int) mTabsColors.get(currPostion));
                imageView.setImageDrawable(BookreadModuleService.getInstance().iResource().getDrawable(mTabSelectImgs.get(currPostion)));
            }
        });


        return translateAnimator;
    }

    int mPostion = 0;

    public void scrollView(int postion, int duration) {
        mPostion = postion;
        isAnming = true;
        // The target is the tab's centre: with tabs 270 wide, position 2 gives (2 + 0.5) * 270 =
        // 675. The move starts at the circle's current x and is given 1000 ms.
        ValueAnimator translateAnimator = createMoveAnimator(mCurrX, (int) ((postion + 0.5) * mItemViewWidth), 1000);
        translateAnimator.start();
    }

    /**
     * Converts sp to px using the display's scaledDensity, rounding half up: 14 sp at a
     * scaledDensity of 2.75 gives 38.5 + 0.5, which is 39.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Each handler keeps the tab index it was created with in setItems or onFinishInflate.
     */
    class IndicatorItemClick implements OnClickListener {
        int postion = 0;

        public IndicatorItemClick(int postion1) {
            postion = postion1;
        }

        @Override
        public void onClick(View v) {
            if (isAnming) return;
            // Re-tapping the selected tab restores its normal icon and white text and reports -1
            // to the listener. mCurrX goes back to the off-screen start x.
            if (postion == currPostion) {
                LinearLayout layout = (LinearLayout) getChildAt(postion);
                ImageView imageView = (ImageView) layout.getChildAt(0);
                TextView textView = (TextView) layout.getChildAt(1);
                textView.setTextColor(0xFFFFFFFF);
                imageView.setImageDrawable(BookreadModuleService.getInstance().iResource().getDrawable(mTabImgs.get(currPostion)));
                currPostion = -1;
                if (menuIndicatorItemClick != null) {
                    menuIndicatorItemClick.onItemClick(currPostion, layout);
                }
                mCurrX = mStartX;
            } else {
                LinearLayout blockLayout = (LinearLayout) v;
                // Only an earlier selection needs its white text and normal icon restored.
                if (currPostion != -1) {
                    LinearLayout lastLayout = (LinearLayout) getChildAt(currPostion);
                    TextView lastTextView = (TextView) lastLayout.getChildAt(1);
                    ImageView lastImageView = (ImageView) lastLayout.getChildAt(0);
                    lastTextView.setTextColor(0xFFFFFFFF);
                    lastImageView.setImageDrawable(BookreadModuleService.getInstance().iResource().getDrawable(mTabImgs.get(currPostion)));
                }
                View image = blockLayout.getChildAt(0);
                // The circle's y is the icon's vertical centre within the tab: an icon top of 10
                // and a height of 80 give 50.
                mCurrY = image.getTop() + image.getHeight() / 2;
                // An icon 130 px wide gives a diameter of 100 and a radius of 50.
                mCicleWidth = image.getWidth() - 30;
                scrollView(postion, 0);
                // Set after the animation starts but before it ends, so onAnimationEnd styles this
                // tab.
                currPostion = postion;

            }
        }
    }

    /**
     * Receives the selected index, or -1 after a deselection, together with that tab's view.
     */
    interface MenuIndicatorItemClick {
        void onItemClick(int postion, View v);
    }

    MenuIndicatorItemClick menuIndicatorItemClick;

    public void setMenuIndicatorItemClick(MenuIndicatorItemClick menuIndicatorItemClick) {
        this.menuIndicatorItemClick = menuIndicatorItemClick;
    }
}
