package com.jallenor.fyq.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.fyq.R;

import java.util.List;

public class MapResultAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
    private LatLng target;
    public MapResultAdapter(@Nullable List<PoiInfo> data, LatLng target) {
        super(R.layout.item_map_result, data);
        this.target=target;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        // Renders as name, a full-width opening parenthesis, the address, then an ASCII ")". A
        // place with no address shows its name alone.
        helper.setText(R.id.tv_result,TextUtils.isEmpty(item.getAddress()) ? item.getName() : item.getName()+"（"+item.getAddress()+")");
    }
}
