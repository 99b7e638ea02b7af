/*
 * Binds each FilterItem to one item_filter_value row, which shows its attribute value text and
 * marks the tv_value view selected when the item is checked.
 */
package com.jallenor.fyq.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.FilterItem;

import java.util.List;

/**
 * The values of one filter group as boxes; a checked value is shown selected.
 */
public class FilterItemAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {
    public FilterItemAdapter(@Nullable List<FilterItem> data) {
        super(R.layout.item_filter_value, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterItem item) {
        helper.setText(R.id.tv_value, item.getAttributeValueText());
        // The selected state is set on every bind, not only for checked items, so a recycled row
        // does not keep the previous item's state.
        helper.getView(R.id.tv_value).setSelected(item.isChecked());
    }
}
