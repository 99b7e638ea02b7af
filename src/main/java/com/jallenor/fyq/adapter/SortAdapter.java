/*
 * Shows each FilterItem's value text in an item_sort row and marks checked items by setting the
 * TextView selected; the state is read at bind time, so callers change the flag and then refresh
 * the adapter.
 */
package com.jallenor.fyq.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.FilterItem;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {

    public SortAdapter(@Nullable List<FilterItem> data) {
        super(R.layout.item_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterItem item) {
        TextView filter = helper.getView(R.id.filter);
        filter.setText(item.getAttributeValueText());
        filter.setSelected(item.isChecked());
    }
}
