// Stand-in for the course module lib_image_loader (com.imooc.lib_image_loader), written from this app's calls.
package com.imooc.lib_image_loader.app;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads images into image views through Glide: as they are, with rounded corners (radius in
 * pixels), or cut to a circle for avatars. url may be a web address or a local file path.
 */
public class ImageLoaderManager {

    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void displayImageForView(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public void displayImageWithRadius(ImageView imageView, String url, int radius) {
        Glide.with(imageView).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    public void displayImageWithRadius(ImageView imageView, int resId, int radius) {
        Glide.with(imageView).load(resId).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    public void displayImageForAvatar(ImageView imageView, String url) {
        Glide.with(imageView).load(url).circleCrop().into(imageView);
    }
}
