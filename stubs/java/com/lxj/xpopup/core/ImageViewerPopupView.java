// Stand-in for the XPopup library (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * Shows one picture over the whole screen on black, loaded by the given loader; a tap closes it.
 */
public class ImageViewerPopupView extends BasePopupView {

    private final Object url;
    private final XPopupImageLoader imageLoader;

    public ImageViewerPopupView(Context context, Object url, XPopupImageLoader imageLoader) {
        super(context);
        this.url = url;
        this.imageLoader = imageLoader;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        contentView.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentView.setBackgroundColor(Color.BLACK);
        // A tap is the only way to close this stub, unlike the library's viewer, which also closes
        // when the picture is dragged down.
        contentView.setOnClickListener(v -> dismiss());
        imageLoader.loadImage(0, url, imageView);
    }

    @Override
    protected void place(ViewGroup host, LayoutParams box) {
        box.width = LayoutParams.MATCH_PARENT;
        box.height = LayoutParams.MATCH_PARENT;
    }
}
