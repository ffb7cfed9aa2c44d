/*
 * Supplies ViewPager pages, one per video, each showing a cover image read from local resources.
 * The cover path is built from the resource root, the video number and the cover file name, passed
 * through the module's decryption helper, and shown as a file URI. Tapping a page's image calls
 * back into the main view with that page's position.
 */
package com.zalrino.english.youxue.xyfunnydub.ui;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.english.R;
import com.zalrino.english.youxue.xyfunnydub.XyFunnydubMainActivity;
import com.zalrino.english.youxue.xyfunnydub.XyFunnydubMainView;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoInfo;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubAppCipher;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubModuleService;

import java.io.File;
import java.util.List;

public class XyFunnydubVideoListAdapter extends PagerAdapter {

    private Context context;
    private XyFunnydubMainView mainView;
    private List<XyFunnydubVideoInfo> datas;
    private String resourcePath;
    private LayoutInflater inflater;
    /**
     * Fetched once in the constructor and reused for every page. A key change after construction
     * is not picked up here.
     */
    private String secretKey;

    public XyFunnydubVideoListAdapter(XyFunnydubMainView mainView, List<XyFunnydubVideoInfo> datas, String resourcePath) {
        this.mainView = mainView;
        // The main view must be an XyFunnydubMainActivity, otherwise this cast throws
        // ClassCastException.
        this.context = ((XyFunnydubMainActivity)mainView).getBaseContext();
        this.datas = datas;
        this.resourcePath = resourcePath;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        secretKey = XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookSecretKey();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE for every page makes the ViewPager destroy and rebuild all pages
        // on notifyDataSetChanged, instead of reusing the ones it holds.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        VideoListViewHolder holder = new VideoListViewHolder();
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.xyfunnydub_main_item_videos, null);
        holder.bg = rootView.findViewById(R.id.sdv_bg);
        holder.img = rootView.findViewById(R.id.sdv_video_img);
        // No separator is inserted after resourcePath, so it must end with one. For example,
        // "/res/", video number 12 and "a.jpg" give "/res/12" + separator + "a.jpg".
        String videoImgPath = resourcePath + datas.get(position).getVideoNumber() + File.separator + datas.get(position).getVideoCover();
        // The path and key go to the decryption helper under the "xyfunnydub" name, and the
        // returned path is shown as a file URI.
        Uri videoImgUri = Uri.parse("file://" + XyFunnydubAppCipher.getDecryptedPath(context,"xyfunnydub", videoImgPath, secretKey));
        holder.img.setImageURI(videoImgUri);
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the page is created, so the click reports the index
                // the page had at that time.
                mainView.selectVideoItem(position);
            }
        });

        container.addView(rootView);
        // The root view itself is the page's key object, which is why isViewFromObject compares by
        // identity and destroyItem removes it directly.
        return rootView;
    }

    @Override
    public int getCount() {
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public class VideoListViewHolder {
        SimpleDraweeView img;
        SimpleDraweeView bg;
    }

}
