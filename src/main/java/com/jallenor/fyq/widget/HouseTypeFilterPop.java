/*
 * Drop-down popup that shows one filter's attribute values in a grid where any number can be
 * checked. Taps flip the tapped value's flag on the filter's own list. The clear area unchecks all
 * values, and confirm reports a general filter to the listener and closes. onShow redraws so flags
 * changed outside the popup show up.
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

public class HouseTypeFilterPop extends PartShadowPopupView implements View.OnClickListener {

    private FilterListener filterListener;
    private FilterItemAdapter adapter;
    private RecyclerView rc_type;

    private Filter filter;

    public HouseTypeFilterPop(Context context, Filter filter) {
        super(context);
        this.filter = filter;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_house_type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rc_type = findViewById(R.id.rc_type);
        rc_type.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        this.adapter = new FilterItemAdapter(filter.getAttributeValueList());
        rc_type.setAdapter(adapter);
        // Multi-select: each tap toggles the item
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the same list the adapter was built from, so the flipped item
            // is the one that was tapped.
            FilterItem item = filter.getAttributeValueList().get(position);
            item.setChecked(!item.isChecked());
            adapter.notifyDataSetChanged();

        });
        findViewById(R.id.tv_confirm).setOnClickListener(this::onClick);
        findViewById(R.id.view_clear).setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            // setFilterListener must be called before confirm, because the listener is invoked
            // without a null check.
            filterListener.onFilter(FilterListener.TYPE_FILTER);
            dismiss();
        } else if (id == R.id.view_clear) {
            // Clearing unchecks every value and redraws, but keeps the popup open and sends
            // nothing to the listener until confirm.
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
