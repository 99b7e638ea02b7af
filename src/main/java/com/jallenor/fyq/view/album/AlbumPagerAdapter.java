/*
 * Supplies an indicator-backed pager with one tab label and one fragment per album photo group.
 * The group list sets the page count and the tab text, while the separately supplied fragment list
 * is read at the same position, so the two lists must line up index for index.
 */
package com.jallenor.fyq.view.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.EstateDetail;

import java.util.List;

public class AlbumPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private LayoutInflater inflate;
    private List<EstateDetail.EstateBean.EstatePhotosListBeanX> Albums;
    private List<Fragment> fragments;

    public AlbumPagerAdapter(FragmentManager fragmentManager, Context context,List<EstateDetail.EstateBean.EstatePhotosListBeanX> list,List<Fragment> fragments) {
        super(fragmentManager);
        inflate = LayoutInflater.from(context);
        Albums=list;
        this.fragments=fragments;
    }


    @Override
    public int getCount() {
        // The count comes only from the group list, so the fragment list needs at least this many
        // entries for getFragmentForPage to find one per page.
        return Albums.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused when one is passed in, and the title layout is inflated
        // only otherwise; the cast below relies on that layout's root being a TextView.
        if (convertView == null) {
            convertView = inflate.inflate(R.layout.tab_album_title, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(Albums.get(position).getPhotoType());
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragments.get(position);
    }


}
