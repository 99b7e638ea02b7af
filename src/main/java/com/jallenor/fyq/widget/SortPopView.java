/*
 * Drop-down popup listing the sort options read from a string array resource, with one option
 * checked at a time. onCreate builds the items and checks the one at the index passed to the
 * constructor. A tap moves the check, maps the position to an order and a field name for the sort
 * listener and closes. setCheck moves the check from outside without calling the listener.
 */
package com.jallenor.fyq.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.jallenor.fyq.R;
import com.jallenor.fyq.adapter.SortAdapter;
import com.jallenor.fyq.model.FilterItem;
import com.jallenor.fyq.service.SortListener;

import java.util.ArrayList;
import java.util.List;

public class SortPopView extends PartShadowPopupView{

    private RecyclerView rc_sort;
    private SortAdapter adapter;
    private List<FilterItem> items = new ArrayList<>();
    private SortListener sortListener;
    /**
     * Index into R.array.sort_item of the option that starts checked.
     */
    private int currentSort;

    public SortPopView(Context context, int currentSort) {
        super(context);
        this.currentSort = currentSort;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_sort;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rc_sort = findViewById(R.id.rc_sort);
        rc_sort.setLayoutManager(new LinearLayoutManager(getContext()));
        String[] sort_arr = getContext().getResources().getStringArray(R.array.sort_item);
        for (String s : sort_arr) {
            FilterItem item = new FilterItem();
            item.setAttributeValueText(s);
            items.add(item);
        }
        // currentSort must be a valid index into the array, or get throws
        // IndexOutOfBoundsException.
        items.get(currentSort).setChecked(true);
        this.adapter = new SortAdapter(items);
        rc_sort.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            for (FilterItem item : items) {
                item.setChecked(false);
            }
            items.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
            // Position maps to (order, field) as listed in R.array.sort_item
            switch (position) {
                // Position 0 sends empty strings for both order and field; positions 1 and 2 sort
                // on aprice descending then ascending, 3 and 4 on dateopen ascending then
                // descending.
                case 0:
                    // sortListener must be set through setSortListener before a tap, as it is
                    // called without a null check.
                    sortListener.onSort("", "");
                    break;
                case 1:
                    sortListener.onSort("desc", "aprice");
                    break;
                case 2:
                    sortListener.onSort("asc", "aprice");
                    break;
                case 3:
                    sortListener.onSort("asc", "dateopen");
                    break;
                case 4:
                    sortListener.onSort("desc", "dateopen");
                    break;
            }
            // A position past 4 calls no sort callback but still closes the popup.
            dismiss();
        });
    }

    /**
     * Works only after onCreate, since items stay empty and adapter null until then; position must
     * be a valid index, and the sort listener is not called.
     */
    public void setCheck(int position) {
        for (FilterItem item : items) {
            item.setChecked(false);
        }
        items.get(position).setChecked(true);
        adapter.notifyDataSetChanged();
    }

    public void setSortListener(SortListener sortListener) {
        this.sortListener = sortListener;
    }
}
