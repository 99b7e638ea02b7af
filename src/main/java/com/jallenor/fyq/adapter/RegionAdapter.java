/*
 * Lists Site entries by name in the same item_sort row as SortAdapter, setting the row's TextView
 * selected when the site is checked; the flag lives on each Site and is only read here.
 */
package com.jallenor.fyq.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.Site;

import java.util.List;

public class RegionAdapter extends BaseQuickAdapter<Site, BaseViewHolder> {

    public RegionAdapter(@Nullable List<Site> data) {
        super(R.layout.item_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Site item) {
        TextView filter = helper.getView(R.id.filter);
        filter.setText(item.getName());
        filter.setSelected(item.isChecked());
    }
}
