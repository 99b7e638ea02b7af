/*
 * Builds a three-tab pager screen in which each tab gets its own FoundPageFragment. The titles and
 * fragments go to FoundPagerAdapter in matching order. An IndicatorViewPager then ties the
 * FixedIndicatorView tab strip to the ViewPager. All setup happens in initView, and initData does
 * nothing.
 */
package com.jallenor.fyq.view.found;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.imooc.lib_commin_ui.base.BaseFragment;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.LayoutBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.jallenor.fyq.R;

import java.util.ArrayList;
import java.util.List;

public class FoundFragment extends BaseFragment {

    private IndicatorViewPager indicatorViewPager;
    private FixedIndicatorView indicatorView;
    private ViewPager vp_article;

    private List<String> tabs = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private FoundPagerAdapter pagerAdapter;

    public static FoundFragment getInstance() {
        return new FoundFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_found;
    }

    @Override
    protected void initView() {
        indicatorView = findViewById(R.id.indicator);
        vp_article = findViewById(R.id.vp_art);
        int selectColor = getResources().getColor(R.color.tab_black);
        int unSelectColor = getResources().getColor(R.color.tab_gray);
        // Tab text moves between the selected and the unselected colour as the pager changes page.
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor));
        LayoutBar tabBar = new LayoutBar(getContext(), R.layout.found_tab_bar);
        indicatorView.setScrollBar(tabBar);
        // The loop count must match the three titles added below, because the adapter takes its
        // page count from the title list and looks fragments up by the same position.
        for (int i = 0; i < 3; i++) {
            fragments.add(FoundPageFragment.getInstance());
        }
        tabs.add("房产咨询");
        tabs.add("房产百科");
        tabs.add("公司新闻");
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        pagerAdapter = new FoundPagerAdapter(getChildFragmentManager(), getContext(), tabs, fragments);
        indicatorViewPager = new IndicatorViewPager(indicatorView, vp_article);
        indicatorViewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void initData() {

    }
}
