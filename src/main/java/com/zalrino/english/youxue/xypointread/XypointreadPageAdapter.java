/*
 * Supplies one full page view for each page from startPage to endPage inclusive, for a paged
 * reader. For each position it builds the page folder path and decrypts that page's
 * DialogButtonConfig.xml with the digital-book secret key. It parses the decrypted file into
 * button configs, shows the page image as the background, and passes the configs, image path, page
 * range and free-page limit to the page's XypointreadPageViewGroup. Events from every page view
 * are forwarded to the one listener given through setPageOperateListener.
 */
package com.zalrino.english.youxue.xypointread;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.english.R;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubModuleService;
import com.zalrino.english.youxue.xypointread.entity.XypointreadDialogButtonConfig;
import com.zalrino.english.youxue.xypointread.logic.XypointreadAppCipher;
import com.zalrino.english.youxue.xypointread.logic.XypointreadUtils;
import com.zalrino.english.youxue.xypointread.logic.XypointreadXmlOperate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class XypointreadPageAdapter extends BaseAdapter {

    private final String TAG = "DianduPageAdapter";
    private LayoutInflater inflater;
    private Context context;
    private XypointreadPageWidget pageWidget;
    /**
     * One list is shared by every getView call: it is refilled for each page bound and then passed
     * to that page's setConfigs.
     */
    private List<XypointreadDialogButtonConfig> configs = new ArrayList<>();
    private String configPath;
    private int startPage = 0;
    private int endPage = 0;  //每个目录章节，开始和结束页
    /**
     * Passed unchanged to each page view together with startPage and the relative position.
     */
    private int freeEndPage;
    private String pageFolder;
    private String imgPath;
    private XypointreadPageViewGroup.PageOperateListener pageOperateListener;
    private String sourcePath;  //文件夹路径

    public XypointreadPageAdapter(Context context, XypointreadPageWidget pageWidget,
                                  int startPage, int endPage, int freeEndPage, String sourcePath) {
        this.context = context;
        this.pageWidget = pageWidget;
        this.startPage = startPage;
        this.endPage = endPage;
        this.freeEndPage = freeEndPage;
        this.sourcePath = sourcePath;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        // Both ends are inclusive, so pages 1 to 20 give 20 items.
        return endPage - startPage + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, which hasStableIds (not overridden here) does not rely on.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        XypointreadPageHolder holder;
        if (convertView == null) {
            holder = new XypointreadPageHolder();
            // Passing parent with false applies the parent's layout params without attaching the
            // view, since the adapter view attaches it itself.
            convertView = inflater.inflate(R.layout.xypointread_item_diandu_page, parent, false);
            holder.page = (XypointreadPageViewGroup) convertView.findViewById(R.id.pvg_item_reading_page);
            holder.bg = (SimpleDraweeView) convertView.findViewById(R.id.sdv_item_reading_page);
            convertView.setTag(holder);
        } else {
            holder = (XypointreadPageHolder) convertView.getTag();
        }

        // The absolute page number: with startPage 10 and position 3 the folder becomes sourcePath
        // + "page013".
        int pageIndex = startPage + position;

        pageFolder = sourcePath + "page" + String.format("%03d", pageIndex);
        configPath = pageFolder + "/DialogButtonConfig.xml";
        String digitalSecretKey = XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookSecretKey();
        String fileJPG = XypointreadUtils.getDianDuPageImgPath(context, pageFolder);
        // The decrypted file path is derived from the module name, the encrypted config path and
        // the key, and the parser reads from that path.
        String decryPath = XypointreadAppCipher.getDecryptedPath(context, "xypointread", configPath, digitalSecretKey);
        Log.e(TAG, "configPath: " + configPath);
        try {
            // Clearing first stops configs from the previously bound page from piling up in the
            // shared list.
            if (configs != null && configs.size() > 0) {
                configs.clear();
            }
            // If parsing throws IOException the list stays empty, so the page gets no buttons but
            // still shows its image.
            configs.addAll(XypointreadXmlOperate.getDialogButtonConfigs(context, decryPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri uri = Uri.parse("file://" + fileJPG);
        holder.bg.setImageURI(uri);

        holder.page.setConfigs(configs, sourcePath, fileJPG, startPage, freeEndPage, position);
        // A new forwarding listener is made on each bind, and each callback reads
        // pageOperateListener at event time. A listener set after binding still receives events;
        // before setPageOperateListener is called the field is null.
        holder.page.setPageOperateListener(new XypointreadPageViewGroup.PageOperateListener() {

            @Override
            public void changePlayBtnVisiable(int visiable) {
                pageOperateListener.changePlayBtnVisiable(visiable);
            }

            @Override
            public void changePlayBtnState(boolean clickable) {
                pageOperateListener.changePlayBtnState(clickable);
            }

            @Override
            public void setPageTouchable(boolean pagerClickable) {
                pageOperateListener.setPageTouchable(pagerClickable);
            }

            @Override
            public void onInterrupt() {
                pageOperateListener.onInterrupt();
            }

            @Override
            public void displayTranslate(int visiable) {
                pageOperateListener.displayTranslate(visiable);
            }

            @Override
            public void TurnPage() {
                pageOperateListener.TurnPage();
            }

            @Override
            public void setFuduTips(String fuduType, int flag) {
                pageOperateListener.setFuduTips(fuduType, flag);
            }

            @Override
            public void setPurchaseTips() {
                pageOperateListener.setPurchaseTips();
            }
        });
        return convertView;
    }

    /**
     * The single target for events from every page view that this adapter binds.
     */
    public void setPageOperateListener(XypointreadPageViewGroup.PageOperateListener listener) {
        pageOperateListener = listener;
    }
}
