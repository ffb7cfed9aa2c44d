/*
 * Fills a list with one thumbnail cell per page of a catalogue chapter, covering pages startPage
 * through endPage inclusive. Each cell reuses a holder kept in the view tag and shows the absolute
 * page number. It also loads the .jpg that FileOperate finds in that page's folder under
 * sourcePath, as a local file URI.
 */
package com.zalrino.english.youxue.xypointread;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.english.R;
import com.cylafen.kinsun.core.util.FileOperate;

public class XypointreadCatalogueImgAdapter extends BaseAdapter {

    private LayoutInflater listContainer;  //视图容器
    private Context context;
    private int startPage = 0;
    /**
     * Both bounds are absolute page numbers, and both are inclusive.
     */
    private int endPage = 0;  //每个目录章节，开始和结束页
    private String pageFolder;
    /**
     * Used as a plain prefix, so it needs its own trailing separator before "page" is appended.
     */
    private String sourcePath;  //文件夹路径

    public XypointreadCatalogueImgAdapter(Context context, int startPage, int endPage, String sourcePath) {
        this.context = context;
        this.listContainer = LayoutInflater.from(this.context); //创建视图容器并设置上下文
        this.startPage = startPage;
        this.endPage = endPage;
        this.sourcePath = sourcePath;
    }

    @Override
    public int getCount() {
        // Both ends count, so pages 5 to 7 give 3 cells, and equal start and end give one cell.
        return endPage - startPage + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        KingSoftInfo kingSoftInfo = null;
        if (convertView == null) {
            kingSoftInfo = new KingSoftInfo();
            //获取list_item布局文件的视图
            convertView = listContainer.inflate(R.layout.xypointread_my_adp_item, null);

            //获取控件对象
            kingSoftInfo.img_connect = (SimpleDraweeView) convertView.findViewById(R.id.img_view);
            kingSoftInfo.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            // Keeping the holder in the tag lets a recycled view take the else branch and skip the
            // findViewById lookups.
            convertView.setTag(kingSoftInfo);  //设置控件集到convertView
        } else {
            kingSoftInfo = (KingSoftInfo) convertView.getTag();
        }


        // The label shows the absolute page, not the position: with startPage 5, position 0 shows
        // "5".
        kingSoftInfo.tv_content.setText(((startPage + position) + ""));
        // The page index is zero-padded to three digits: with startPage 5 and position 2 this
        // gives sourcePath + "page007".
        pageFolder = sourcePath + "page" + String.format("%03d", (position + startPage));
        String fileJPG = FileOperate.getFilePathBySuffix(pageFolder, ".jpg");
        Uri uri = Uri.parse("file://" + fileJPG);
        kingSoftInfo.img_connect.setImageURI(uri);

        return convertView;
    }


    /**
     * 元素
     */
    public final class KingSoftInfo {
        private SimpleDraweeView img_connect;//页面图片
        private TextView tv_content;//页码
    }
}
