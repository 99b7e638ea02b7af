/*
 * Binds RoomType entries to item_house_type rows with the first photo, total price, room counts
 * and description visibility. It registers the image and view_subscript as child-click targets, so
 * the adapter's item-child click listener receives those taps.
 */
package com.jallenor.fyq.view.house_detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.RoomType;

import java.util.List;

/**
 * 户型列表的adapter
 */
public class HouseTypeAdapter extends BaseQuickAdapter<RoomType , BaseViewHolder> {

    public HouseTypeAdapter(List<RoomType> data) {
        super(R.layout.item_house_type,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomType item) {
        ImageView iv_main_image = helper.getView(R.id.iv_main_image);
        // Only the first photo is shown; an empty photo list clears the image the recycled view
        // still holds.
        if (item.getEstatePhotosList().size()>0) {
            ImageLoaderManager.getInstance().displayImageForView(iv_main_image, item.getEstatePhotosList().get(0).getFilePath());
        } else {
            ImageLoaderManager.getInstance().displayImageForView(iv_main_image, null);
        }
        // The total is divided by 10000 before formatting, so 2350000 becomes 235. The three
        // counts fill the s_t_w string in the order getCountF, getCountT, getCountW.
        helper.setText(R.id.tv_total,mContext.getString(R.string.total_price,(item.getTotal()/10000)))
        .setText(R.id.tv_s_t_w,mContext.getString(R.string.s_t_w,item.getCountF(),item.getCountT(),item.getCountW()));

        // Only visibility depends on the description. Both branches set it because a recycled row
        // may still carry the previous item's state.
        if (TextUtils.isEmpty(item.getDescription())){
            helper.getView(R.id.tv_desc).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_desc).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.iv_main_image)
        .addOnClickListener(R.id.view_subscript);
    }
}
