/*
 * Binds each salesperson to an item row: name, an introduction with fixed fallback text, at most
 * three tags from the comma-separated BusinessGood value (or one default tag), and the avatar. The
 * chat view is registered for child clicks, so the hosting screen decides what a chat tap does.
 */
package com.jallenor.fyq.view.house_detail;

import android.text.TextUtils;
import android.widget.ImageView;

import co.lujun.androidtagview.TagContainerLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.Sales;

import java.util.List;

public class SalesAdapter extends BaseQuickAdapter<Sales, BaseViewHolder> {
    public SalesAdapter(List<Sales> data) {
        super(R.layout.item_detail_seles, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Sales item) {
        helper.setText(R.id.tv_name, item.getFullName());
        // TextUtils.isEmpty treats both null and "" as empty, so either shows the fallback text.
        if (!TextUtils.isEmpty(item.getPersonalIntroduce())) {
            helper.setText(R.id.tv_introduce, item.getPersonalIntroduce());
        } else {
            helper.setText(R.id.tv_introduce, "为您分析楼盘，了解最新动态");
        }
        TagContainerLayout tag_view = helper.getView(R.id.tag_view);
        // A reused item view still holds the tags of its earlier binding, so they go first.
        tag_view.removeAllTags();
        if (!TextUtils.isEmpty(item.getBusinessGood())) {
            // For example, "a,b,c,d" splits into four tags and only a, b and c are shown, while
            // "a,b" is set as is.
            String[] tags = item.getBusinessGood().split(",");
            if (tags.length > 3) {
                tag_view.addTag(tags[0]);
                tag_view.addTag(tags[1]);
                tag_view.addTag(tags[2]);
            } else {
                tag_view.setTags(tags);
            }
        } else {
            // A salesperson with no BusinessGood still gets one tag, so the tag row is never
            // empty.
            tag_view.addTag("信誉良好");
        }
        ImageView avatar = helper.getView(R.id.iv_avatar);
        helper.addOnClickListener(R.id.view_chat);
        ImageLoaderManager.getInstance().displayImageForAvatar(avatar, item.getHeadImg());
    }
}
