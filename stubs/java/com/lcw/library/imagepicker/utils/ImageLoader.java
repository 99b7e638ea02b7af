// Stand-in for the ImagePicker library (com.lcw.library.imagepicker), written from this app's calls.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

/**
 * Loads an image file into a view for the picker; the app hands in its GlideLoader.
 */
public interface ImageLoader {

    void loadImage(ImageView imageView, String imagePath);
}
