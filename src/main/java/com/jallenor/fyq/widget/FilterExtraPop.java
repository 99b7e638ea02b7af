/*
 * Drop-down popup holding the extra filter groups taken from a FilterBase, each group listing its
 * own attribute values. onCreate gathers five groups into one list for the adapter. The confirm
 * button reports a general filter to the listener and closes, while the clear area unchecks every
 * value in every group and stays open. Checked flags are changed on the objects those FilterBase
 * getters return.
 */
package com.jallenor.fyq.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.jallenor.fyq.R;
import com.jallenor.fyq.adapter.FilterExtraAdapter;
import com.jallenor.fyq.model.Filter;
import com.jallenor.fyq.model.FilterBase;
import com.jallenor.fyq.model.FilterItem;
import com.jallenor.fyq.service.FilterListener;

import java.util.ArrayList;
import java.util.List;

public class FilterExtraPop extends PartShadowPopupView implements View.OnClickListener {

    private FilterListener filterListener;
    private RecyclerView rc_filter;
    private FilterExtraAdapter extraAdapter;
    private List<Filter> filterList = new ArrayList<>();
    private FilterBase filterBase;

    public FilterExtraPop(Context context, FilterBase filterBase) {
        super(context);
        this.filterBase = filterBase;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The groups are added in a fixed order (measure, orientation, property, decoration, then
        // open date), and the adapter lists them in that order.
        filterList.add(filterBase.getMeasure());
        filterList.add(filterBase.getOrientation());
        filterList.add(filterBase.getProperty());
        filterList.add(filterBase.getDecoration());
        filterList.add(filterBase.getOpenDate());
        extraAdapter = new FilterExtraAdapter(filterList);
        rc_filter = findViewById(R.id.rc_filter);
        rc_filter.setLayoutManager(new LinearLayoutManager(getContext()));
        rc_filter.setAdapter(extraAdapter);
        // An empty footer view, inflated with no parent, is attached below the last group.
        View footer = LayoutInflater.from(getContext())
                .inflate(R.layout.view_empty_footer, null);
        extraAdapter.setFooterView(footer);
        findViewById(R.id.tv_confirm).setOnClickListener(this::onClick);
        findViewById(R.id.view_clear).setOnClickListener(this::onClick);
    }

    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            // setFilterListener must be called beforehand, since the listener is used without a
            // null check.
            filterListener.onFilter(FilterListener.TYPE_FILTER);
            dismiss();
        } else if (id == R.id.view_clear) {
            // Clearing only resets flags and redraws; it neither dismisses nor notifies the
            // listener, so the change reaches the caller on the next confirm.
            for (Filter filter : filterList) {
                for (FilterItem item : filter.getAttributeValueList()) {
                    item.setChecked(false);
                }
            }
            extraAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // extraAdapter exists only after onCreate; redrawing on each show reflects flags changed
        // elsewhere since the last showing.
        if (extraAdapter != null) {
            extraAdapter.notifyDataSetChanged();
        }
    }
}
