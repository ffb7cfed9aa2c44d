/*
 * Supplies the pages of a page-turning reader to an Android adapter view. Each position is mapped
 * to a numbered page folder under the source path. That folder's background image is shown, and
 * its encrypted dialog button config file is decrypted and parsed. The page view group receives
 * those configs with the page number, free end page and position, and its operation callbacks are
 * relayed to a single listener set on the adapter. Rows are recycled through a view holder tag.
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

public class XyListenreadPageAdapter extends BaseAdapter {
    private final String TAG = "XyListenreadPageAdapter";
    /**
     * 上下文
     */
    private Context context;

    private LayoutInflater inflater;
    /**
     * 翻页控件
     */
    private XypointreadPageWidget pageWidget;
    /**
     * Page index table: its length is the page count, and getNumWithPosition uses it to turn a
     * list position into a page number.
     */
    private int[] pageIndexs;
    /**
     * One list instance reused for every bound page: each getView clears and refills it, then
     * hands it to the page view.
     */
    private List<XypointreadDialogButtonConfig> configs = new ArrayList<>();
    /**
     * Passed through unchanged to each page view; this adapter does not read it itself.
     */
    private int freeEndPage;
    /**
     * Page folders are built by appending "page" and a number directly to this string, so any
     * separator must already end it.
     */
    private String sourcePath;
    private String pageFolder;
    private String imgPath;
    private XypointreadPageViewGroup.PageOperateListener pageOperateListener;
    private String configPath;

    public XyListenreadPageAdapter(Context context, XypointreadPageWidget pageWidget, int[] pageIndexs, int freeEndPage, String sourcePath) {
        this.context = context;
        this.pageWidget = pageWidget;
        this.pageIndexs = pageIndexs;
        this.freeEndPage = freeEndPage;
        this.sourcePath = sourcePath;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null index array yields zero pages rather than failing.
        if (pageIndexs != null) {
            return pageIndexs.length;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // No item objects are exposed; pages are identified only by position, which also serves as
        // the item id.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        XylistenreadPageHolder holder;
        // A new row inflates the layout and caches its page view and background view in a holder
        // stored as the tag; recycled rows reuse that holder.
        if (convertView == null) {
            holder = new XylistenreadPageHolder();
            convertView = inflater.inflate(R.layout.xylistenread_item_diandu_page, parent, false);
            holder.page = (XyListenreadPageViewGroup) convertView.findViewById(R.id.pvg_item_reading_page);
            holder.bg = (SimpleDraweeView) convertView.findViewById(R.id.sdv_item_reading_page);
            convertView.setTag(holder);
        } else {
            holder = (XylistenreadPageHolder) convertView.getTag();
        }
        int num = XypointreadUtils.getNumWithPosition(position, pageIndexs);
        // Zero-pads to three digits: page 7 gives "007", so the folder is sourcePath + "page007";
        // numbers above 999 keep all their digits.
        String numStr = String.format("%03d", num);
        pageFolder = sourcePath + "page" + numStr;
        String clickDialogConfig = "/DialogButtonConfig.xml";
        configPath = pageFolder + clickDialogConfig;
        String secretKey = XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookSecretKey();
        String imgPath = XypointreadUtils.getDianDuPageImgPath(context, pageFolder);
        // The config file is stored encrypted, so it is decrypted with the book's secret key, and
        // the returned path is the one that gets parsed.
        final String configDecryptionPath = XypointreadAppCipher.getDecryptedPath(context, "xypointread", configPath, secretKey);
        Log.e(TAG, "configPath: " + configPath);
        try {
            // Clearing first keeps the previous page's configs out of this one; if parsing then
            // throws IOException, the trace is printed and the page is bound with an empty list.
            if (null != configs && configs.size() > 0) {
                configs.clear();
            }
            List<XypointreadDialogButtonConfig> list = XypointreadXmlOperate.getDialogButtonConfigs(context, configDecryptionPath);
            configs.addAll(list);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The image path is a local file path, so it is wrapped as a file URI for the drawee view.
        Uri img = Uri.parse("file://" + imgPath);
        holder.bg.setImageURI(img);
        holder.page.setConfigs(configs, sourcePath, imgPath, num, freeEndPage, position);
        // A new relay is attached on every bind, replacing any earlier one on a recycled row. Each
        // callback reads the adapter's listener field when it fires, so setPageOperateListener
        // must be called before a page raises any event.
        holder.page.setPageOperateListener(new XypointreadPageViewGroup.PageOperateListener() {
            @Override
            public void onInterrupt() {
                pageOperateListener.onInterrupt();
            }

            @Override
            public void TurnPage() {
                pageOperateListener.TurnPage();
            }

            @Override
            public void changePlayBtnState(boolean state) {
                pageOperateListener.changePlayBtnState(state);
            }

            @Override
            public void changePlayBtnVisiable(int visible) {
                pageOperateListener.changePlayBtnVisiable(visible);
            }

            @Override
            public void setPageTouchable(boolean touchable) {
                pageOperateListener.setPageTouchable(touchable);
            }

            @Override
            public void displayTranslate(int position) {
                pageOperateListener.displayTranslate(position);
            }

            @Override
            public void setFuduTips(String tips, int youxueBn) {
                pageOperateListener.setFuduTips(tips, youxueBn);
            }
            @Override
            public void setPurchaseTips() {
                pageOperateListener.setPurchaseTips();
            }
        });
        return convertView;
    }

    /**
     * Can be set or replaced after pages are bound, since the relays look up this field at call
     * time.
     */
    public void setPageOperateListener(XypointreadPageViewGroup.PageOperateListener pageOperateListener) {
        this.pageOperateListener = pageOperateListener;
    }
}
