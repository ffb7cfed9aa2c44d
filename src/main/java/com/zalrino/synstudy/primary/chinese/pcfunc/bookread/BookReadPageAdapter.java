/*
 * Supplies one page view for each BookReadPageInfo, made of a page image plus a BookReadPagePoint
 * overlay. getView asks BookReadUtil for a stored copy of the page image and passes an ImageDown
 * callback. It loads the local file when a path comes back, and the origin URL otherwise. When a
 * download completes, the callback marks the holder, so that holder's next bind uses the origin
 * URL once. changePointView fills a page's overlay separately from getView.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookread;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.entity.BookReadPageInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.logic.BookReadUtil;
import com.zalrino.synstudy.primary.chinese.pcfunc.cnutil.ImgUtil;
import com.cylafen.kinsun.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BookReadPageAdapter extends BaseAdapter {
    List<BookReadPageInfo> bookReadPageInfoList = new ArrayList<>();
    Context mContext;

    public BookReadPageAdapter(List<BookReadPageInfo> bookReadPageInfoList, Context mContext) {
        this.bookReadPageInfoList = bookReadPageInfoList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return bookReadPageInfoList.size();
    }

    @Override
    public BookReadPageInfo getItem(int position) {
        return bookReadPageInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BookReadPageInfo bookReadPageInfo = getItem(position);
        PageHolder pageHolder;
        View view;
        // New rows inflate the page layout and cache its image view and overlay in a PageHolder
        // tag; recycled rows reuse them.
        if (convertView == null) {
            pageHolder = new PageHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.bookread_layout_page, null,
                    false);
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id
                    .bookread_main_pageImg);
            BookReadPagePoint bookReadPagePoint = (BookReadPagePoint) view.findViewById(R.id
                    .bookread_main_pagePoints);
            pageHolder.simpleDraweeView = simpleDraweeView;
            pageHolder.bookReadPagePoint = bookReadPagePoint;
            view.setTag(pageHolder);
        } else {
            pageHolder = (PageHolder) convertView.getTag();
            view = convertView;
        }
        // locImgUrl is overwritten on every bind with whatever getStorgPath returns for the origin
        // URL, and the callback is tied to this row's holder.
        bookReadPageInfo.locImgUrl = BookReadUtil.getInstance().getStorgPath(bookReadPageInfo
                .originImgUrl, new ImageDown(pageHolder));
        String url = "";
        if (StringUtils.isEmpty(bookReadPageInfo.locImgUrl)) {
            url = bookReadPageInfo.originImgUrl;
        } else {
            url = bookReadPageInfo.locImgUrl;
        }
        if (pageHolder.isFirst) {
            url = bookReadPageInfo.originImgUrl;
            pageHolder.isFirst = false;
        } else {
            if (!url.contains("http")) {
                url = "file://" + url;
            }
        }
        ImgUtil.loadImg(Uri.parse(url), pageHolder.simpleDraweeView);
        return view;
    }

    /**
     * Finds the overlay inside a given page view and rebuilds its pieces for index; isfilecl is
     * passed through to initData.
     */
    public void changePointView(View view, BookReadPageInfo bookReadPageInfo, int index,
                                boolean isfilecl) {
        BookReadPagePoint bookReadPagePoint = (BookReadPagePoint) view.findViewById(R.id
                .bookread_main_pagePoints);
        bookReadPagePoint.initData(bookReadPageInfo, index, isfilecl);
    }

    class PageHolder {
        SimpleDraweeView simpleDraweeView;
        BookReadPagePoint bookReadPagePoint;
        boolean isFirst = false;
    }

    class ImageDown extends BookReadUtil.BookReadFileDown {
        PageHolder pageHolder;

        public ImageDown(PageHolder pageHolder) {
            this.pageHolder = pageHolder;
        }

        @Override
        public void complet(String path) {
            super.complet(path);
            // Flags the holder so its next getView loads from the origin URL.
            pageHolder.isFirst = true;
        }
    }

    BookReadPageInfo currBookReadPageInfo;
}
