/*
 * Drop-down popup that lists sites for picking one region. Tapping a row clears the checked flag
 * on every site, checks the tapped one, redraws, reports a region filter to the listener and
 * closes. The site list is the object the caller passed in, so the checked state stays on it
 * between showings and the caller can read the choice after the callback. onShow redraws to pick
 * up flags changed from outside.
 */
package com.jallenor.fyq.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.jallenor.fyq.R;
import com.jallenor.fyq.adapter.RegionAdapter;
import com.jallenor.fyq.model.Site;
import com.jallenor.fyq.service.FilterListener;

import java.util.List;

public class AddrFilterPop extends PartShadowPopupView{

    private RecyclerView rc_items;
    private TextView tv_location, tv_nearby;
    private RegionAdapter adapter;
    private FilterListener filterListener;
    private List<Site> items;

    public AddrFilterPop(Context context, List<Site> items) {
        super(context);
        this.items = items;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rc_items = findViewById(R.id.rc_items);
        tv_location = findViewById(R.id.tv_location);
        tv_nearby = findViewById(R.id.tv_nearby);
        // The location tab starts in the selected state.
        tv_location.setSelected(true);
        rc_items.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new RegionAdapter(items);
        rc_items.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            for (Site site : items) {
                site.setChecked(false);
            }
            items.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
            // setFilterListener must have been called before the first tap, because the listener
            // is invoked without a null check.
            filterListener.onFilter(FilterListener.TYPE_FILTER_REGION);
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_address;
    }

    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The adapter is null until onCreate has run, so a show before that skips the redraw.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
