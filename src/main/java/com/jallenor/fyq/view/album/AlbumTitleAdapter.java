/*
 * Renders each photo group as a titled section that holds its own nested four-column grid of that
 * group's photos. Tapping a photo in a grid opens a full-screen image viewer on the tapped
 * picture.
 */
package com.jallenor.fyq.view.album;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.PopImageLoader;
import com.lxj.xpopup.XPopup;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.EstateDetail;
import com.jallenor.fyq.widget.FullyGridLayoutManager;

import java.util.List;

public class AlbumTitleAdapter extends BaseQuickAdapter<EstateDetail.EstateBean.EstatePhotosListBeanX, BaseViewHolder> {

    public AlbumTitleAdapter(List<EstateDetail.EstateBean.EstatePhotosListBeanX> dataList) {
        super(R.layout.item_album_title, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, EstateDetail.EstateBean.EstatePhotosListBeanX item) {
        helper.setText(R.id.tv_title,item.getPhotoType());
        RecyclerView rc_photo = helper.getView(R.id.rc_photo);
        // A new layout manager and grid adapter are built on every bind, so a recycled row is
        // fully rebuilt for whichever group is now bound to it.
        rc_photo.setLayoutManager(new FullyGridLayoutManager(mContext,4));
        AlbumGridAdapter adapter=new AlbumGridAdapter(item.getPhotoList());
        rc_photo.setAdapter(adapter);
        // The listener captures the item from this bind, so the position reported by the inner
        // grid indexes that group's own photo list, and the clicked child view must be an
        // ImageView for the cast.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                new XPopup.Builder(mContext)
                        .asImageViewer((ImageView) view, item.getPhotoList().get(position).getFilePath(), new PopImageLoader()) //自定义图片加载器
                        .show();
            }
        });
    }
}
