/*
 * Supplies one catalogue item per entry of pageIndexs. Each item shows a page number found through
 * pageToNums and a thumbnail loaded from that page's folder.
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
import com.zalrino.english.youxue.xypointread.entity.XyPageToNum;
import com.zalrino.english.youxue.xypointread.logic.XypointreadUtils;

import java.util.List;

public class XylistenreadCatalogueImgAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater listContainer;
    private int[] pageIndexs;
    private String sourcePath;
    private String pageFolder;
    private List<XyPageToNum> pageToNums; // 点读页码和图片页码的对应关系

    public XylistenreadCatalogueImgAdapter(Context context, int[] pageIndexs, List<XyPageToNum> pageToNums, String path) {
        this.context = context;
        this.listContainer = LayoutInflater.from(this.context);
        this.pageIndexs = pageIndexs;
        this.pageToNums = pageToNums;
        this.sourcePath = path;
    }

    @Override
    public int getCount() {
        // The item count is the length of pageIndexs.
        return pageIndexs.length;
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

        // The holder is stored as the row's tag, so recycled rows reuse their looked-up views.
        KingSoftInfo ListItemView;
        if (convertView == null) {
            ListItemView = new KingSoftInfo();
            // view容器模板
            convertView = listContainer.inflate(R.layout.xypointread_my_adp_item, null);
            // 根据自定义的Item布局加载布局
            ListItemView.img_connect = (SimpleDraweeView) convertView
                    .findViewById(R.id.img_view);
            ListItemView.tv_content = (TextView) convertView
                    .findViewById(R.id.tv_content);
            convertView.setTag(ListItemView);
        } else {
            ListItemView = (KingSoftInfo) convertView.getTag();
        }
        
        // Shows 0 when no mapping contains this position's num.
        ListItemView.tv_content.setText("" + currentPositionToPage(position));

        int num = XypointreadUtils.getNumWithPosition(position, pageIndexs);

        // 设置目录小图标
        pageFolder  = sourcePath + "page" + String.format("%03d", num);
        // The folder name uses num padded to three digits, so num 7 gives sourcePath + "page007".
        Uri uri = Uri.parse("file://" + XypointreadUtils.getDianDuPageImgPath(context, pageFolder));
        ListItemView.img_connect.setImageURI(uri);

        return convertView;
    }

    /**
     * Scans every group for a num equal to this position's num. break leaves only the inner loop,
     * so a later matching group overwrites the result; with no match the result is 0.
     */
    private int currentPositionToPage(int position) {
        int targetPage = 0;

        for (int i = 0; i < pageToNums.size(); i++) {
            for (int j = 0; j < pageToNums.get(i).getNums().size(); j++) {
                if (pageToNums.get(i).getNums().get(j).getNum() == XypointreadUtils.getNumWithPosition(position, pageIndexs)) {
                    targetPage = pageToNums.get(i).getPage();
                    break;
                }
            }
        }
        return targetPage;
    }
    
    /**
     * Holds the views of one inflated row between getView calls.
     */
    public final class KingSoftInfo { // 把中间页码和图片放到一个模型里面
        private SimpleDraweeView img_connect;
        private TextView tv_content;
    }
}
