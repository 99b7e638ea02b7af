/*
 * Binds each JMessage message to one item_chat_message row. The side of the row and its colours
 * are chosen from the message's direction.
 */
package com.jallenor.fyq.view.chat;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.fyq.R;

import java.util.List;

/**
 * The chat's text messages: the user's own on the right in blue, the other side's on the left in
 * white.
 */
public class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    public ChatAdapter(List<Message> data) {
        super(R.layout.item_chat_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        // A message whose direction is send was sent by this user; every other direction, such as
        // a received message, goes on the left.
        boolean mine = item.getDirect() == MessageDirect.send;
        ((LinearLayout) helper.itemView).setGravity(mine ? Gravity.RIGHT : Gravity.LEFT);
        TextView content = helper.getView(R.id.tv_content);
        // The list has to hold only text messages, because the content is cast to TextContent, and
        // that cast throws ClassCastException for any other kind.
        content.setText(((TextContent) item.getContent()).getText());
        // Both colours are set on every bind because a recycled row keeps the colours of the
        // message it showed before.
        content.setBackgroundColor(mine ? Color.parseColor("#1148B9") : Color.WHITE);
        content.setTextColor(mine ? Color.WHITE : Color.parseColor("#333333"));
    }
}
