/*
 * Shows an image in a Fresco SimpleDraweeView, preferring a local copy of a remote image over the
 * network. loadImg maps the URL to a path under the resource root and picks the file or network
 * loader. The other methods set the source from a URL, a file or a drawable resource, and all but
 * the file loader use the same default placeholder.
 */
package com.zalrino.sunnytask.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sz.syslearning.R;

import java.io.File;

/**
 * 图片加载工具类
 */
public class ImageLoaderUtils {

	/**
	 * 本地缓存中有该图片则加载本地文件，否则加载网络图片
	 * @param holder
	 * @param imgname
	 * @param post
	 */
	public static void loadImg(SimpleDraweeView holder, String imgname, final String post) {
		if(!StringUtils.isEmpty(post)) {
			String FuLujin =SharedPreferencesUtil.getCatalogModelName();
			if(FuLujin==null)
				FuLujin = "";
			// The local path is whatever follows the first occurrence of getCatalogModelName() in
			// the URL, appended to getResRoot(). If that name starts at index 10 and is 5
			// characters long, the suffix begins at index 15. A name absent from the URL gives no
			// local path; a null name becomes empty and matches at 0.
			int idx = post.indexOf(FuLujin);
			String caheimg = idx < 0 ? "" : SharedPreferencesUtil.getResRoot() + post.substring( FuLujin.length()+idx, post.length());
			if(!StringUtils.isEmpty(caheimg)) {
				File file = new File(caheimg);
				if (file.exists()) {
					loadFileImg(holder, file.getAbsolutePath());
				} else {
					loadNetImg(holder,post);
				}
			}else {
				loadNetImg(holder,post);
			}
		}else
			holder.setImageURI(Uri.parse("res:///" + R.drawable.s_defult));
	}

    /**
     * 加载网络图片
     *
     * @param simpleDraweeView
     * @param url
     */
    public static void loadNetImg(SimpleDraweeView simpleDraweeView,String url) {
		url = QuestionUtil.encodeUrl(url);

		Uri uri = Uri.parse(url);

		simpleDraweeView.getHierarchy().setPlaceholderImage(R.drawable.s_defult);

		simpleDraweeView.setImageURI(uri);
    }

	/**
	 * 加载本地文件图片
	 *
	 * @param simpleDraweeView
	 * @param url
	 */
	public static void loadFileImg(SimpleDraweeView simpleDraweeView, String url) {
		Uri uri = Uri.parse("file://" + url);

		ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri)
				.setResizeOptions(new ResizeOptions(50, 50));

		DraweeController controller = Fresco.newDraweeControllerBuilder()
				.setOldController(simpleDraweeView.getController())
				.setImageRequest(builder.build()).build();
		simpleDraweeView.getHierarchy().setPlaceholderImage(null);

		simpleDraweeView.setController(controller);
		simpleDraweeView.setImageURI(uri);
	}

	/**
	 * 加载资源图片
	 *
	 * @param simpleDraweeView
	 * @param url
	 */
	public static void loadLoacalImg(SimpleDraweeView simpleDraweeView, int url) {
		Uri uri = Uri.parse("res:///" + url);

		simpleDraweeView.getHierarchy().setPlaceholderImage(R.drawable.s_defult);

		simpleDraweeView.setImageURI(uri);
	}

}
