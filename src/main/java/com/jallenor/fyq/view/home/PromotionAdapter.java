/*
 * Supplies item_promotion rows for a list of Houses, which goes to BaseQuickAdapter as its data.
 * convert sets no view, so each row shows its layout as inflated.
 */
package com.jallenor.fyq.view.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.Houses;

import java.util.List;

public class PromotionAdapter extends BaseQuickAdapter<Houses, BaseViewHolder> {

    public PromotionAdapter(List<Houses> data) {
        super(R.layout.item_promotion, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Houses item) {

    }
}
