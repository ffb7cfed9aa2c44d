/*
 * Static helpers for the app module: regex checks of user input, splitting book titles at their
 * first all-digit word, preparing storage folders, reading the app version, copying and
 * MD5-hashing files, loading images into Fresco views, click throttling, date formatting, decimal
 * truncation and a stored logout flag. The MD5 methods share one MessageDigest built in the static
 * initializer and lock on it while hashing. Both isFastClick overloads read and update the shared
 * lastClickTime. organizeTitle and organizeTitle2 build on clipTitleString, and the image setters
 * compare the requested URI with the String kept in the view's tag before loading.
 */
package com.king.sysclearning.platform.app.logic;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleManager;
import com.cylafen.kinsun.ui.core.util.DatabaseUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppModuleUtils {

    /**
     * Time in milliseconds of the last click accepted by either isFastClick overload; it starts at
     * 0, so the first call returns false.
     */
    private static long lastClickTime;

    /**
     * @param type (0:手机号验证  1:手机号验证(多少端口，再加上11位,而且第一位为1))
     *             (2:6~18位密码验证  3:6位短信验证)
     *             (4:6~18位任意字符  5:邮箱)
     *             (6:学号  7:职工号)
     * @return
     */
    public static boolean checkFormatting(String text, int type) {
        // Only types 0 to 7 assign a pattern.
        Pattern p = null;
        switch (type) {
            case 0:
            // Exactly eleven digits with a leading 1: "12345678901" matches, while a ten-digit
            // string does not.
            p = Pattern.compile("^1\\d{10}$");
            break;
        case 1:
                // After the leading 1, either one of the listed two-digit prefixes plus 8 digits,
                // or 340–348 or 705 plus 7 digits; both branches total eleven digits.
                p = Pattern.compile("^1(((3[5-9]|(47)|(5([0-2]|[7-9]))|(78)|(8([2-4]|[7-8])))\\d{8})|(((34[0-8])|(705))\\d{7}))$");
            break;
        case 2:
                p = Pattern.compile("^[A-Z0-9a-z]{6,18}$");
            break;
        case 3:
            p = Pattern.compile("^\\d{6}$");
            break;
        case 4:
            // Any 6 to 18 characters; '.' does not match line terminators by default, so text
            // containing a newline fails.
            p = Pattern.compile("^.{6,18}$");
            break;
        case 5:
            p = Pattern.compile("^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}$");
            break;
        case 6:
            p = Pattern.compile("^[A-Z0-9a-z_.]+$");
            break;
        case 7:
            p = Pattern.compile("^\\w+$");
            break;
        }
        // Every pattern is anchored with ^ and $, so find() here succeeds only when the whole text
        // matches.
        Matcher m = p.matcher(text);
        return m.find();
    }

    /**
     * 验证中文、字母、数字
     *
     * @param str
     * @return
     */
    public static boolean isReg(String str) {
        String regEx = "^[\u4e00-\u9fa5A-Za-z0-9]+$";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param nickname
     * @return
     */
    public static boolean isRegNickname(String nickname) {
        // Uses the same pattern as isReg, so both methods give the same answer for any input.
        String regEx = "^[\u4e00-\u9fa5A-Za-z0-9]+$";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(nickname);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns [head, rest], where head runs up to and including the first space-separated word
     * made only of digits. "Nice Book 1 Unit" splits into "Nice","Book","1","Unit"; volume is "1",
     * found at index 10, giving ["Nice Book 1", " Unit"]. With no such word the result is [title,
     * ""], and null or "" gives ["", ""].
     */
    public static String[] clipTitleString(String title) {
        String[] titl = new String[2];
        titl[0] = "";
        titl[1] = "";
        if (title != null && !title.equals("")) {
            // Splits on runs of spaces only; a leading space yields an empty first word, which
            // [0-9]+ cannot match.
            String[] test = title.split(" +");
            String volume = "";
            for (int n = 0; n < test.length; n++) {
                if (test[n].matches("[0-9]+")) {
                    volume = test[n];
                    break;
                }
            }
            if ("".equals(volume)) {
                titl[0] = title;
                titl[1] = "";
                return titl;
            } else {
                // Finds the first place those digits stand as a whole space-separated word.
                Matcher vm = Pattern.compile("(?<![^ ])" + volume + "(?![^ ])").matcher(title);
                // The whole-word search matters when the digits also appear inside another word:
                // for "Book2 2", indexOf("2") would give 4 and head "Book2", while the match at 6
                // gives head "Book2 2". The digits need no regex quoting, and indexOf is only a
                // fallback.
                int index = vm.find() ? vm.start() : title.indexOf(volume);
                titl[0] = title.substring(0, index + volume.length());
                titl[1] = title.substring(index + volume.length(), title.length());
                return titl;
            }
        } else {
            return titl;
        }
    }


    /**
     * 整理标题
     * (Nice Book 1/Little Writer 1)
     *
     * @param bookTitle
     * @param bookTitles
     * @return
     */
    public static String organizeTitle(String bookTitle, String bookTitles) {
        // Joins only the heads of both titles: "Nice Book 1 Unit" and "Little Writer 1" give "Nice
        // Book 1/Little Writer 1". With no second title it returns the first head alone, and a
        // null first title yields "".
        String[] titl = clipTitleString(bookTitle);
        String text;
        if (bookTitles != null && !"".equals(bookTitles)) {
            String[] titr = clipTitleString(bookTitles);
            text = titl[0] + "/" + titr[0];
        } else {
            text = titl[0];
        }
        return text;

    }

    /**
     * 整理标题
     * (Nice Book 1/Little Writer 1)
     *
     * @param bookTitle
     * @param bookTitles
     * @return
     */
    public static String organizeTitle2(String bookTitle, String bookTitles) {
        // Unlike organizeTitle, an empty or null second title returns bookTitle unchanged,
        // including any text after the volume number.
        String[] titl = clipTitleString(bookTitle);
        if (bookTitles != null && !"".equals(bookTitles)) {
            String[] titr = clipTitleString(bookTitles);
            bookTitle = titl[0] + "/" + titr[0];
        }
        return bookTitle;

    }

    /**
     * Makes sure the directory exists, then places an empty ".nomedia" file, which Android's media
     * scanner treats as a sign to skip that folder. If the directory could not be made,
     * createNewFile throws and the exception is only printed.
     */
    public static void createNomedia(String path) {
        createFileDirectory(path);
        File file = new File(path, ".nomedia");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works only while external storage is mounted; mkdirs also creates missing parent folders,
     * and an existing directory is left as it is.
     */
    public static void createFileDirectory(String path) {
        if (sdCardExists()) {
            File file = new File(path);
            if (!file.exists()) {
                boolean result = file.mkdirs();
                System.out.println(result);
            }
        } else {
            Log.e("U", "SD卡不存在..");
        }
    }

    /**
     * SD卡是否存在
     *
     * @return
     */
    public static boolean sdCardExists() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Counts subdirectories whose name contains "page" and returns [lowest page number, lowest +
     * count - 1], which assumes the numbers run without gaps: page3, page4 and page5 give [3, 5].
     * A missing folder or no matching subfolder gives [0, -1].
     */
    public static int[] getReadingPageRange(String path) {
        int[] pageRange = new int[]{0, 0};
        int pageNum = 0;
        File file = new File(path);
        if (file.exists()) {
            File[] childs = file.listFiles();
            for (File rfn : childs) {
                if (rfn.exists()) {
                    if (rfn.isDirectory()) {
                        if (rfn.getName().contains("page")) {
                            // Drops the first four characters, so "page12" yields "12"; a suffix
                            // that is not an integer makes parseInt throw, and this method does
                            // not catch it.
                            String pages = rfn.getName().substring(4, rfn.getName().length());
                            if (pageRange[0] == 0) {
                                pageRange[0] = Integer.parseInt(pages);
                            } else if (pageRange[0] > Integer.parseInt(pages)) {
                                pageRange[0] = Integer.parseInt(pages);
                            }
                            pageNum++;
                        }
                    }
                }
            }
        }
        pageRange[1] = pageRange[0] + pageNum - 1;
        return pageRange;
    }

    /**
     * 检查是否有网络
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        // Any exception, such as a SecurityException when the network-state permission is absent,
        // is reported as no network.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 获取版本号
     *
     * @param context
     * @return
     */
    public static String getVersion(Context context) {
        // Stays "1.0.0" when the package lookup fails.
        String versionCode = "1.0.0";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取内部版本号
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        // Stays 1 when the package lookup fails.
        int versionCode = 1;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     */
    public static void copyFile(String oldPath, String newPath) {
        // Copies in 1444-byte chunks and prints the running byte total. A missing source does
        // nothing, and errors are printed rather than thrown, so the caller cannot tell a failed
        // or partial copy from a good one.
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { //文件存在时
                InputStream inStream = new FileInputStream(oldPath); //读入原文件
                // The nested finally blocks close the output and then the input even when a read
                // or write fails.
                try {
                    FileOutputStream fs = new FileOutputStream(newPath);
                    try {
                        byte[] buffer = new byte[1444];
                        while ((byteread = inStream.read(buffer)) != -1) {
                            bytesum += byteread; //字节数 文件大小
                            System.out.println(bytesum);
                            fs.write(buffer, 0, byteread);
                        }
                    } finally {
                        fs.close();
                    }
                } finally {
                    inStream.close();
                }
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();

        }
    }

    /**
     * Lowercase digits, so produced hashes are lowercase; checkMd5 compares ignoring case.
     */
    protected static char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * One digest shared by every hash call; it stays null if MD5 is unavailable.
     */
    protected static MessageDigest messagedigest = null;

    static {
        try {
            messagedigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException nsaex) {
            System.err.println("初始化失败，MessageDigest不支持MD5Util。");
            nsaex.printStackTrace();
        }
    }

    /**
     * Streams the file in 1 KB chunks into the shared digest and returns 32 lowercase hex
     * characters. Throws IOException if the file cannot be opened or read.
     */
    public static String getFileMD5String(File file) throws IOException {
        InputStream fis;
        fis = new FileInputStream(file);
        try {
            // Locking the shared digest keeps two threads from mixing their bytes, and reset()
            // drops anything left from an earlier call.
            synchronized (messagedigest) {
                messagedigest.reset();
                byte[] buffer = new byte[1024];
                int numRead;
                while ((numRead = fis.read(buffer)) > 0) {
                    messagedigest.update(buffer, 0, numRead);
                }
                return bufferToHex(messagedigest.digest());
            }
        } finally {
            fis.close();
        }
    }

    // 下面这个函数用于将字节数组换成成16进制的字符串
    private static String bufferToHex(byte bytes[]) {
        return bufferToHex(bytes, 0, bytes.length);
    }

    /**
     * Converts n bytes starting at offset m; the buffer starts at 2n because each byte becomes two
     * characters.
     */
    private static String bufferToHex(byte bytes[], int m, int n) {
        StringBuffer stringbuffer = new StringBuffer(2 * n);
        int k = m + n;
        for (int l = m; l < k; l++) {
            appendHexPair(bytes[l], stringbuffer);
        }
        return stringbuffer.toString();
    }

    /**
     * 字符转化
     *
     * @param bt
     * @param stringbuffer
     */
    private static void appendHexPair(byte bt, StringBuffer stringbuffer) {
        // Masking before the shift removes sign extension: byte -1 (0xFF) gives index 15 for both
        // nibbles, so it is written as "ff".
        char c0 = hexDigits[(bt & 0xf0) >> 4];// 取字节中高 4 位的数字转换
        char c1 = hexDigits[bt & 0xf];// 取字节中低 4 位的数字转换
        stringbuffer.append(c0);
        stringbuffer.append(c1);
    }


    /**
     * 核对文件是否正确
     *
     * @param filemd5
     * @param inputmd5
     * @return
     */
    public static boolean checkMd5(String filemd5, String inputmd5) {
        // A null inputmd5 also gives false, since equalsIgnoreCase returns false for null.
        if (null == filemd5) {
            return false;
        }
        if (filemd5.equalsIgnoreCase(inputmd5)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * @param view
     */
    public static void setEmptyImage(Activity activity, SimpleDraweeView view) {
        // Shows a bundled resource and stores the same URI string in the tag, so later tag
        // comparisons in setUserImage see what is shown.
        if (view != null) {
            view.setImageURI(Uri.parse("res:///2131230895"));
            view.setTag("res:///2131230895");
        }
    }

    /**
     * @param view
     */
    public static void setDefaultImage(Activity activity, SimpleDraweeView view) {
        // Same as setEmptyImage but with another bundled resource.
        if (view != null) {
            view.setImageURI(Uri.parse("res:///2131230891"));
            view.setTag("res:///2131230891");
        }
    }

    /**
     * 设置主页头像
     *
     * @param activity
     */
    public static void setUserImage(Activity activity, SimpleDraweeView view) {
        // No user id shows the empty image, a user without an avatar URI shows the default image,
        // and otherwise the avatar is loaded at 200×200 unless the tag already holds that URI.
        if (TextUtils.isEmpty(CylafenCoreModuleManager.getCoreService("app").iUser().getUserID())) {
            setEmptyImage(activity, view);
        } else {
            if (view != null) {
                String uri = CylafenCoreModuleManager.getCoreService("app").iUser().getUserImage();
                if (TextUtils.isEmpty(uri)) {
                    setDefaultImage(activity, view);
                } else {
                    String oldUri = null;
                    if (view.getTag() != null) {
                        // The cast relies on the tag being a String, which is all these helpers
                        // store.
                        oldUri = (String) view.getTag();
                    }
                    if (uri != null && !uri.equals("") && !uri.equals(oldUri)) {
                        Uri uri1 = Uri.parse(uri);
                        load(uri1, view, 200, 200);
                        // Recording the URI after loading lets the next call with the same avatar
                        // skip the reload.
                        view.setTag(uri);
                    }
                }
            }
        }
    }

    /**
     * 设置头像
     *
     * @param uri  出现tag一样不刷新问题
     * @param view
     */
    public static void setUserImage(String uri, SimpleDraweeView view) {
        // Does not write the tag, so it compares only with a tag set elsewhere; repeated calls
        // with the same URI reload each time unless another helper stored it.
        if (view != null) {
            String oldUri = null;
            if (view.getTag() != null) {
                oldUri = (String) view.getTag();
            }

            if (uri != null && !uri.equals("") && !uri.equals(oldUri)) {
                Uri uri1 = Uri.parse(uri);
                load(uri1, view, 200, 200);
            }
        }
    }

    /**
     * 设置图片
     *
     * @param uri  出现tag一样不刷新问题
     * @param view
     */
    public static void setImageByUri(String uri, SimpleDraweeView view) {
        // Same tag check as setUserImage, but sets the URI directly, with no resize options.
        if (view != null) {
            String oldUri = null;
            if (view.getTag() != null) {
                oldUri = (String) view.getTag();
            }

            if (uri != null && !uri.equals("") && !uri.equals(oldUri)) {
                view.setImageURI(Uri.parse(uri));
            }
        }
    }

    /**
     * 按指定尺寸加载图片（渐进式渲染、自动旋转、自动播放动画）
     **/
    public static void load(final Uri uri, SimpleDraweeView sdvLabImg, int width, int height) {
        // The image is decoded downsampled toward width×height, progressive JPEGs render as they
        // arrive, and auto-rotate turns it by its EXIF orientation.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .setProgressiveRenderingEnabled(true)
                .setAutoRotateEnabled(true)
                .build();

        // Passing the view's current controller lets Fresco reuse it rather than building a fresh
        // one for each load.
        PipelineDraweeController controller = (PipelineDraweeController)
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest)
                        .setOldController(sdvLabImg.getController())
                        .setAutoPlayAnimations(true).build();
        sdvLabImg.setController(controller);
    }

    /**
     * True when under 1000 ms have passed since the last accepted click. Rejected calls do not
     * move lastClickTime: accepted at 0, a call at 600 is true, and at 1000 it is false and
     * becomes the new mark. synchronized keeps two threads from both being accepted.
     */
    public synchronized static boolean isFastClick() {
        long current = System.currentTimeMillis();
        if ((current - lastClickTime) < 1000) {// 判断是否快速点击
            return true;
        } else {
            lastClickTime = current;
            return false;
        }
    }

    /**
     * 快速点击的间隔
     *
     * @param interval
     */
    public synchronized static boolean isFastClick(long interval) {
        // Same rule with a caller-chosen window in milliseconds, sharing lastClickTime with the
        // one-argument overload.
        long current = System.currentTimeMillis();
        if ((current - lastClickTime) < interval) {// 判断是否快速点击
            return true;
        } else {
            lastClickTime = current;
            return false;
        }
    }

    /**
     * 把date数据转换为字符串
     *
     * @param obj
     * @param formatStr
     * @return
     */
    public static String getShowTime(Object obj, String formatStr) {
        // Takes a Date or a String; any other type, or an empty string, is returned as the string
        // value (null for other types). Strings are read as "/Date(ms)/" epoch milliseconds or as
        // "yyyy-MM-dd'T'HH:mm:ss"; text that neither form parses is returned unchanged. Output
        // uses formatStr, or "yyyy/MM/dd" when it is null, in the device's default time zone.
        String str = null;
        Date date = null;
        if (obj instanceof Date) {
            date = (Date) obj;
        } else if (obj instanceof String) {
            str = (String) obj;
        }

        if (date == null) {
            if (TextUtils.isEmpty(str)) {
                return str;
            }
            // "/Date(1000)/" becomes "1000"; an offset such as "/Date(1000+0800)/" leaves
            // "1000+0800", which fails parseLong and then the ISO parse, so the original text is
            // returned.
            String dateStr = str.replace("/Date(", "").replace(")/", "");
            try {
                date = new Date(Long.parseLong(dateStr));
            } catch (Exception e) {
                try {
                    SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    date = dt.parse(dateStr);
                } catch (ParseException ex) {
                    ex.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }

        if (date != null) {
            if (formatStr != null) {
                SimpleDateFormat dt = new SimpleDateFormat(formatStr);
                return dt.format(date);
            } else {
                SimpleDateFormat dt = new SimpleDateFormat("yyyy/MM/dd");
                return dt.format(date);
            }

        } else {
            return str;
        }
    }

    /***
     * 小数后面保留几位（直接截断）
     * @param num
     * @param size
     * @return
     */
    public static String doubleDecimal(double num, int size) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 1.15 with size 2 gives "1.15".
        // ROUND_DOWN truncates toward zero, so -1.239 gives "-1.23".
        BigDecimal decimal = BigDecimal.valueOf(num);
        return decimal.setScale(size, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 输出登出数据
     *
     * @param context
     * @param loginOut
     */
    public static void setLoginOutFlag(Context context, boolean loginOut) {
        // Stored as the text "true" or "false" under the key that getLoginOutFlag reads.
        DatabaseUtil.saveString(context, "AppLoginOutFlag", loginOut + "");
    }

    /**
     * 获取登出标志
     *
     * @param context
     * @return
     */
    public static boolean getLoginOutFlag(Context context) {
        // A missing value reads as false, and parseBoolean accepts "true" in any letter case.
        String loginOutString = DatabaseUtil.getString(context, "AppLoginOutFlag");
        if (!TextUtils.isEmpty(loginOutString)) {
            return Boolean.parseBoolean(loginOutString);
        } else {
            return false;
        }
    }

}
