/*
 * Constants naming the preview module and holding its address string.
 */
package com.zalrino.synstudy.english.function.preview.net;

public class PreviewConstant {

    public static final String MODULE_NAME = "preview";//all small characters

	public static final String MODULE_IP_ADDRESS = "...";

}
