/*
 * Adapter for a list of page thumbnails, one row per BookReadPageInfo. getView inflates a row and
 * a TopMenuHolder only when no convertView is given, and otherwise reuses the holder found in the
 * row's tag. setPostion then rebinds the holder to the requested page: it loads the page image
 * from originImgUrl through ImgUtil and shows the page number.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookread;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.entity.BookReadPageInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.cnutil.ImgUtil;

import java.util.List;

/**
 * Description:
 * 顶部教材缩略图的适配器
 */

class BookReadTopMenuAdapter extends BaseAdapter{
    /**
     * Held by reference, so each row shows whatever this list contains at the moment that row is
     * bound.
     */
    List<BookReadPageInfo> bookReadPageInfoList;

    public int currPostion=0;

    public BookReadTopMenuAdapter(List<BookReadPageInfo> bookReadPageInfoList, LinearLayoutManager linearLayoutManager) {
        this.bookReadPageInfoList = bookReadPageInfoList;
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public int getCount() {
        return bookReadPageInfoList.size();
    }

    LinearLayoutManager linearLayoutManager;


    @Override
    public Object getItem(int position) {
        return bookReadPageInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopMenuHolder topMenuHolder=null;
        if(convertView==null){
            // Inflated against the parent for layout parameters but not attached, since the
            // adapter view adds the row itself.
            convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.bookread_item_top_thumb,parent,false);
            topMenuHolder=new TopMenuHolder(convertView);
            convertView.setTag(topMenuHolder);
        }else{
            topMenuHolder=(TopMenuHolder)convertView.getTag();
        }


        topMenuHolder.setPostion(position);


        return convertView;
    }

    /**
     * Caches one row's image and page-number views so a recycled row skips findViewById. postion
     * records which page the row currently shows.
     */
    class TopMenuHolder{
        View mainView;
        SimpleDraweeView simpleDraweeView;
        TextView textView;
        int postion;

        public TopMenuHolder(View mainView) {
            this.mainView = mainView;
            simpleDraweeView=(SimpleDraweeView)mainView.findViewById(R.id.bookread_topthumb_img);
            textView=(TextView)mainView.findViewById(R.id.bookread_topthumb_nub);
        }

        /**
         * 设置当前位置信息
         * @param postion 位置
         */
        public void setPostion(int postion) {
            this.postion = postion;
            BookReadPageInfo bookReadPageInfo=bookReadPageInfoList.get(this.postion);

            // The label shows the page's own pageNumber, not its position in the list.
            ImgUtil.loadImg(Uri.parse(bookReadPageInfo.originImgUrl),simpleDraweeView);
            textView.setText(bookReadPageInfo.pageNumber+"");

        }


    }
}
