/*
 * Shows a list of image URLs as ViewPager pages, with one ImageView per URL loaded through
 * ImageLoaderManager. A tap on a page reports that page's position to an optional
 * BannerClickListener. Pages are made in instantiateItem and removed in destroyItem, and each
 * page's view also serves as its key.
 */
package com.jallenor.fyq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.fyq.service.BannerClickListener;

import java.util.ArrayList;

/**
 * One page per image URL; a tap on a page tells the banner click listener its position.
 */
public class BannerPagerAdapter extends PagerAdapter {
    private final Context mContext;
    /**
     * The constructor keeps the caller's list itself, so getCount and the URL lookup both follow
     * any later change to that list.
     */
    private final ArrayList<String> urls;
    private BannerClickListener bannerClickListener;
    /**
     * The scale type is read each time a page is made, so changing it affects only pages created
     * afterwards.
     */
    protected ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public BannerPagerAdapter(Context context, ArrayList<String> urls) {
        mContext = context;
        this.urls = urls;
    }

    public void setBannerClickListener(BannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Comparing by identity works because instantiateItem returns the ImageView itself as the
        // page key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(scaleType);
        // The listener field is read when the tap happens, so a listener set after the page was
        // built still receives the tap; with no listener the tap does nothing. Each page keeps its
        // own position.
        imageView.setOnClickListener(v -> {
            if (bannerClickListener != null) {
                bannerClickListener.onClick(position);
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // urls.get throws for a position outside the list, so the pager must not ask for more
        // pages than getCount reported.
        ImageLoaderManager.getInstance().displayImageForView(imageView, urls.get(position));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
