/*
 * Drop-down popup for choosing at most one price range from a filter's attribute values, shown in
 * a grid. A tap unchecks all values and checks only the tapped one, so tapping a checked value
 * keeps it checked; the clear area is the only way back to none checked. Confirm reports a general
 * filter to the listener and closes, and onShow redraws to show flags changed from outside.
 */
package com.jallenor.fyq.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.jallenor.fyq.R;
import com.jallenor.fyq.adapter.FilterItemAdapter;
import com.jallenor.fyq.model.Filter;
import com.jallenor.fyq.model.FilterItem;
import com.jallenor.fyq.service.FilterListener;

public class PriceFilterPop extends PartShadowPopupView implements View.OnClickListener {

    private FilterListener filterListener;
    private FilterItemAdapter adapter;
    private RecyclerView rc_price;

    private Filter filter;

    public PriceFilterPop(Context context, Filter filter) {
        super(context);
        this.filter = filter;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_price;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rc_price = findViewById(R.id.rc_price);
        rc_price.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        this.adapter = new FilterItemAdapter(filter.getAttributeValueList());
        rc_price.setAdapter(adapter);
        // Single-select: only the tapped item stays checked
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped item is fetched before the loop, which resets every flag, its own
            // included, before it is set again.
            FilterItem item = filter.getAttributeValueList().get(position);
            for (FilterItem filterItem : filter.getAttributeValueList()) {
                filterItem.setChecked(false);
            }
            item.setChecked(true);
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(this::onClick);
        findViewById(R.id.view_clear).setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            // The listener must be set first, since it is called without a null check.
            filterListener.onFilter(FilterListener.TYPE_FILTER);
            dismiss();
        } else if (id == R.id.view_clear) {
            // After clearing no value is checked; the popup stays open and the listener hears
            // nothing until confirm.
            for (FilterItem item : filter.getAttributeValueList()) {
                item.setChecked(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    protected void onShow() {
        super.onShow();
        // adapter is null before onCreate runs, so only later shows redraw.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
