// Stand-in for the course module lib_image_loader (com.imooc.lib_image_loader), written from this app's calls.
package com.imooc.lib_image_loader.app;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * The image picker's loader: loads a picked image file with Glide.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView).load(imagePath).into(imageView);
    }
}
