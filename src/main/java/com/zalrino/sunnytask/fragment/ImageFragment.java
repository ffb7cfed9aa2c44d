/*
 * Shows one image in a zoomable PhotoView and closes itself when the picture is tapped.
 * newInstance puts the unit id and image path into the arguments, and onCreate reads them back.
 * onCreateView first looks for the path under the local resource root and decodes that file at
 * once if it exists. Otherwise an http path goes to doHttpLoad, which downloads on a background
 * thread and sets the bitmap on the main thread. Closing works only if the fragment was added
 * under the tag imageFragment.
 */
package com.zalrino.sunnytask.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrino.sunnytask.utils.SharedPreferencesUtil;
import com.sz.syslearning.R;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.loading.LoadingInterface;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageFragment extends BaseFragment  {
   private String imageUrl;
    private String mUnitID;
    PhotoView image;

    /**
     * The keys image and unitId must match the ones onCreate reads back.
     */
    public static ImageFragment newInstance(String mUnitID,String image) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString("image", image);
        args.putString("unitId",mUnitID);
        fragment.setArguments(args);
        return fragment;
    }

    public ImageFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the bare constructor, leaving both
        // fields null.
        if (getArguments() != null) {
            imageUrl = getArguments().getString("image");
            mUnitID = getArguments().getString("unitId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        image = (PhotoView) view.findViewById(R.id.image);
        // 添加 PhotoViewAttacher 的单击监听器
        image.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v2) {

                // Removes whatever fragment is registered as imageFragment;
                // commitAllowingStateLoss lets the tap close it even after the activity has saved
                // its state.
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                Fragment fragmentByTag = fm.findFragmentByTag("imageFragment");
                fragmentTransaction.remove(fragmentByTag);
                fragmentTransaction.commitAllowingStateLoss();
            }
        });

        /*
        * 加载本地图片
        * */
        File filePic = new File(SharedPreferencesUtil.getResRoot() + imageUrl);
        // A local file wins over the network; the path is the resource root joined to imageUrl, so
        // imageUrl is read as relative to that root.
        if(filePic.exists()){
           image.setImageBitmap(getBitmap(filePic));
            return view;
        }
        /*
        * 加载网络图片
        * */
        if(imageUrl != null){
           // Both http and https addresses pass this test; any other path with no local file
           // leaves the view empty.
           if(imageUrl.startsWith("http")){
                doHttpLoad();
            }
        }
        return  view;
    }

    public static String encodeUrl(String url) {
        String result = Uri.encode(url, "-![.:/,%?&=]");
        return result;
    }

    /**
     * Returns null for a null or missing file, and BitmapFactory also yields null for data it
     * cannot decode; the stream is closed in finally whenever it was opened.
     */
    public static Bitmap getBitmap(File bmpFilePath) {
        if (bmpFilePath == null) {
            return null;
        }
        InputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(bmpFilePath));
            return BitmapFactory.decodeStream(is);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public void doHttpLoad() {
        final LoadingInterface dialog = new DefaultDialogLoading();
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected void onPreExecute() {
                dialog.showDialog(getActivity(), "请稍后");
            }

            @Override
            protected Bitmap doInBackground(Void... params) {
                return getHttpBitmap(imageUrl);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                dialog.dismissDialog();
                // A failed download leaves the view as it was; only the loading dialog goes away.
                if (bitmap != null) {
                    image.setImageBitmap(bitmap);
                }
            }
        }.execute();
    }

    public static Bitmap getHttpBitmap(String url) {
        Bitmap bitmap = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(encodeUrl(url))
                    .openConnection();
            // The connection attempt gives up after 6000 ms; any exception, including that
            // timeout, is printed and null is returned.
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(true);
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
