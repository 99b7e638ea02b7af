/*
 * Renders a row of star items, showing a lit or unlit star image from each item's rating flag. The
 * constructor and setLevel light the first level items. When tapping is allowed, each bound row
 * relights the stars up to the tapped one and stores the new level. Flags live on the items of the
 * adapter's data list, so every change ends with notifyDataSetChanged to redraw all rows.
 */
package com.jallenor.fyq.view.sales;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.Rate;

import java.util.List;

public class RateAdapter extends BaseQuickAdapter<Rate, BaseViewHolder> {

    private int level;
    private boolean canRating;

    public RateAdapter(List<Rate> data, int level, boolean canRating) {
        super(R.layout.item_rate, data);
        this.canRating = canRating;
        this.level = level;
        // Only indexes below level are switched on here, and later items keep the flag they
        // arrived with; level 3 over five items lights indexes 0, 1 and 2.
        for (int i = 0; i < data.size(); i++) {
            if (i < level) {
                data.get(i).setRating(true);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Rate item) {
        ImageView icon_rating = helper.getView(R.id.iv_star);
        // The layout position is read at bind time and captured by the click listener below.
        int position = helper.getLayoutPosition();
        if (canRating) {
            // Tapping a star lights it and every star before it
            helper.itemView.setOnClickListener(v -> {
                for (int i = 0; i < getData().size(); i++) {
                    if (i <= position) {
                        getData().get(i).setRating(true);
                    } else {
                        getData().get(i).setRating(false);
                    }
                }
                // The level is the zero-based position plus one, so tapping position 2 stores 3
                // with three stars lit.
                level = position + 1;
                notifyDataSetChanged();
            });
        }

        if (item.isRating()) {
            icon_rating.setImageResource(R.mipmap.icon_star_s);
        } else {
            icon_rating.setImageResource(R.mipmap.icon_star_e);
        }
    }

    /**
     * Lights the stars below level and unlights the rest, as a tap does, and keeps the level.
     */
    public void setLevel(int level) {
        this.level = level;
        for (int i = 0; i < getData().size(); i++) {
            if (i < level) {
                getData().get(i).setRating(true);
            } else {
                getData().get(i).setRating(false);
            }
        }
        notifyDataSetChanged();
    }

    public int getLevel() {
        return level;
    }
}
