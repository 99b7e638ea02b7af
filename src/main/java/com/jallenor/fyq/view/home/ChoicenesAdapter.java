/*
 * Binds each Houses item into an item_choicenes row. The row shows a rounded main image, the title
 * and the region name. The price is a whole number, or 待定 when it is not positive. The area text
 * depends on which of the minimum and maximum areas are zero.
 */
package com.jallenor.fyq.view.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.Houses;

import java.text.DecimalFormat;
import java.util.List;

public class ChoicenesAdapter extends BaseQuickAdapter<Houses, BaseViewHolder> {

    public ChoicenesAdapter(List<Houses> data) {
        super(R.layout.item_choicenes, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Houses item) {
        String price;
        if (item.getAprice() > 0) {
            // The pattern "0" prints no decimals, so a price of 12345.6 is shown as 12346.
            DecimalFormat df = new DecimalFormat("0");
            price = df.format(item.getAprice());
        } else {
            price = "待定";
        }
        int min = item.getMinMeasure();
        int max = item.getMaxMeasure();
        String area;
        // When only one bound is non-zero it is shown alone; for example, min 0 and max 120 gives
        // 建面约120㎡. Only when both bounds are set does the house_area string format the range.
        if (min == 0 && max != 0) {
            area = "建面约" + max + "㎡";
        } else if (max == 0 && min != 0) {
            area = "建面约" + min + "㎡";
        } else if (min == 0 && max == 0) {
            area = "建面暂无";
        } else {
            area = mContext.getString(R.string.house_area, min +"", max +"");
        }
        helper.setText(R.id.tv_title, item.getProjectName())
        .setText(R.id.tv_price, price)
        .setText(R.id.tv_area, area)
        .setText(R.id.tv_location, item.getRegionName());
        ImageView imageView = helper.getView(R.id.iv_main);
        ImageLoaderManager.getInstance().displayImageWithRadius(imageView, item.getMainImg(), 10);
    }
}
