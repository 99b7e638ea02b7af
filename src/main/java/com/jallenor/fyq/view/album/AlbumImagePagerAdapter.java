package com.jallenor.fyq.view.album;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.jallenor.fyq.adapter.BannerPagerAdapter;

import java.util.ArrayList;

/**
 * One page per photo URL, the whole photo shown inside the page.
 */
public class AlbumImagePagerAdapter extends BannerPagerAdapter {

    public AlbumImagePagerAdapter(Context context, ArrayList<String> urls) {
        super(context, urls);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = (ImageView) super.instantiateItem(container, position);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }
}
