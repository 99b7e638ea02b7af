/*
 * Bottom sheet listing filter items for a one-tap choice. Picking a row passes that item to the
 * listener given to the constructor and closes the sheet. The cancel text closes it without
 * calling the listener.
 */
package com.jallenor.fyq.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.jallenor.fyq.R;
import com.jallenor.fyq.adapter.SortAdapter;
import com.jallenor.fyq.model.FilterItem;

import java.util.List;

public class SelectPopView extends BottomPopupView implements View.OnClickListener{

    private TextView tv_cancel;
    private RecyclerView rc_reason;
    private SortAdapter adapter;
    private SelectListener selectListener;
    /**
     * Receives the chosen element of the list passed to the constructor.
     */
    public interface SelectListener {
        void onSelect(FilterItem item);
    }
    private List<FilterItem> filterItems;

    public SelectPopView(Context context, List<FilterItem> filterItems, SelectListener selectListener) {
        super(context);
        this.selectListener = selectListener;
        this.filterItems = filterItems;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_cancel = findViewById(R.id.tv_cancel);
        rc_reason = findViewById(R.id.rc_reason);
        tv_cancel.setOnClickListener(this::onClick);
        adapter = new SortAdapter(filterItems);
        rc_reason.setLayoutManager(new LinearLayoutManager(getContext()));
        rc_reason.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {

        });
        // Registering a listener again replaces the earlier one, so this handler is the one taps
        // reach; the position indexes filterItems, the list the adapter shows.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            selectListener.onSelect(filterItems.get(position));
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select;
    }

    @Override
    public void onClick(View v) {
        // Only tv_cancel is given this handler, so any call here just closes the sheet.
        dismiss();
    }
}
