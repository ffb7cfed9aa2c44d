/*
 * Reads button settings from an XML file on disk and returns them as a list sorted by id. Each
 * button element gives an id from its first attribute, and its child elements give width, height,
 * x and y as floats and a sound path as text. If the path is null or the file does not exist, an
 * empty list is returned.
 */
package com.zalrino.synstudy.english.function.pointread;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.zalrino.synstudy.english.function.pointread.entity.PointreadDialogButtonConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * xml配置文件操作类
 */
public class PointreadXmlOperate {
    private static final String TAG = "XmlOperate";

    /**
     * 根据给定的路径读取配置的按钮信息的xml文件
     */
    public static List<PointreadDialogButtonConfig> getDialogButtonConfigs(Context context, String xmlPath)
            throws IOException {
        FileInputStream is = null;
        List<PointreadDialogButtonConfig> buttonConfigs = new ArrayList<PointreadDialogButtonConfig>();
        Log.e(TAG,"xmlPath: " + xmlPath);
        if (xmlPath != null) {
            File file = new File(xmlPath);
            // A placeholder object, so that child tags seen before any button element have
            // something to write into. Each button start tag replaces it.
            PointreadDialogButtonConfig buttonConfig = new PointreadDialogButtonConfig();
            if (file.exists()) {
                try {
                    is = new FileInputStream(xmlPath);
                    XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
                    parserFactory.setNamespaceAware(true);
                    XmlPullParser parser = Xml.newPullParser();
                    // 设置解析的数据源以及编码格式
                    parser.setInput(is, "utf-8");
                    // 获取解析时的事件类型，文档开始、文档结束、标签（起始标签和结束标签）、文本等等事件
                    int eventType = parser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_DOCUMENT:
                                buttonConfigs = new ArrayList<PointreadDialogButtonConfig>();
                                break;
                            case XmlPullParser.START_TAG:
                                String tagName = parser.getName();
                                if ("button".equals(tagName)) {
                                    buttonConfig = new PointreadDialogButtonConfig();
                                    // The id comes from the first attribute, whatever that
                                    // attribute is named. A missing attribute or a non-integer
                                    // value throws and ends parsing in the catch below.
                                    String id = parser.getAttributeValue(0).trim();
                                    buttonConfig.setId(Integer.parseInt(id));
                                } else if ("width".equals(tagName)) {
                                    // nextText returns the element's text and moves the parser to
                                    // the element's end tag. Child values fill whichever config
                                    // was created last.
                                    String width = parser.nextText();
                                    buttonConfig.setWidth(Float.parseFloat(width.trim()));
                                } else if ("height".equals(tagName)) {
                                    String height = parser.nextText();
                                    buttonConfig.setHeight(Float.parseFloat(height.trim()));
                                } else if ("x".equals(tagName)) {
                                    String cx = parser.nextText();
                                    buttonConfig.setcX(Float.parseFloat(cx.trim()));
                                } else if ("y".equals(tagName)) {
                                    String cy = parser.nextText();
                                    buttonConfig.setcY(Float.parseFloat(cy.trim()));
                                } else if ("soundpath".equals(tagName)) {
                                    String soundPath = parser.nextText();
                                    buttonConfig.setSoundFilePath(soundPath.trim());
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                if ("button".equals(parser.getName())) {
                                    // A config joins the list only when its end tag is reached, so
                                    // a button cut off by an error is dropped while earlier
                                    // buttons are kept.
                                    buttonConfigs.add(buttonConfig);
                                }
                                break;
                            default:
                                break;
                        }
                        // 得到下一个标签
                        eventType = parser.next();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (Exception e) {
                    if (is != null) {
                        is.close();
                    }
                    e.printStackTrace();
                }
            }
        }
        return sortBySortNum(buttonConfigs);
    }

    /**
     * 根据id自小到大对List进行排序
     */
    public static List<PointreadDialogButtonConfig> sortBySortNum(List<PointreadDialogButtonConfig> buttonConfigs) {
        // Bubble sort in place by ascending id: ids 3,1,2 become 1,3,2 and then 1,2,3 in the first
        // pass. The strict comparison keeps equal ids in file order, and the same list object is
        // returned.
        for (int pass = 0; pass < buttonConfigs.size(); pass++) {
            for (int i = 0; i < buttonConfigs.size() - pass - 1; i++) {
                if (buttonConfigs.get(i).getId() > buttonConfigs.get(i + 1).getId()) {
                    PointreadDialogButtonConfig temp = buttonConfigs.get(i);
                    buttonConfigs.set(i, buttonConfigs.get(i + 1));
                    buttonConfigs.set(i + 1, temp);
                }
            }
        }
        return buttonConfigs;
    }
}
