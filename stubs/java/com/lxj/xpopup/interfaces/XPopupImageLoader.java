// Stand-in for the XPopup library (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

/**
 * Loads the picture the image viewer shows.
 */
public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
