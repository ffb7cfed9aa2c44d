/*
 * Overlays a page image with tappable pieces, each an invisible view placed by fractional
 * coordinates, plus start and end markers for choosing a play range. drawViews rebuilds the pieces
 * and registers them with the shared BookReadPieceControl. Each onLayout then sizes and places the
 * pieces from the view's size. Once per rebuild, it also restores the markers when the control is
 * in play type 2. In that play type, taps pick the start piece and then the end piece, possibly on
 * different pages; a tap with both set and nothing playing starts a new pick. In other play types,
 * taps go to piceseClcik.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookread;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.entity.BookReadPageInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.entity.BookReadPieceInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.logic.BookReadPieceControl;
import com.zalrino.synstudy.primary.chinese.pcfunc.cnutil.RxView;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BookReadPagePoint extends FrameLayout {
    /**
     * The current page's pieces, in the same order as itemViews.
     */
    List<BookReadPieceInfo> mBookReadPieces;
    BookReadPageInfo mBookReadPage;
    LinearLayout startView;
    LinearLayout endView;
    /**
     * Size at the last layout; multiplied by each piece's fractional coordinates.
     */
    int viewWidth;
    int viewHeight;
    /**
     * The page this overlay shows; compared with the control's pageStart and pageEnd to decide
     * which markers belong here.
     */
    int mPageIndex = -1;
    /**
     * Cleared by drawViews and set by the first onLayout after it, so markers are restored only
     * once per rebuild.
     */
    boolean hasRest = false;

    public BookReadPagePoint(@NonNull Context context) {
        this(context, null);
    }

    public BookReadPagePoint(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BookReadPagePoint(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    List<BookReadPieceView> itemViews = new ArrayList<>();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void initData(BookReadPageInfo bookReadPageInfo, int pageINdex, boolean isfile) {
        mBookReadPage = bookReadPageInfo;
        // Old markers are hidden first; drawViews then removes them and creates fresh hidden ones.
        if ((startView != null && startView.getVisibility() == View.VISIBLE) || (endView != null
                && endView.getVisibility() == View.VISIBLE)) {
            startView.setVisibility(View.INVISIBLE);
            endView.setVisibility(INVISIBLE);
        }
        drawViews(pageINdex, isfile);
        // Requests a layout so onLayout places the new pieces.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewHeight = getHeight();
        viewWidth = getWidth();
        // Pieces are repositioned on every layout pass, not only after a rebuild.
        resetViews();
        if (!hasRest) {
            BookReadPieceControl bookReadPieceControl = BookReadPieceControl.getInstance();
            if (bookReadPieceControl.playType == 2) {
                // The stored start and end indices may belong to another page, so they are checked
                // against this page's piece count: a playStartIndex of 5 with 4 pieces skips the
                // start marker.
                int fv = itemViews.size();
                if (fv > bookReadPieceControl.playStartIndex && bookReadPieceControl
                        .playStartIndex != -1 && bookReadPieceControl.pageStart == mPageIndex) {
                    changeTagView(startView, itemViews.get(bookReadPieceControl.playStartIndex)
                            .getView());
                }
                if (fv > bookReadPieceControl.playEndIndex && bookReadPieceControl
                        .playEndIndex != -1 && bookReadPieceControl.pageEnd == mPageIndex) {

                    changeTagView(endView, itemViews.get(bookReadPieceControl.playEndIndex)
                            .getView());
                }
                // Markers show only when their index was set on this page; otherwise they stay
                // hidden.
                if (startView != null)
                    startView.setVisibility((bookReadPieceControl.playStartIndex != -1
                            && bookReadPieceControl.pageStart == mPageIndex) ? VISIBLE : INVISIBLE);
                if (endView != null)
                    endView.setVisibility((bookReadPieceControl.playEndIndex != -1 &&
                            bookReadPieceControl.pageEnd == mPageIndex) ? VISIBLE : INVISIBLE);
            }
            hasRest = true;
        }
    }

    public void drawViews(int pageIndex, boolean isfile) {
        mPageIndex = pageIndex;
        // Removing all children also drops the old markers, and the control's piece list is
        // cleared so it holds only this page's pieces.
        removeAllViews();
        hasRest = false;
        BookReadPieceControl.getInstance().clearnAllPiceeView();
        mBookReadPieces = this.mBookReadPage.pieces;
        itemViews.clear();
        // Markers are added before the pieces, so the pieces are later children and draw above
        // them.
        startView = drawTagImage(true);
        endView = drawTagImage(false);
        for (int i = 0; i < mBookReadPieces.size(); i++) {
            BookReadPieceInfo bookReadPieceInfo = mBookReadPieces.get(i);
            BookReadPieceView bookReadPieceView = new BookReadPieceView(getContext(),
                    bookReadPieceInfo, i);
            BookReadPieceControl.getInstance().addPieceView(bookReadPieceView);
            View view = bookReadPieceView.getView();
            RxView.setOnClickListeners(new ItemClick(i), view);
            itemViews.add(bookReadPieceView);
            addView(view);
        }
        // Runs after every piece is registered, and passes the page index and isfile on to the
        // control.
        BookReadPieceControl.getInstance().setmBookReadInfoList(pageIndex, getContext(), isfile);

    }

    /**
     * Records the tapped piece as the start if no start is set, and otherwise as the end. Tapping
     * the start piece again on the same page shows a toast and changes nothing. Once both are set,
     * the pages are ordered so pageStart is the smaller and playback begins there: a start on page
     * 7 and an end on page 4 give pageStart 4, pageEnd 7 and currPageIndex 4.
     */
    private void resetAb(BookReadPieceControl bookReadPieceControl, int mPostion) {
        BookReadPieceView bookReadPieceView = itemViews.get(mPostion);
        View view = bookReadPieceView.getView();
        if (bookReadPieceControl.playStartIndex == -1) {
            bookReadPieceControl.pageStart = mPageIndex;
            changeTagView(startView, view);
            bookReadPieceControl.setStartView(mPostion);
        } else if (bookReadPieceControl.playEndIndex == -1) {
            if (bookReadPieceControl.playStartIndex == mPostion && bookReadPieceControl
                    .pageStart == mPageIndex) {
                ToastUtil.toastShow("开始句和结束句不能相同");
                return;
            }
            bookReadPieceControl.pageEnd = mPageIndex;
            // The play index is set back to the start piece before setEndView runs.
            bookReadPieceControl.currPlayIndex = bookReadPieceControl.playStartIndex;
            // An end piece picked on an earlier page becomes the start piece (reStart swaps the
            // pages and pieces as setEndView starts playback), so it gets the start marker.
            changeTagView(bookReadPieceControl.pageStart > mPageIndex ? startView : endView, view);
            bookReadPieceControl.setEndView(mPostion);
        }
        if (bookReadPieceControl.playEndIndex != -1 && bookReadPieceControl.playStartIndex !=
                -1) {
            int pageStart = Math.min(bookReadPieceControl.pageStart, bookReadPieceControl
                    .pageEnd);
            int pageEnd = Math.max(bookReadPieceControl.pageStart, bookReadPieceControl.pageEnd);
            bookReadPieceControl.pageStart = pageStart;
            bookReadPieceControl.pageEnd = pageEnd;
            bookReadPieceControl.currPageIndex = pageStart;
        }
        invalidate();
    }

    class ItemClick implements RxView.Action1 {
        int mPostion;

        public ItemClick(int i) {
            mPostion = i;
        }

        @Override
        public void onClick(View view) {
            BookReadPieceControl bookReadPieceControl = BookReadPieceControl.getInstance();
            if (bookReadPieceControl.playType == 2) {
                // With a full range set, a tap is ignored while playing. Otherwise it clears both
                // indices, hides the markers and starts a new range at this piece.
                if (bookReadPieceControl.playStartIndex != -1 && bookReadPieceControl
                        .playEndIndex != -1) {
                    if (!bookReadPieceControl.isPlayling && bookReadPieceControl
                            .playStartIndex != -1 && bookReadPieceControl.playEndIndex != -1) {
                        bookReadPieceControl.playStartIndex = -1;
                        bookReadPieceControl.playEndIndex = -1;
                        if (startView != null)
                            startView.setVisibility(View.INVISIBLE);
                        if (endView != null)
                            endView.setVisibility(View.INVISIBLE);
                        resetAb(bookReadPieceControl, mPostion);
                    }

                } else {
                    // Only a start, or nothing, is set, so this tap fills the next slot.
                    resetAb(bookReadPieceControl, mPostion);
                }
            } else {
                // Outside play type 2 the tap goes to the control with the piece index.
                bookReadPieceControl.piceseClcik(mPostion, getContext());
            }

        }
    }

    /**
     * Turns each piece's fractional box into pixels. On a 1000 × 1400 view, cX 0.1 and cWidth 0.25
     * give left 100 and width 250; cY 0.2 and cHeight 0.05 give top 280 and height 70. Calling
     * layout() after super.onLayout overrides the FrameLayout's own placement for this pass.
     */
    private void resetViews() {
        for (int i = 0; i < itemViews.size(); i++) {
            BookReadPieceInfo bookReadPieceInfo = mBookReadPieces.get(i);
            BookReadPieceView bookReadPieceView = itemViews.get(i);
            View view = bookReadPieceView.getView();
            float cx = bookReadPieceInfo.getcX() * viewWidth;
            float cy = bookReadPieceInfo.getcY() * viewHeight;
            float width = bookReadPieceInfo.getcWidth() * viewWidth;
            float height = bookReadPieceInfo.getcHeight() * viewHeight;
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) width, (int)
                    height);
            view.setLayoutParams(layoutParams);
            view.layout((int) cx, (int) cy, (int) (cx + width), (int) (cy + height));
            // The crop source is the stored copy when one exists, and otherwise the origin URL.
            String locImg = StringUtils.isEmpty(mBookReadPage.locImgUrl) ? mBookReadPage
                    .originImgUrl : mBookReadPage.locImgUrl;
            bookReadPieceView.cutView(viewWidth, viewHeight, locImg);
        }
        invalidate();
    }

    /**
     * Child 0 of the marker is the flag icon and child 1 is the frame that changeTagView sizes to
     * the piece; the marker is added hidden.
     */
    private LinearLayout drawTagImage(boolean isStart) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout
                .bookread_layout_point, null, false);
        ImageView imageView = (ImageView) layout.getChildAt(0);
        layout.setId((int) System.currentTimeMillis());
        imageView.setImageResource(isStart ? R.drawable.bookread_start_position : R.drawable
                .bookread_end_position);
        layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(layout);
        layout.setVisibility(INVISIBLE);
        return layout;
    }

    /**
     * Places the marker so its icon sits directly above the piece and its frame covers the piece.
     * A piece at left 100, top 280, 250 × 70, with a 40 px icon, gives margins 100 and 240 and a
     * size of 250 × 110. It reads the piece's laid-out bounds, so the piece must already be laid
     * out.
     */
    private void changeTagView(LinearLayout layout, View view) {
        if (layout == null || view == null) return;
        ImageView imageView = (ImageView) layout.getChildAt(0);
        int cx = view.getLeft();
        int cy = view.getTop();
        int height = view.getHeight();
        int weidth = view.getWidth();
        int locationCy = cy - imageView.getHeight();
        int locationHeight = height + imageView.getHeight();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(weidth,
                locationHeight);
        layoutParams.leftMargin = cx;
        layoutParams.topMargin = locationCy;
        layout.setLayoutParams(layoutParams);
        View frameView = layout.getChildAt(1);
        // The frame's params are changed in place; the setLayoutParams call above requests the
        // layout that applies them.
        frameView.getLayoutParams().width = weidth;
        frameView.getLayoutParams().height = height;
        layout.setVisibility(VISIBLE);
    }

    /**
     * Hides both markers when the play type is anything but 2; in type 2 it leaves them as they
     * are.
     */
    public void changeShowState(int playType) {
        BookReadPieceControl bookReadPieceControl = BookReadPieceControl.getInstance();
        if (playType != 2) {
            if ((startView != null && startView.getVisibility() == View.VISIBLE) || (endView !=
                    null && endView.getVisibility() == VISIBLE)) {
                startView.setVisibility(View.INVISIBLE);
                endView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Needs drawViews to have run first, because both markers are dereferenced.
     */
    public void hideTagView() {
        startView.setVisibility(INVISIBLE);
        endView.setVisibility(INVISIBLE);
    }
}
