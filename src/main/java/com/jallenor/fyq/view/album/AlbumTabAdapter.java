/*
 * Binds each Tab to a list row, showing its label and marking the chosen tab by setting the
 * label's selected state and showing an indicator line under it.
 */
package com.jallenor.fyq.view.album;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.Tab;

import java.util.List;

public class AlbumTabAdapter extends BaseQuickAdapter<Tab, BaseViewHolder> {

    public AlbumTabAdapter(List<Tab> dataList) {
        super(R.layout.item_album_tab, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tab item) {
        helper.setText(R.id.tv_tab,item.getTab());
        View indicator_line = helper.getView(R.id.indicator_line);
        TextView tv_tab = helper.getView(R.id.tv_tab);
        tv_tab.setSelected(item.isSelected());
        // INVISIBLE rather than GONE keeps the line's space reserved, so rows keep the same height
        // as the selection moves.
        if (item.isSelected()){
            indicator_line.setVisibility(View.VISIBLE);
        }else{
            indicator_line.setVisibility(View.INVISIBLE);
        }
    }
}
