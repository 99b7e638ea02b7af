/*
 * Binds reminder messages to rows that show their add time, title and content. The public
 * constructor uses the estate layout, and the protected one lets a subclass use another layout.
 */
package com.jallenor.fyq.view.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.SubMessage;

import java.util.List;

/**
 * Estate reminder messages (price, opening, news of an estate): time, title and text.
 */
public class EstateMessageAdapter extends BaseQuickAdapter<SubMessage, BaseViewHolder> {

    public EstateMessageAdapter(List<SubMessage> data) {
        this(R.layout.item_estate_message, data);
    }

    /**
     * A subclass's layout must hold tv_time, tv_title and tv_content, because convert fills those
     * ids.
     */
    protected EstateMessageAdapter(int layoutResId, List<SubMessage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubMessage item) {
        // The add time is shown as the server sent it, with no formatting.
        helper.setText(R.id.tv_time, item.getAddTime())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent());
    }
}
