/*
 * Binds estate news items to item_house_trends rows. Date and title go into plain text views, and
 * the content, with HTML tags removed, goes into an ExpandableTextView collapsed to three lines
 * with animated expansion.
 */
package com.jallenor.fyq.view.house_detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.EstateDetail;
import com.jallenor.fyq.utils.StringUtil;
import com.jallenor.fyq.view.chat.CommonUtils;
import com.jallenor.fyq.widget.ExpandableTextView;

import java.util.List;

public class HouseTrendsAdapter extends BaseQuickAdapter<EstateDetail.InformationListBean,BaseViewHolder> {

    public HouseTrendsAdapter(List<EstateDetail.InformationListBean> data) {
        super(R.layout.item_house_trends,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EstateDetail.InformationListBean item) {
        helper.setText(R.id.tv_date,item.getAddTime())
        .setText(R.id.tv_title,item.getTitle());
        ExpandableTextView tv_content = helper.getView(R.id.tv_content);
        // The width is fixed at 310 dp converted to pixels and given to the view before the text.
        // The line limit and suffix colours are also set before setOriginalText.
        int viewWidth = (int) CommonUtils.dpToPixel(310,mContext);
        tv_content.initWidth(viewWidth);
        tv_content.setMaxLines(3);
        tv_content.setHasAnimation(true);
        tv_content.setCloseInNewLine(true);
        tv_content.setOpenSuffixColor(mContext.getResources().getColor(R.color.colorAccent));
        tv_content.setCloseSuffixColor(mContext.getResources().getColor(R.color.colorAccent));
        tv_content.setOriginalText(StringUtil.delHTMLTag(item.getContent()));
    }
}
