package com.zalrino.english.youxue.xymainlist.logic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zalrino.english.R;
import com.zalrino.english.youxue.support.activation.PayDownloadKeyInfo;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.book.TbxDigitalExtraBook;
import com.cylafen.kinsun.ui.core.book.YouXueDigitalBook;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * 业务方法
 */
public class XymainlistMethodService {

    /**
     * 判断下载授权是否过期
     *
     * @param info 激活信息
     * @return true 已过期
     *         false 没过期
     */
    public static boolean isOutTime(PayDownloadKeyInfo info) {

        // Any missing or unreadable licence data counts as expired, so every failure path returns
        // true.
        if (info == null)//info为空,默认过期
            return true;

        String time = info.ActivateTime;//获取激活时间
        String month = info.Months;
        if (time == null || time == "")//激活时间为空,默认过期
            return true;
        //判断授权月份是否合法(数据为int转换)
        int outnum = 0;
        try {
            // A non-numeric or null Months value throws here, and that counts as expired.
            outnum = Integer.valueOf(month);//获取过期月份
        } catch (Exception ex) {//如果获取过期月份出现异常，按照过期处理
            return true;
        }

        //将激活时间转换为时间格式
        SimpleDateFormat sdfTemp = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
        //正式开始计算
        Calendar temp = Calendar.getInstance();//当前时间
        Calendar loginTime = Calendar.getInstance();//激活时间

        try {
            // Expiry is the activation time plus Months calendar months. For example, Months of 6
            // moves the date six months forward, and the licence stays valid only while now is
            // strictly earlier than that.
            loginTime.setTime(sdfTemp.parse(time));//为激活时间赋值
            loginTime.add(Calendar.MONTH, outnum);//获取过期时间
            if (temp.getTimeInMillis() < loginTime.getTimeInMillis()) {//如果当前时间小于过期时间
                return false;
            } else {//当前时间不小于过期时间
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when the activation time cannot be parsed.
        return true;
    }

    /**
     * Builds "currDownKeyInfoKey_" followed by the user ID and book ID joined by "_", so each user
     * and book pair gets its own saved entry.
     */
    public static String getDownSaveKey() {
        return "currDownKeyInfoKey_"
                + XymainlistModuleService.getInstance().iUser().getUserID() + "_"
                + XymainlistModuleService.getInstance().iDigitalBooks().getBookID();
    }

    /**
     * 组织标题
     *
     * @param parentTitle 父模块标题
     * @param childTitle  子模块标题
     * @return
     */
    public static String organizeTitle(String parentTitle, String childTitle) {
        // Joins the heads of both titles. For example, parent "Unit 3 Hello" and child "Lesson 2
        // Read" give "Unit 3/Lesson 2". An empty or null child returns the whole parent unchanged.
        String[] ptResultArr = clipTitleString(parentTitle);
        if (childTitle == null || "".equals(childTitle)) {
            return parentTitle;
        } else {
            String[] ctResultArr = clipTitleString(childTitle);
            String resultStr = ptResultArr[0] + "/" + ctResultArr[0];
            return resultStr;
        }
    }

    /**
     * Same steps and result as organizeTitle.
     */
    public static String organizeTitle2(String parentTitle, String childTitle) {
        String[] ptResultArr = clipTitleString(parentTitle);
        if (childTitle == null || "".equals(childTitle)) {
            return parentTitle;
        } else {
            String[] ctResultArr = clipTitleString(childTitle);
            String resultStr = ptResultArr[0] + "/" + ctResultArr[0];
            return resultStr;
        }
    }

    /**
     * 在第一个数字段处把标题切成头部和尾巴
     *
     * @param orgStr
     * @return
     */
    public static String[] clipTitleString(String orgStr) {
        // Null or empty input returns two empty strings rather than null.
        String[] result = new String[]{"", ""};

        if (orgStr == null || orgStr.equals(""))
            return result;

        String numStr = "";

        // Splits on runs of spaces and takes the first word made only of digits.
        String[] sArr = orgStr.split(" +");
        for (int i = 0; i < sArr.length; i++) {
            if (sArr[i].matches("[0-9]+")) {
                numStr = sArr[i];
                break;
            }
        }

        // With no number word, the whole title is the head and the tail is empty.
        if ("".equals(numStr)) {
            result[0] = orgStr;
            result[1] = "";
            return result;
        } else {
            // Padding both strings with spaces finds the number only as a whole word. In " Unit 3
            // Hello " the match starts at index 5, which is where "3" sits in the unpadded title,
            // so the head is "Unit 3" and the tail is " Hello".
            int numIndex = (" " + orgStr + " ").indexOf(" " + numStr + " ");
            result[0] = orgStr.substring(0, numIndex + numStr.length());
            result[1] = orgStr.substring(numIndex + numStr.length(), orgStr.length());
            return result;
        }
    }

    /**
     * 字符串转换为数字
     *
     * @param numStr 字符串
     * @return
     */
    public static int convertStringToInt(String numStr) {
        // Empty text, the literal "null" in any case, and anything that fails to parse all return
        // 0.
        if (TextUtils.isEmpty(numStr) || numStr.equalsIgnoreCase("null")) {
            return 0;
        }
        try {
            return Integer.parseInt(numStr);
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * 根据头像地址加载头像
     *
     * @param context   上下文
     * @param imageUrl  头像地址
     * @param imageView 头像控件
     */
    public static void setUserImage(Context context, String imageUrl, SimpleDraweeView imageView) {
        // Without a user ID the placeholder is shown, and this check runs before the view is
        // checked for null.
        if (TextUtils.isEmpty(XymainlistModuleService.getInstance().iUser().getUserID())) {
            setEmptyImage(context, imageView);
            return;//如果用户ID为空则使用默认空头像
        }

        if (imageView != null) {
            if (TextUtils.isEmpty(imageUrl)) {
                setDefaultImage(context, imageView);
                return;
            } else {
                // The tag holds the URL last loaded into the view, so the same URL is not
                // requested twice.
                String nowUrl = null;
                if (null != imageView.getTag())
                    nowUrl = (String) imageView.getTag();

                if (imageUrl != null && !imageUrl.equals("")
                        && !imageUrl.equals(nowUrl)) {
                    // Remote avatars are decoded at 200 by 200 pixels.
                    load(Uri.parse(imageUrl), imageView, 200, 200);
                    imageView.setTag(imageUrl);
                }
            }

        }
    }

    /**
     * 加载当前用户头像
     *
     * @param context   上下文
     * @param imageView 头像控件
     */
    public static void setUserImage(Context context, SimpleDraweeView imageView) {
        if (TextUtils.isEmpty(XymainlistModuleService.getInstance().iUser().getUserID())) {
            setEmptyImage(context, imageView);
            return;//如果用户ID为空则使用默认空头像
        }

        if (imageView != null) {
            // Same flow as the overload above, but the URL comes from the current user.
            String imageUrl = XymainlistModuleService.getInstance().iUser().getUserImage();

            if (TextUtils.isEmpty(imageUrl)) {
                setDefaultImage(context, imageView);
                return;
            } else {
                String nowUrl = null;
                if (null != imageView.getTag())
                    nowUrl = (String) imageView.getTag();

                if (imageUrl != null && !imageUrl.equals("")
                        && !imageUrl.equals(nowUrl)) {
                    load(Uri.parse(imageUrl), imageView, 200, 200);
                    imageView.setTag(imageUrl);
                }
            }
        }
    }

    /**
     * 设置空头像
     *
     * @param context
     * @param imageView
     */
    public static void setEmptyImage(Context context, SimpleDraweeView imageView) {
        if (imageView != null) {
            String url = "res:///" + R.drawable.xymainlist_main_activity_enter_icon_head;
            imageView.setImageURI(Uri.parse(url));
            imageView.setTag(url);
        }
    }

    /**
     * 设置默认头像
     *
     * @param context
     * @param imageView
     */
    public static void setDefaultImage(Context context, SimpleDraweeView imageView) {
        if (imageView != null) {
            String url = "res:///" + R.drawable.xymainlist_main_activity_enter_icon_head;
            imageView.setImageURI(Uri.parse(url));
            imageView.setTag(url);
        }
    }

    /**
     * 加载头像到ImageView中
     *
     * @param uri
     * @param imageView
     * @param width
     * @param height
     */
    public static void load(Uri uri, SimpleDraweeView imageView, int width, int height) {
        // Builds a request resized to the given size with progressive rendering and auto-rotation.
        // Passing the view's old controller lets Fresco reuse it.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .setProgressiveRenderingEnabled(true).setAutoRotateEnabled(true)
                .build();

        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest).setOldController(imageView.getController())
                .setAutoPlayAnimations(true).build();

        imageView.setController(controller);
    }

    public static boolean isRegNickname(String str) {
        // Accepts one or more characters, each a CJK ideograph from U+4E00 to U+9FA5, a Latin
        // letter or a digit. Spaces, punctuation and empty input all fail.
        Pattern pattern = Pattern.compile("^[\u4E00-\u9FA5A-Za-z0-9]+$");
        boolean result = pattern.matcher(str).matches();
        return result;
    }

    public static void createCopyDialog(Activity context) {
        // The dialog cannot be cancelled by the back key or an outside touch, so the close icon is
        // the only way out.
        final AlertDialog mDialogCopy = new AlertDialog.Builder(context, R.style.Cylafen_Core_CustomDialog).create();

        mDialogCopy.setCanceledOnTouchOutside(false);
        mDialogCopy.setCancelable(false);

        // show() runs before setContentView, since an AlertDialog installs its own layout when
        // first shown and would replace content set earlier.
        mDialogCopy.show();
        CylafenCoreStatusBarColor.StatusBarDialogTransparent(mDialogCopy);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.xymainlist_main_activity_enter_toolbar_copyrightdialogfagment, null, false);

        TextView title = (TextView) dialogView.findViewById(R.id.title);

        // Only books that are TbxDigitalExtraBook add grade and textbook text to the title. Other
        // books add nothing.
        String extraDesc = "";
        YouXueDigitalBook book = XymainlistModuleService.getInstance().iDigitalBooks();
        if (book != null) {
            if (book instanceof TbxDigitalExtraBook) {
                TbxDigitalExtraBook tbxBook = (TbxDigitalExtraBook) book;
                extraDesc = tbxBook.getJuniorGrade() + tbxBook.getTeachingBooks();
            }
        }
        // The global param "bookVisionDesc" is cast to String, and a null value is concatenated as
        // the text "null".
        title.setText((String) XymainlistModuleService.getInstance().iStorage().getGlobalParam("bookVisionDesc") + extraDesc);

        TextView version = (TextView) dialogView.findViewById(R.id.version);
        // The ISBN line is made visible only when a book is present.
        if (XymainlistModuleService.getInstance().iDigitalBooks() != null) {
            version.setVisibility(View.VISIBLE);
            version.setText("ISBN " + XymainlistModuleService.getInstance().iDigitalBooks().getBookISBN());
        }

        ImageView close = (ImageView) dialogView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogCopy.dismiss();
            }
        });

        mDialogCopy.setContentView(dialogView);
    }

}
