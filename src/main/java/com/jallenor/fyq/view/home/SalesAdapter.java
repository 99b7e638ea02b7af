/*
 * Binds Sales items to item_sales_2 rows, writing the full name to tv_name and loading the head
 * image into iv_avatar with rounded corners.
 */
package com.jallenor.fyq.view.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_commin_ui.utils.PixUtils;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.Sales;

import java.util.List;

public class SalesAdapter extends BaseQuickAdapter<Sales, BaseViewHolder> {

    public SalesAdapter(List<Sales> data) {
        super(R.layout.item_sales_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Sales item) {
        helper.setText(R.id.tv_name, item.getFullName());
        ImageView avatar = helper.getView(R.id.iv_avatar);
        // The corner radius is 6 dp, converted to pixels for the current screen density.
        ImageLoaderManager.getInstance().displayImageWithRadius(avatar, item.getHeadImg(), PixUtils.dip2px(mContext,6));
    }
}
