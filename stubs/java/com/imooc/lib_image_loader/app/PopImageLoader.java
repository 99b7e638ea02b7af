// Stand-in for the course module lib_image_loader (com.imooc.lib_image_loader), written from this app's calls.
package com.imooc.lib_image_loader.app;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * The XPopup image viewer's loader: loads the picture with Glide.
 */
public class PopImageLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).into(imageView);
    }
}
