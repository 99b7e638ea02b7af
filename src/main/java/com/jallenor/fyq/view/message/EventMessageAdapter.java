package com.jallenor.fyq.view.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.SubMessage;

import java.util.List;

/**
 * Event messages (activities): a card with the title, the text and the time.
 */
public class EventMessageAdapter extends BaseQuickAdapter<SubMessage, BaseViewHolder> {

    public EventMessageAdapter(List<SubMessage> data) {
        super(R.layout.item_event_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubMessage item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getAddTime());
    }
}
