/*
 * Binds each room type to an item_room_type row: its first photo goes into the main image, its
 * total divided by 10000 into the total_price string, and its three counts into s_t_w.
 */
package com.jallenor.fyq.view.house_detail;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.RoomType;

import java.util.List;

public class RoomTypeListAdapter extends BaseQuickAdapter<RoomType, BaseViewHolder> {
    public RoomTypeListAdapter(List<RoomType> data) {
        super(R.layout.item_room_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomType item) {
        ImageView imageView = helper.getView(R.id.iv_main);
        // Assumes every room type has at least one photo; an empty list throws here.
        ImageLoaderManager.getInstance().displayImageForView(imageView, item.getEstatePhotosList().get(0).getFilePath());
        // For example, a total of 2500000 is shown through total_price as 250.
        helper.setText(R.id.tv_total, mContext.getString( R.string.total_price, item.getTotal() / 10000))
                .setText(R.id.tv_s_t_w, mContext.getString(R.string.s_t_w, item.getCountF(), item.getCountT(), item.getCountW()));
        // Taps on the main image are reported through the adapter's item child click listener.
        helper.addOnClickListener(R.id.iv_main);
    }
}
