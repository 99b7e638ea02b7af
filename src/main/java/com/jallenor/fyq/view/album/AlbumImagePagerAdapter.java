package com.jallenor.fyq.view.album;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.imooc.lib_image_loader.app.ImageLoaderManager;

import java.util.ArrayList;

/**
 * One page per photo URL, the whole photo shown inside the page.
 */
public class AlbumImagePagerAdapter extends PagerAdapter {
    private final Context mContext;
    private final ArrayList<String> urls;

    public AlbumImagePagerAdapter(Context context, ArrayList<String> urls) {
        mContext = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageLoaderManager.getInstance().displayImageForView(imageView, urls.get(position));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
