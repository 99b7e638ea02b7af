/*
 * Fills item_recommend rows from Houses. convert builds an area label and a price from the numeric
 * fields, loads the main image with rounded corners, rebuilds the tag row, and shows or hides a
 * follow view. The follow flag set through setFollow is shared by every row and is read each time
 * a row is bound.
 */
package com.jallenor.fyq.view.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import co.lujun.androidtagview.TagContainerLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.Houses;

import java.text.DecimalFormat;
import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<Houses, BaseViewHolder> {

    /**
     * This flag applies to all rows at once, and rows already on screen keep their old follow
     * state until they are bound again.
     */
    private boolean isFollow;

    public RecommendAdapter(List<Houses> data) {
        super(R.layout.item_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Houses item) {
        int min = item.getMinMeasure();
        int max = item.getMaxMeasure();
        String area;
        // A zero measure counts as missing. For example, min 0 and max 120 gives 建面约120㎡, and both
        // zero gives 建面暂无. Only when both are non-zero is the house_area string resource used.
        if (min == 0 && max != 0) {
            area =  "建面约"+max+"㎡";
        } else if (max == 0 && min != 0) {
            area =  "建面约"+min+"㎡";
        } else if (min == 0 && max == 0) {
            area =  "建面暂无";
        } else {
            area = mContext.getString(R.string.house_area, "" + min, "" + max);
        }

        helper.setText(R.id.tv_title, item.getProjectName())
                .setText(R.id.tv_area, area)
                .setText(R.id.tv_location, item.getRegionName());
        // Pattern "0" prints no decimal places, so 12345.6 shows as 12346. A price of zero or
        // below shows 待定 with an empty unit instead.
        DecimalFormat df = new DecimalFormat("0");
        if (item.getAprice() <= 0) {
            helper.setText(R.id.tv_price, "待定")
                    .setText(R.id.tv_price_unit, "");
        } else {

            helper.setText(R.id.tv_price, df.format(item.getAprice()))
                    .setText(R.id.tv_price_unit, "元/㎡");
        }

        ImageView imageView = helper.getView(R.id.iv_main);

        ImageLoaderManager.getInstance().displayImageWithRadius(imageView, item.getMainImg(), 10);

        TagContainerLayout tag_view = helper.getView(R.id.tag_view);
        // Rows are recycled, so the previous item's tags are removed before this item's tags are
        // added.
        tag_view.removeAllTags();
        if (!TextUtils.isEmpty(item.getTags()))
            tag_view.setTags(item.getTags().split(","));
        // This tag is inserted at index 0, ahead of the split tags, so getTagView(0) below styles
        // this property-usage tag.
        tag_view.addTag(item.getPropertyUsage(), 0);
        tag_view.getTagView(0).setTagTextColor(mContext.getResources().getColor(R.color.tag_blue));
        tag_view.getTagView(0).setBackground(mContext.getResources().getDrawable(R.drawable.type_tag_bg));
        View view_follow = helper.getView(R.id.view_follow);
        if (isFollow){
            view_follow.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.view_follow);
        }else {
            view_follow.setVisibility(View.GONE);
        }
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }
}
