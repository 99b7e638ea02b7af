/*
 * Feeds an IndicatorViewPager one tab view and one fragment per position, taking both from lists
 * the caller passes in. The page count comes from the title list alone. The fragment list
 * therefore needs at least as many entries, or getFragmentForPage throws for the extra positions.
 */
package com.jallenor.fyq.view.found;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.jallenor.fyq.R;

import java.util.List;

public class FoundPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private List<String> tabTitles;
    private List<Fragment> fragments;

    private LayoutInflater inflate;

    public FoundPagerAdapter(FragmentManager fragmentManager, Context context, List<String> titles, List<Fragment> fragments) {
        super(fragmentManager);
        inflate = LayoutInflater.from(context);
        this.tabTitles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return tabTitles.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A tab view is inflated only when the indicator offers none to reuse. The layout's root
        // must be a TextView, as the cast below assumes.
        if (convertView == null) {
            convertView = inflate.inflate(R.layout.tab_found_title, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(tabTitles.get(position));
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragments.get(position);
    }
}
