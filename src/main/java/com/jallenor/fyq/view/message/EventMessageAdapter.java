package com.jallenor.fyq.view.message;

import com.jallenor.fyq.R;
import com.jallenor.fyq.model.SubMessage;

import java.util.List;

/**
 * Event messages (activities): a card with the title, the text and the time, bound like the estate
 * messages.
 */
public class EventMessageAdapter extends EstateMessageAdapter {

    /**
     * Only the layout differs; it must carry the same three view ids.
     */
    public EventMessageAdapter(List<SubMessage> data) {
        super(R.layout.item_event_message, data);
    }
}
