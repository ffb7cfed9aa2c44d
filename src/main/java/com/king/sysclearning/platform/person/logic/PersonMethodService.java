/*
 * Shows the user's avatar in a Fresco SimpleDraweeView, checks nicknames and recognises two fixed
 * app ids. The avatar methods share one piece of state: the view's tag, which holds the last URI
 * string given to that view. A repeat call with the same string is skipped instead of reloading. A
 * user with an empty id gets the no-login icon. A missing picture gets the default head icon. Any
 * other picture is loaded at 200x200 through load.
 */
package com.king.sysclearning.platform.person.logic;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.king.sysclearning.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PersonMethodService {

    /**
     * 设置头像
     *
     * @param simpleDraweeView
     */
    public static void setUserImage(Context context, String pisture, SimpleDraweeView simpleDraweeView) {

        // The user-id check runs before the null check on the view. This is fine because
        // setEmptyImage ignores a null view itself.
        if (TextUtils.isEmpty(PersonModuleService.getInstance().iUser().getUserID())) {
            // 设置空图片
            setEmptyImage(context, simpleDraweeView);
            return;
        }

        if (simpleDraweeView != null) {

            if (TextUtils.isEmpty(pisture)) {
                // 设置默认图片
                setDefaultImage(context, simpleDraweeView);
                return;
            }

            String imgPath = null;
            // Assumes any tag on the view is a String, as these helpers set it. A tag of another
            // type would throw ClassCastException here.
            if (simpleDraweeView.getTag() != null) {
                imgPath = (String) simpleDraweeView.getTag();
            }
            if (pisture != null && !pisture.equals("")) {
                // Example: two calls with "a.jpg" load once, because the second call finds "a.jpg"
                // already stored in the tag.
                if (!pisture.equals(imgPath)) {
                    load(Uri.parse(pisture), simpleDraweeView, 200, 200);
                    simpleDraweeView.setTag(pisture);
                }
            }

        }

    }

    /**
     * 设置头像
     *
     * @param simpleDraweeView
     */
    public static void setUserImage(Context context, SimpleDraweeView simpleDraweeView) {

        if (TextUtils.isEmpty(PersonModuleService.getInstance().iUser().getUserID())) {
            // 设置空图片
            setEmptyImage(context, simpleDraweeView);
            return;
        }

        if (simpleDraweeView != null) {
            String headPicUrl = PersonModuleService.getInstance().iUser().getUserImage();
            // A URL containing the all-zero id string is treated like an empty one and also gets
            // the default icon.
            if (TextUtils.isEmpty(headPicUrl)
                    || headPicUrl.contains("00000000-0000-0000-0000-000000000000")) {

                // 设置默认图片
                setDefaultImage(context, simpleDraweeView);

            } else {

                String imgPath = null;
                if (simpleDraweeView.getTag() != null) {
                    imgPath = (String) simpleDraweeView.getTag();
                }
                if (headPicUrl != null) {
                    if (!"".equals(headPicUrl)) {
                        if (!headPicUrl.equals(imgPath)) {
                            load(Uri.parse(headPicUrl), simpleDraweeView, 200, 200);
                            simpleDraweeView.setTag(headPicUrl);
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置空白图片
     *
     * @param context
     * @param simpleDraweeView
     */
    public static void setEmptyImage(Context context, SimpleDraweeView simpleDraweeView) {
        if (simpleDraweeView != null) {

            // 设置默认图片
            StringBuilder sbUri = new StringBuilder();
            sbUri.append("res:///").append(R.drawable.person_icon_personal_no_login);
            simpleDraweeView.setImageURI(Uri.parse(sbUri.toString()));
            simpleDraweeView.setTag(sbUri.toString());
        }
    }

    /**
     * 设置默认的图片
     *
     * @param context
     * @param simpleDraweeView
     */
    public static void setDefaultImage(Context context, SimpleDraweeView simpleDraweeView) {
        if (simpleDraweeView != null) {

            // 设置默认图片
            StringBuilder sbUri = new StringBuilder();
            sbUri.append("res:///").append(R.drawable.person_icon_head);
            simpleDraweeView.setImageURI(Uri.parse(sbUri.toString()));
            simpleDraweeView.setTag(sbUri.toString());
        }
    }

    /**
     * Decodes the image resized to w by h, draws JPEGs progressively while they download, and
     * rotates from EXIF data. Passing the old controller lets Fresco reuse it. The cast assumes
     * the default controller builder produces a PipelineDraweeController.
     */
    public static void load(Uri uri, SimpleDraweeView imageView, int w, int h) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(w, h)) // 缩放
                .setProgressiveRenderingEnabled(true)   // 让JPEG图在下载的时候就能显示,而不是等到下载完毕.
                .setAutoRotateEnabled(true) // 如果图片是侧着的,可以根据其EXIF信息自动旋转到正确的方向
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(imageView.getController())
                .setAutoPlayAnimations(true)
                .build();
        imageView.setController((PipelineDraweeController) controller);

    }

    public static boolean isRegNickname(String nickname) {
        Pattern p = Pattern.compile("^[\u4e00-\u9fa5A-Za-z0-9]+$");
        Matcher m = p.matcher(nickname);
        return m.matches();
    }

    public static boolean isBelongToFreeApp(String mAppId) {
        String freeAppId = "f9300e88-9669-4357-9715-c4bfb8b3af01";
        String clearAppId = "9426808e-da8e-488c-9827-b082c19b62a7";
        // Exact, case-sensitive match against either of the two fixed ids. Null or any other id
        // returns false.
        if (freeAppId.equals(mAppId) || clearAppId.equals(mAppId)) {
            return true;
        }
        return false;
    }


}
