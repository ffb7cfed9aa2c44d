/*
 * Reads an XML file of button definitions into a list of config objects and returns that list
 * ordered by id. The pull parser walks the events in order: each button start tag creates a fresh
 * config, the width, height, x, y and soundpath child tags fill it, and the closing button tag
 * appends it to the list. A parse error is caught after the stream is closed, so whatever buttons
 * were completed before the error are still sorted and returned.
 */
package com.zalrino.english.youxue.xypointread.logic;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zalrino.english.youxue.xypointread.entity.XypointreadDialogButtonConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XypointreadXmlOperate {
	private static final String TAG = "XmlOperate";

	public static List<XypointreadDialogButtonConfig> getDialogButtonConfigs(Context context, String xmlPath)
			throws IOException {

		List<XypointreadDialogButtonConfig> list = new ArrayList<XypointreadDialogButtonConfig>();

		Log.e(TAG, "xmlPath: " + xmlPath);

		// A null path or a missing file skips parsing and yields an empty list, not an exception.
		if (null != xmlPath) {
			File file = new File(xmlPath);
			// Gives child tags that appear before any button tag an object to write into, so they
			// do not hit null.
			XypointreadDialogButtonConfig config = new XypointreadDialogButtonConfig();
			if (file.exists()) {
				InputStream inputStream = null;
				try {
					inputStream = new FileInputStream(xmlPath);
					XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
					factory.setNamespaceAware(true);
					XmlPullParser xmlPullParser = Xml.newPullParser();
					xmlPullParser.setInput(inputStream, "utf-8");
					int eventType = xmlPullParser.getEventType();
					while (eventType != XmlPullParser.END_DOCUMENT) {
						switch (eventType) {
						case XmlPullParser.START_DOCUMENT:
							list = new ArrayList<XypointreadDialogButtonConfig>();
							break;
						case XmlPullParser.START_TAG:
							String nodeName = xmlPullParser.getName();

							if ("button".equals(nodeName)) {
								config = new XypointreadDialogButtonConfig();
								// The id is taken from the first attribute of the tag, whatever
								// its name; a non-numeric value throws NumberFormatException,
								// which the catch below swallows.
								config.setId(Integer.parseInt(xmlPullParser.getAttributeValue(0).trim()));

							} else if ("width".equals(nodeName)) {
								config.setWidth(Float.parseFloat(xmlPullParser.nextText().trim()));

							} else if ("height".equals(nodeName)) {
								config.setHeight(Float.parseFloat(xmlPullParser.nextText().trim()));

							} else if ("x".equals(nodeName)) {
								config.setcX(Float.parseFloat(xmlPullParser.nextText().trim()));

							} else if ("y".equals(nodeName)) {
								config.setcY(Float.parseFloat(xmlPullParser.nextText().trim()));

							} else if ("soundpath".equals(nodeName)) {
								config.setSoundFilePath(xmlPullParser.nextText().trim());
							}
							break;

						case XmlPullParser.END_TAG:
							if ("button".equals(xmlPullParser.getName())) {
								// A config joins the list only at its closing tag, so a button
								// element cut off by a parse error is dropped.
								list.add(config);
							}
							break;
						default:
							break;
						}
						eventType = xmlPullParser.next();
					}

					if (inputStream != null) {
						inputStream.close();
					}
				} catch (Exception e) {
					if (inputStream != null) {
						inputStream.close();
					}
					ThrowableExtension.printStackTrace(e);
				}
			}
		}
		return sortBySortNum(list);
	}

	/**
	 * In-place bubble sort, ascending by id, returning the same list instance; each outer pass
	 * moves the largest remaining id to the end. For ids [3,1,2], pass 0 swaps to [1,3,2] and then
	 * to [1,2,3]. Only a strictly greater id swaps, so buttons with equal ids keep their file
	 * order.
	 */
	public static List<XypointreadDialogButtonConfig> sortBySortNum(List<XypointreadDialogButtonConfig> list) {

		XypointreadDialogButtonConfig t;
		// 两层循环，将较大值移动到数组后部
		for (int i = 0; i < list.size(); i++) {
			for (int j = 0; j < list.size() - i - 1; j++) {
				if (list.get(j).getId() > list.get(j + 1).getId()) {
					t = list.get(j);
					list.set(j, list.get(j + 1));
					list.set((j + 1), t);
				}
			}
		}
		return list;
	}

}
