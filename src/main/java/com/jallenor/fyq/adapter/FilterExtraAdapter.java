/*
 * Shows each Filter as a titled block with a nested four-column grid of its FilterItem values; a
 * tap on a value flips that item's checked flag directly in the Filter's own list, so the
 * selection lives in the model.
 */
package com.jallenor.fyq.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.Filter;
import com.jallenor.fyq.model.FilterItem;
import com.jallenor.fyq.widget.FullyGridLayoutManager;

import java.util.List;

public class FilterExtraAdapter extends BaseQuickAdapter<Filter, BaseViewHolder> {
    public FilterExtraAdapter(@Nullable List<Filter> data) {
        super(R.layout.item_filter_extra, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Filter item) {
        helper.setText(R.id.tv_title, item.getAttributeNameText());
        RecyclerView rc_filter_items = helper.getView(R.id.rc_filter_items);
        // A fresh grid and inner adapter are made on each bind because this row may be recycled
        // from another Filter.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext, 4);
        rc_filter_items.setLayoutManager(layoutManager);
        FilterItemAdapter filterItemAdapter = new FilterItemAdapter(item.getAttributeValueList());
        rc_filter_items.setAdapter(filterItemAdapter);
        filterItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            FilterItem filterItem = item.getAttributeValueList().get(position);
            filterItem.setChecked(!filterItem.isChecked());
            // Redraws the inner grid so the flipped item shows its new state.
            adapter.notifyDataSetChanged();
        });
    }
}
