/*
 * Binds each FilterItem's value text to a tab and sets the tab's selected state from the item's
 * checked flag, so selected-state styling marks checked tabs; the flag is only read here, never
 * changed.
 */
package com.jallenor.fyq.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.FilterItem;

import java.util.List;

public class MapTabAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {
    public MapTabAdapter(@Nullable List<FilterItem> data) {
        super(R.layout.item_map_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterItem item) {
        helper.setText(R.id.tv_tab, item.getAttributeValueText());
        TextView tab = helper.getView(R.id.tv_tab);
        tab.setSelected(item.isChecked());
    }
}
