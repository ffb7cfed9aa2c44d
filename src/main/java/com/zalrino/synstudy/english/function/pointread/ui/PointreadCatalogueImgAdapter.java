/*
 * Feeds a list of page thumbnails, one item per entry in pages. Each item shows a page number
 * offset by startPage and the page's image, loaded through a decrypted URI built from that page's
 * folder. Rows are recycled through a KingSoftInfo holder kept in the view tag.
 */
package com.zalrino.synstudy.english.function.pointread.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.pointread.entity.PointreadPage;
import com.cylafen.kinsun.core.CylafenCoreResource;
import com.cylafen.kinsun.core.util.FileOperate;

import java.io.File;
import java.util.ArrayList;

public class PointreadCatalogueImgAdapter extends BaseAdapter {

    private int startPage = 0;
    private int endPage = 0;
    private LayoutInflater listContainer;
    private Context context;
    private String sourcePath;
    private String pageFolder;
    CylafenCoreResource resource;
    private String secretKey;
    ArrayList<PointreadPage> pages;

    public PointreadCatalogueImgAdapter(Context context, int startPage, int endPage, String sourcePath, String secretKey, CylafenCoreResource resource, ArrayList<PointreadPage> pages) {
        this.context = context;
        listContainer = LayoutInflater.from(this.context);
        this.startPage = startPage;
        this.endPage = endPage;
        this.sourcePath = sourcePath;
        this.secretKey = secretKey;
        this.resource = resource;
        this.pages = pages;
    }


    @Override
    public int getCount() {
        // The row count follows the pages list; a null list gives zero rows.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public Object getItem(int position) {
        // Item lookup returns nothing, so click handlers have only the position to work with.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KingSoftInfo info = null;
        // Inflates and caches the two child views once per recycled row; reused rows read them
        // back from the tag.
        if (convertView == null) {
            info = new KingSoftInfo();
            convertView = listContainer.inflate(R.layout.pointread_my_adp_item, null);
            info.img_connect = (SimpleDraweeView) convertView
                    .findViewById(R.id.img_view);
            info.tv_content = (TextView) convertView
                    .findViewById(R.id.tv_content);
            convertView.setTag(info);
        } else {
            info = (KingSoftInfo) convertView.getTag();
        }
        // The label is the book page number, not the list index, e.g. startPage 5 at position 2
        // shows "7".
        info.tv_content.setText((startPage+position)+"");
        // The page folder is sourcePath plus the page's id; the image path is what
        // FileOperate.getFilePathBySuffix returns for ".jpg" in that folder.
        pageFolder = sourcePath + File.separator + pages.get(position).getPageId();
        String imgPath = FileOperate.getFilePathBySuffix(pageFolder, ".jpg");
        // The file URI and secretKey go to resource.getSecretResourceUri, and the URI it returns
        // is loaded; unlike PointreadPageAdapter, there is no remote fallback when the file is
        // absent.
        Uri secretImgUri = resource.getSecretResourceUri("file://" + imgPath, secretKey);
        info.img_connect.setImageURI(secretImgUri);
        return convertView;
    }

    public final class KingSoftInfo {
        private SimpleDraweeView img_connect;
        private TextView tv_content;
    }

}
