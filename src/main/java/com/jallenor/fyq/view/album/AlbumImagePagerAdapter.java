package com.jallenor.fyq.view.album;

import android.content.Context;
import android.widget.ImageView;

import com.jallenor.fyq.adapter.BannerPagerAdapter;

import java.util.ArrayList;

/**
 * One page per photo URL, the whole photo shown inside the page.
 */
public class AlbumImagePagerAdapter extends BannerPagerAdapter {

    public AlbumImagePagerAdapter(Context context, ArrayList<String> urls) {
        super(context, urls);
        // FIT_CENTER shows the whole photo and leaves bars where its shape differs from the
        // page's.
        scaleType = ImageView.ScaleType.FIT_CENTER;
    }
}
