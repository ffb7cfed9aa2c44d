// Stand-in for TakePhoto's TakePhotoImpl (com.jph.takephoto.app). It picks through Android's own intents (the camera
// app's ACTION_IMAGE_CAPTURE, the gallery's ACTION_PICK or the document picker's ACTION_GET_CONTENT), then does the
// rest in the app: turns the image upright by its EXIF orientation, crops it to the aspect ratio asked for into the
// output Uri, compresses it to the CompressConfig limits and reports it through the TakeResultListener.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    private static final int RC_PICK_FROM_CAPTURE_CROP = 1001;
    private static final int RC_PICK_FROM_GALLERY_CROP = 1002;
    /** Images are read at most this wide or high before they are cropped. */
    private static final int MAX_DECODE_SIDE = 2048;

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private Uri captureUri;
    private CropOptions cropOptions;
    private TakePhotoOptions takePhotoOptions;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        outPutUri = savedInstanceState.getParcelable("outPutUri");
        captureUri = savedInstanceState.getParcelable("captureUri");
        cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
        takePhotoOptions = (TakePhotoOptions) savedInstanceState.getSerializable("takePhotoOptions");
        compressConfig = (CompressConfig) savedInstanceState.getSerializable("compressConfig");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putParcelable("captureUri", captureUri);
        outState.putSerializable("cropOptions", cropOptions);
        outState.putSerializable("takePhotoOptions", takePhotoOptions);
        outState.putSerializable("compressConfig", compressConfig);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // Compression runs before the result is reported and takes a moment, so no progress dialog is shown.
        this.compressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Context context = contextWrap.getActivity();
        File dir = new File(context.getCacheDir(), "takephoto");
        dir.mkdirs();
        File capture = new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
        captureUri = Uri.fromFile(capture);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareableUri(context, capture));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, RC_PICK_FROM_CAPTURE_CROP, "没有找到相机");
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent;
        // With own gallery set, this stub still asks the system picker for one image through
        // ACTION_PICK. TakePhoto opens its own album screen for this option instead.
        if (takePhotoOptions != null && takePhotoOptions.isWithOwnGallery()) {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        intent.setType("image/*");
        start(intent, RC_PICK_FROM_GALLERY_CROP, "没有找到相册");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_FROM_CAPTURE_CROP && requestCode != RC_PICK_FROM_GALLERY_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri source = requestCode == RC_PICK_FROM_CAPTURE_CROP ? captureUri : (data == null ? null : data.getData());
        if (source == null) {
            listener.takeFail(TResult.of(null), "没有获取到图片");
            return;
        }
        TImage image;
        try {
            image = new TImage(cropInto(source, outPutUri));
            if (compressConfig != null) {
                compress(image, compressConfig);
            }
        } catch (IOException e) {
            listener.takeFail(TResult.of(null), "图片处理失败: " + e.getMessage());
            return;
        }
        listener.takeSuccess(TResult.of(image));
    }

    private void start(Intent intent, int requestCode, String noAppMessage) {
        try {
            contextWrap.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(null), noAppMessage);
        }
    }

    /** A content Uri through the app's FileProvider where the manifest declares one, else the file's own Uri. */
    private static Uri shareableUri(Context context, File file) {
        String authority = context.getPackageName() + ".fileprovider";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && context.getPackageManager().resolveContentProvider(authority, 0) != null) {
            return FileProvider.getUriForFile(context, authority, file);
        }
        return Uri.fromFile(file);
    }

    /** Reads the picked image, turns it upright, crops it to the aspect ratio and writes it; returns its path. */
    private String cropInto(Uri source, Uri target) throws IOException {
        ContentResolver resolver = contextWrap.getActivity().getContentResolver();
        Bitmap bitmap = decode(resolver, source);
        if (takePhotoOptions != null && takePhotoOptions.isCorrectImage()) {
            bitmap = rotate(bitmap, exifRotation(resolver, source));
        }
        // Cropping here is automatic and shows no crop screen: the bitmap is cut to the largest
        // centred part with the asked aspect ratio. TakePhoto instead opens a crop screen, its own
        // or the system's, where the user picks the region. For example, a 4000x3000 photo at 1:1
        // becomes the centred 3000x3000 square.
        if (cropOptions != null && cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0) {
            bitmap = cropToAspect(bitmap, cropOptions.getAspectX(), cropOptions.getAspectY());
        }
        File file = "file".equals(target.getScheme()) ? new File(target.getPath()) : null;
        if (file != null && file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        OutputStream out = file != null ? new FileOutputStream(file) : resolver.openOutputStream(target);
        if (out == null) {
            throw new IOException("cannot write " + target);
        }
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } finally {
            out.close();
        }
        return file != null ? file.getPath() : target.getPath();
    }

    private static Bitmap decode(ContentResolver resolver, Uri source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = open(resolver, source);
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            in.close();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_DECODE_SIDE) {
            options.inSampleSize *= 2;
        }
        in = open(resolver, source);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IOException("not an image: " + source);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    private static InputStream open(ContentResolver resolver, Uri source) throws IOException {
        InputStream in = resolver.openInputStream(source);
        if (in == null) {
            throw new IOException("cannot read " + source);
        }
        return in;
    }

    private static int exifRotation(ContentResolver resolver, Uri source) throws IOException {
        ExifInterface exif;
        if ("file".equals(source.getScheme())) {
            exif = new ExifInterface(source.getPath());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            InputStream in = open(resolver, source);
            try {
                exif = new ExifInterface(in);
            } finally {
                in.close();
            }
        } else {
            return 0;
        }
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The largest centred part of the bitmap with the aspect ratio aspectX:aspectY. */
    private static Bitmap cropToAspect(Bitmap bitmap, int aspectX, int aspectY) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = (int) Math.round((double) width * aspectY / aspectX);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) Math.round((double) height * aspectX / aspectY);
        }
        cropWidth = Math.max(1, Math.min(width, cropWidth));
        cropHeight = Math.max(1, Math.min(height, cropHeight));
        if (cropWidth == width && cropHeight == height) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    /**
     * Shrinks the image to at most maxPixel wide and high, then lowers the JPEG quality until the file fits in
     * maxSize bytes (or the lowest quality is reached). The copy goes beside the original as name_compress.jpg; an
     * image already within both limits is used as it is.
     */
    private void compress(TImage image, CompressConfig config) throws IOException {
        File original = new File(image.getOriginalPath());
        Bitmap bitmap = decode(contextWrap.getActivity().getContentResolver(), Uri.fromFile(original));
        if (original.length() <= config.getMaxSize() && Math.max(bitmap.getWidth(), bitmap.getHeight()) <= config.getMaxPixel()) {
            image.setCompressPath(original.getPath());
            image.setCompressed(true);
            return;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > config.getMaxPixel()) {
            double scale = (double) config.getMaxPixel() / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        while (true) {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            if (bytes.size() <= config.getMaxSize() || quality <= 10) {
                break;
            }
            quality -= 10;
        }
        String name = original.getName();
        int dot = name.lastIndexOf('.');
        File target = new File(original.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "_compress.jpg");
        FileOutputStream out = new FileOutputStream(target);
        try {
            bytes.writeTo(out);
        } finally {
            out.close();
        }
        image.setCompressPath(target.getPath());
        image.setCompressed(true);
    }
}
