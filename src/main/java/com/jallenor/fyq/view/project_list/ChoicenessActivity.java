/*
 * Shows a banner carousel above a paged list of recommended houses. initData asks for the banners
 * once and starts an automatic refresh. A refresh resets pageIndex to 1 and replaces the list,
 * while load-more appends the next page; pageIndex advances after each non-null response.
 * housesList is the backing list of RecommendAdapter, so list positions match adapter positions.
 * Tapping a list item or a banner opens HouseDetailActivity with an "id" extra.
 */
package com.jallenor.fyq.view.project_list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.banner.AutoScrollViewPager;
import com.imooc.lib_commin_ui.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallenor.fyq.R;
import com.jallenor.fyq.config.Constants;
import com.jallenor.fyq.adapter.BannerPagerAdapter;
import com.jallenor.fyq.model.Banner;
import com.jallenor.fyq.model.BaseList;
import com.jallenor.fyq.model.Houses;
import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.utils.ToastUtil;
import com.jallenor.fyq.view.home.RecommendAdapter;
import com.jallenor.fyq.view.house_detail.HouseDetailActivity;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

public class ChoicenessActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private TextView title;
    private RecyclerView rc_estate;
    private AutoScrollViewPager vp_banner;
    /**
     * Mutated in place by getList and shown through the adapter; it is never reassigned, so the
     * adapter always holds this same list.
     */
    private List<Houses> housesList = new ArrayList<>();
    private RecommendAdapter adapter;
    private BannerPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choiceness);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        rc_estate = findViewById(R.id.rc_estate);
        rc_estate.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecommendAdapter(housesList);
        rc_estate.setAdapter(adapter);
        vp_banner = findViewById(R.id.vp_banner);
        title = findViewById(R.id.tv_center_title);
        title.setText("精选好房");
        findViewById(R.id.tv_back).setOnClickListener(this);
        rc_estate.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        getBanner();
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Example: a refresh requests page 1 and success moves pageIndex to 2; the next
            // load-more requests page 2 and moves it to 3.
            pageIndex = 1;
            getList(Constants.TYPE_REFRESH);
        });
        // 上拉加载
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getList(Constants.TYPE_LOAD_MORE));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, HouseDetailActivity.class);
            // Position indexes housesList directly, which is valid because the adapter was built
            // on this list.
            intent.putExtra("id", housesList.get(position).getId());
            startActivity(intent);
        });
    }

    private void getBanner() {
        // On success, image URLs are collected in response order, so banner position i corresponds
        // to response.succeed().get(i). On failure the pager gets no adapter and shows no banners.
        Kalle.get(HttpConstants.HOST + HttpConstants.get_banner)
                .param("adpositionid", 40)
                .param("regionid", AppConfig.getInstance().getRegionId())
                .perform(new SimpleCallback<List<Banner>>() {
                    @Override
                    public void onResponse(final SimpleResponse<List<Banner>, String> response) {
                        if (response.isSucceed()) {
                            ArrayList<String> bannerList = new ArrayList<>();
                            for (Banner banner : response.succeed()) {
                                bannerList.add(banner.getImageUrl());
                            }
                            mAdapter = new BannerPagerAdapter(ChoicenessActivity.this, bannerList);
                            vp_banner.setAdapter(mAdapter);
                            //开始轮播
                            vp_banner.startAutoScroll(3000);
                            //设置滚动间隔
                            vp_banner.setInterval(3000);
                            mAdapter.setBannerClickListener(position -> {
                                Intent intent = new Intent(ChoicenessActivity.this, HouseDetailActivity.class);
                                // The banner's link URL is read as a numeric house id; a banner
                                // whose link is not a number opens nothing.
                                try {
                                    intent.putExtra("id", Integer.parseInt(response.succeed().get(position).getLinkUrl()));
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                startActivity(intent);
                            });
                        }
                    }
                });
    }

    /**
     * Posts one page request using pageSize, the current pageIndex, a fixed Recommend value and
     * the region id. refreshType decides whether the result replaces the list or is appended to
     * it.
     */
    private void getList(int refreshType) {
        SimpleBodyRequest.Api api = Kalle.post(HttpConstants.HOST + HttpConstants.get_project_list)
                .param("PageSize", pageSize)
                .param("PageIndex", pageIndex)
                .param("Recommend", 7)
                .param("regionId", AppConfig.getInstance().getRegionId());
        api.perform(new SimpleCallback<BaseList<Houses>>() {
            @Override
            public void onResponse(SimpleResponse<BaseList<Houses>, String> response) {
                // A non-null body counts as success, whatever the status. The matching refresh or
                // load-more indicator is closed before the list changes.
                if (response.succeed() != null) {
                    switch (refreshType) {
                        case Constants.TYPE_REFRESH:
                            refreshLayout.finishRefresh();
                            housesList.clear();
                            housesList.addAll(response.succeed().getDataList());
                            break;
                        case Constants.TYPE_LOAD_MORE:
                            refreshLayout.finishLoadMore();
                            housesList.addAll(response.succeed().getDataList());
                            break;
                    }
                    adapter.notifyDataSetChanged();
                    pageIndex++;
                    // A short page means the server has no more items. Example: with pageSize 10,
                    // a page of 7 turns load-more off. A full page of 10 leaves it on, and the
                    // next request may return 0 items, which then turns it off.
                    if (response.succeed().getDataList().size() < pageSize) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // With no body, load-more is disabled and the refresh indicator is stopped, so
                    // neither spinner keeps running.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // A network failure ends both indicators the same way and shows the network error
                // message.
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.finishRefresh();
                ToastUtil.show(getString(R.string.net_err));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back view is given this listener here, so any click closes the screen.
        super.onClick(v);
        finish();
    }
}
