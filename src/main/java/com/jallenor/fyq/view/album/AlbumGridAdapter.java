/*
 * Binds each Photo to a grid cell by loading the image at its file path. It registers the image as
 * a clickable child, so taps reach the adapter's child-click listener rather than the item-click
 * listener.
 */
package com.jallenor.fyq.view.album;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.Photo;

import java.util.List;

public class AlbumGridAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {

    public AlbumGridAdapter(List<Photo> data) {
        super(R.layout.item_album_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Photo item) {
        ImageView iv_photo = helper.getView(R.id.iv_photo);

        ImageLoaderManager.getInstance().displayImageForView(iv_photo,item.getFilePath());
        helper.addOnClickListener(R.id.iv_photo);
    }
}
