/*
 * Wraps one tappable piece of a page as a fully transparent SimpleDraweeView showing that piece's
 * area of the page image. cutView scales the piece's fractional box to a 747 × 1046 source image
 * to get the crop origin and size. It then asks BookReadUtil to adjust the piece for the view
 * size, and has cutePic load the crop into the view.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookread;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.entity.BookReadPieceInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.logic.BookReadUtil;

public class BookReadPieceView {

    BookReadPieceInfo mBookReadPiece;
    SimpleDraweeView simpleDraweeView;
    int imageWidth = 747;
    int imgeHeight = 1046;
    Context mContext;
    int index;

    public BookReadPieceView(Context context, BookReadPieceInfo info, int i) {
        mContext = context;
        mBookReadPiece = info;
        index = i;
        simpleDraweeView = new SimpleDraweeView(context);
        simpleDraweeView.setClickable(true);
        BookReadUtil.getInstance().getStorgPath(mBookReadPiece.encryptSoundUrl);
        // Alpha 0 hides the piece while it still receives taps.
        simpleDraweeView.setAlpha(0f);
    }

    public View getView() {
        return simpleDraweeView;
    }

    public void cutView(float viewWidth, float viewHeight, String locImg) {
        float cx = imageWidth * mBookReadPiece.getcX();
        float cy = imgeHeight * mBookReadPiece.getcY();
        float width = imageWidth * mBookReadPiece.getcWidth();
        float height = imgeHeight * mBookReadPiece.getcHeight();
        // Paths without "http" get the file scheme.
        Uri uri = Uri.parse(locImg.contains("http") ? locImg : "file://" + locImg);
        BookReadUtil.getInstance().getChangePieceInfo((int) viewWidth, (int) viewHeight,
                mBookReadPiece);
        // The crop size rounds up and adds 3 px of width and 2 px of height: a cWidth of 0.1 gives
        // ceil(74.7) + 3 = 78.
        BookReadUtil.getInstance().cutePic(simpleDraweeView, uri, (int) Math.ceil(width) + 3,
                (int) Math.ceil(height) + 2, (int) cx, (int) cy);
    }
}
