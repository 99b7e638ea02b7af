/*
 * Binds each HomeInformation item to an item_home_information row by writing its title into
 * tv_content. The list given to the constructor goes to BaseQuickAdapter unchanged as its data.
 */
package com.jallenor.fyq.view.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.HomeInformation;

import java.util.List;

public class InformationAdapter extends BaseQuickAdapter<HomeInformation,BaseViewHolder>{

    public InformationAdapter(List<HomeInformation> data) {
        super(R.layout.item_home_information,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInformation item) {
        helper.setText(R.id.tv_content,item.getTitle());
    }
}
