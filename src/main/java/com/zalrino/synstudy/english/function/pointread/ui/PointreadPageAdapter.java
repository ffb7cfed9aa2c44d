/*
 * Supplies one view per book page. Each view is a background image with a PointreadPageViewGroup
 * on top, whose tappable regions are built from the page's pieces. For each position, getView
 * finds the page folder and refills the shared configs list from that page. It then picks either
 * the decrypted local image or the page's remote origin image, and passes the configs to the page
 * group. Finally it installs a listener that forwards every page event to the one given to
 * setPageOperateListener, so that setter must be called before any page raises an event.
 */
package com.zalrino.synstudy.english.function.pointread.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.pointread.PointreadPageViewGroup;
import com.zalrino.synstudy.english.function.pointread.PointreadPageWidget;
import com.zalrino.synstudy.english.function.pointread.entity.PointreadButtonConfig;
import com.zalrino.synstudy.english.function.pointread.entity.PointreadPage;
import com.cylafen.kinsun.core.CylafenCoreResource;
import com.cylafen.kinsun.core.util.FileDirUtils;
import com.cylafen.kinsun.core.util.FileOperate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PointreadPageAdapter extends BaseAdapter {
    private final String TAG = "DianduPageAdapter";

    private Context context = null;
    private PointreadPageWidget pageWidget = null;

    /**
     * One list instance is cleared and refilled on every getView call, then handed to each page's
     * setConfigs.
     */
    private List<PointreadButtonConfig> configs = new ArrayList<>();
    ArrayList<PointreadPage> pages;

    private PointreadPageViewGroup.PageOperateListener pageOperateListener;

    private LayoutInflater inflater = null;
    private String sourcePath;
    private String pageFolder;
    private String imgPath;

    CylafenCoreResource resource;
    String secretKey;

    /**
     * Passed to each page group along with the position, so the group knows which book page it is
     * showing.
     */
    private int startPage = 0;

    public PointreadPageAdapter(Context context, PointreadPageWidget widget, int startPage, String sourcePath,
                                CylafenCoreResource resource, String secretKey, ArrayList<PointreadPage> pages) {
        this.context = context;
        pageWidget = widget;
        this.startPage = startPage;
        this.sourcePath = sourcePath;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.resource = resource;
        this.secretKey = secretKey;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PointreadPageHolder holder = null;
        View view = null;
        // Inflates the page layout into the parent without attaching it and caches both views in a
        // PointreadPageHolder; recycled views read the holder back from their tag.
        if (convertView == null) {
            holder = new PointreadPageHolder();
            view = inflater.inflate(R.layout.pointread_item_diandu_page, parent, false);
            holder.page = (PointreadPageViewGroup) view.findViewById(R.id.pvg_item_reading_page);
            holder.bg = (SimpleDraweeView) view.findViewById(R.id.sdv_item_reading_page);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (PointreadPageHolder) view.getTag();
        }

        //获取资源存储路劲
        pageFolder = sourcePath + File.separator + pages.get(position).getPageId();
        //获取图片路径,展示图片地址
        imgPath = FileOperate.getFilePathBySuffix(pageFolder, ".jpg");
        //初始化配置信息
        if (configs != null && configs.size() > 0) {
            configs.clear();
        }
        addButtonConfigs(configs, pages.get(position), pageFolder);
        Uri uri = Uri.parse("file://" + imgPath);
        //解密获取uri
        Uri secretimgRui = resource.getSecretResourceUri("file://" + imgPath, secretKey);
        // With no local image file, the page's origin image URL is loaded straight from the page
        // data instead.
        if (!FileDirUtils.isFileExists(imgPath)) {
            holder.bg.setImageURI(Uri.parse(pages.get(position).getOriginImgUrl()));
        } else {
            holder.bg.setImageURI(secretimgRui);
        }

        holder.page.setConfigs(configs, startPage, position, resource, secretKey);

        //设置监听
        holder.page.setPageOperateListener(new PointreadPageViewGroup.PageOperateListener() {
            @Override
            public void onInterrupt() {
                pageOperateListener.onInterrupt();
            }

            @Override
            public void TurnPage() {
                pageOperateListener.TurnPage();
            }

            @Override
            public void changePlayBtnState(boolean changeState) {
                pageOperateListener.changePlayBtnState(changeState);
            }

            @Override
            public void changePlayBtnVisiable(int state) {
                pageOperateListener.changePlayBtnVisiable(state);
            }

            @Override
            public void setPageTouchable(boolean state) {
                pageOperateListener.setPageTouchable(state);
            }

            @Override
            public void displayTranslate(int serial) {
                pageOperateListener.displayTranslate(serial);
            }

            @Override
            public void setFuduTips(String info, int serial) {
                pageOperateListener.setFuduTips(info, serial);
            }

            @Override
            public void setPurchaseTips() {
                pageOperateListener.setPurchaseTips();
            }
        });


        return view;
    }

    /**
     * 生成需要的按钮信息
     */
    private void addButtonConfigs(List<PointreadButtonConfig> configs, PointreadPage dataPage, String pagePath) {
        // Builds one config per piece: its id, its x, y, width and height, both sound URLs, a
        // local sound folder at pagePath/sound, its translation and original text, and the page's
        // origin image URL.
        for (PointreadPage.PiecesBean piecesBean : dataPage.getPieces()) {
            PointreadButtonConfig pointreadButtonConfig = new PointreadButtonConfig(piecesBean.getPieceId(),
                    piecesBean.getCoordinate().getX(),
                    piecesBean.getCoordinate().getY(),
                    piecesBean.getCoordinate().getWidth(),
                    piecesBean.getCoordinate().getHeight(),
                    piecesBean.getOriginSoundUrl(),
                    piecesBean.getEncryptSoundUrl(),
                    pagePath + File.separator + "sound",
                    piecesBean.getTranslation(),
                    piecesBean.getOriginal(),
                    dataPage.getOriginImgUrl());
            configs.add(pointreadButtonConfig);
        }
        // A page with no pieces still gets one placeholder config, with zero id, a zero rectangle
        // and empty strings apart from the page image URL. So 0 pieces give 1 config, and 3 pieces
        // give 3.
        if (dataPage.getPieces().size() == 0) {
            PointreadButtonConfig buttonConfig = new PointreadButtonConfig(0,
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    "",
                    "",
                    "",
                    "",
                    "",
                    dataPage.getOriginImgUrl());
            configs.add(buttonConfig);
        }
    }

    public void setPageOperateListener(PointreadPageViewGroup.PageOperateListener pageOperateListener) {
        this.pageOperateListener = pageOperateListener;
    }
}
