/*
 * Binds each IM conversation to one item_conversation row: its title, the text of its latest
 * message, the time of its last message and a badge with the unread count that is hidden at zero.
 */
package com.jallenor.fyq.view.message;

import android.view.View;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.fyq.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row per IM conversation: the other side, the latest message with its time, and the unread
 * count when there is one.
 */
public class ConversationAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

    public ConversationAdapter(List<Conversation> data) {
        super(R.layout.item_conversation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Conversation item) {
        // A conversation with no messages yet has no latest message, so the row shows empty
        // content. Otherwise the content is cast to TextContent, so the latest message must hold
        // text.
        Message latest = item.getLatestMessage();
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_content, latest == null ? "" : ((TextContent) latest.getContent()).getText())
                .setText(R.id.tv_time, new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(item.getLastMsgDate())))
                .setText(R.id.tv_unread, String.valueOf(item.getUnReadMsgCnt()));
        // The count is still written at zero, but the badge is then GONE, so "0" never shows.
        helper.getView(R.id.tv_unread).setVisibility(item.getUnReadMsgCnt() > 0 ? View.VISIBLE : View.GONE);
    }
}
