/*
 * Converts bitmaps to and from Base64-encoded JPEG text, loads images from the app assets, writes
 * bitmaps to JPEG files and lowers JPEG quality until the encoded data fits a kilobyte limit.
 * base64ToBitmap shares one static LRU cache keyed by the full Base64 string, which is created on
 * its first call and sized to an eighth of the maximum heap, measured in kilobytes.
 * bitmapToFileWhithCompress runs compressImage and then the same file write as bitmapToFile.
 * Several methods print I/O errors and return an empty string or null instead of throwing.
 */
package com.zalrino.synstudy.english.function.prereader.logic;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.util.LruCache;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

public class Base64ImageUtills {
    private static LruCache<String, Bitmap> mMemoryCache;
    /**
     * Cache capacity in kilobytes; zero means it has not yet been computed.
     */
    private static int cacheSize = 0;

    // bitmap转base64
    public static String bitmapToBase64(Bitmap bitmap) {
        // Stays empty when bitmap is null or encoding fails.
        String result = "";
        ByteArrayOutputStream bos = null;
        try {
            if (null != bitmap) {
                bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                // Closing a ByteArrayOutputStream has no effect, so toByteArray below still
                // returns the written bytes.
                bos.close();
                byte[] bb = bos.toByteArray();
                // Base64.DEFAULT wraps its output into lines of at most 76 characters, so the
                // result contains newlines.
                result = Base64.encodeToString(bb, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bos != null) {
                    bos.flush();
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    //        从assets目录获取图片文件
    public static Drawable loadImageFromAsserts(final Context context, final String imageName) {
        try {
            // A missing asset makes open throw IOException, which the catch below turns into a
            // null result.
            InputStream is = context.getResources().getAssets().open(imageName);
            try {
                // The finally block closes the stream even though this line returns.
                return Drawable.createFromStream(is, null);
            } finally {
                is.close();
            }
        } catch (IOException e) {
            if (e != null)
                e.printStackTrace();
        } catch (OutOfMemoryError e) {
            if (e != null)
                e.printStackTrace();
        } catch (Exception e) {
            if (e != null)
                e.printStackTrace();
        }
        return null;
    }

    //assets文件中获取图片
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        Bitmap image = null;
        AssetManager am = context.getResources().getAssets();
        InputStream is = null;
        try {
            is = am.open(fileName);
            // decodeStream returns null for data it cannot decode, and that null is returned to
            // the caller.
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    public static Bitmap base64ToBitmap(String base64) {
//        设置缓存大小为当前App最大可用内存的1/8
        if (cacheSize == 0) {
            // For a 256 MB heap limit, 268435456 / 1024 / 8 gives 32768, so the cache holds about
            // 32 MB of bitmaps.
            cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        }
        if (mMemoryCache == null) {
            mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
                @Override
                public int sizeOf(String key, Bitmap value) {
                    // Counts entries in kilobytes to match cacheSize; a 1000x1000 RGB_565 bitmap
                    // is 2,000,000 bytes and counts as 1953.
                    return value.getByteCount() / 1024;
                }
            };
        }

        Bitmap bmp = null;
        InputStream is = null;
        try {
            //查看缓存中是否存在该图片
            bmp = mMemoryCache.get(base64);
            if (bmp == null) {
                // Malformed Base64 throws IllegalArgumentException, which the catch also turns
                // into a null result.
                byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
                BitmapFactory.Options ops = new BitmapFactory.Options();
                //Bimmp占用的临时储存空间
                ops.inTempStorage = new byte[1024 * 1024];
                //设置图片的像素，RGB_565是默认值的一半,ARGB_8888是默认值
                ops.inPreferredConfig = Bitmap.Config.RGB_565;
                is = new ByteArrayInputStream(bytes);
                //读取inputStream生成图片
                bmp = android.graphics.BitmapFactory.decodeStream(is, null, ops);
                //将生成的图片变成软引用
                SoftReference<Bitmap> bp = new SoftReference<Bitmap>(bmp);
                //方法去掉对bitmap的强引用
                bmp = bp.get();
                // bmp still refers to the decoded bitmap after the reference is cleared; if
                // decoding gave null, the put below throws on the null value and the method
                // returns null.
                bp.clear();
                //将图片加入缓存
                mMemoryCache.put(base64, bmp);
            }
        } catch (Exception e) {
            if (e != null)
                e.printStackTrace();
        } finally {
            //释放流
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                if (e != null)
                    e.printStackTrace();
            }
        }
        return bmp;
    }

    //存为文件
    public static String bitmapToFile(Context context, Bitmap bitmap, String folder, String fileName) {
        String savePath = "";
        File parentFile = new File(folder);
        if (!parentFile.exists()) {
            // mkdir creates only the last directory, so if a parent is missing the file cannot be
            // opened and the method returns an empty string.
            parentFile.mkdir();
        }
        //  文件路径（路径+文件名）
        String filePath = folder + "/" + fileName;
        //  将要保存图片的路径
        File file = new File(filePath);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return savePath;
        }
        // The path is returned once the file opens; the boolean result of compress is not checked.
        savePath = filePath;
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        } finally {
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return savePath;
    }

    /**
     * Works like bitmapToFile, but first passes the bitmap through compressImage with size in
     * kilobytes, then writes the reduced bitmap at quality 100.
     */
    public static String bitmapToFileWhithCompress(Context context, Bitmap bitmap, int size, String folder, String fileName) {
        String savePath = "";
        File parentFile = new File(folder);
        if (!parentFile.exists()) {
            parentFile.mkdir();
        }
        //  文件路径（路径+文件名）
        String filePath = folder + "/" + fileName;
        //  将要保存图片的路径
        File file = new File(filePath);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return savePath;
        }
        try {
            Bitmap compress = compressImage(bitmap, size);
            savePath = filePath;
            compress.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        } finally {
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return savePath;
    }

    //    图片压缩
    public static Bitmap compressImage(Bitmap image, int size) {
        // Re-encodes at quality 100, 100, 90, 80 and so on until the JPEG is at most size KB or
        // quality would fall below zero, then decodes the last bytes into a new Bitmap.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，把压缩后的数据存放到baos中 (100表示不压缩)
        int options = 100;
//        判断如果图片大于size KB,继续降低质量压缩
        while (baos.toByteArray().length / 1024 > size && options >= 0) {
            baos.reset();//重置baos即让下一次写入的数据覆盖之前的
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

}
