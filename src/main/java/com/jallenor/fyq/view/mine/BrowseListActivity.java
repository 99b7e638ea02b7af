/*
 * Shows the user's browsing history as a paged list of houses, with a header icon that deletes the
 * whole history on the server. Refresh resets pageIndex to 1 and replaces browseList, while
 * load-more appends to it. RecommendAdapter holds browseList itself, so every change is followed
 * by a notify call. Tapping a row opens house detail for that house's id.
 */
package com.jallenor.fyq.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallenor.fyq.R;
import com.jallenor.fyq.config.Constants;
import com.jallenor.fyq.model.BaseList;
import com.jallenor.fyq.model.Houses;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.utils.ToastUtil;
import com.jallenor.fyq.view.home.RecommendAdapter;
import com.jallenor.fyq.view.house_detail.HouseDetailActivity;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

public class BrowseListActivity extends BaseActivity {

    private TextView title;
    private RecyclerView rc_list;
    private SmartRefreshLayout refreshLayout;
    /**
     * Owned by this activity and handed to the adapter by reference, so the adapter must be
     * notified after every change made here.
     */
    private List<Houses> browseList = new ArrayList<>();
    private RecommendAdapter adapter;
    private ImageView iv_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_browse_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        title = findViewById(R.id.tv_center_title);
        findViewById(R.id.tv_back).setOnClickListener(this);
        // The shared header's right icon is made visible here and turned into the delete-history
        // button handled in onClick.
        iv_right = findViewById(R.id.iv_right);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.ic_del_browse);
        iv_right.setOnClickListener(this);
        title.setText("浏览记录");
        refreshLayout = findViewById(R.id.refreshLayout);
        rc_list = findViewById(R.id.rc_list);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecommendAdapter(browseList);
        rc_list.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, HouseDetailActivity.class);
            intent.putExtra("id", browseList.get(position).getId());
            startActivity(intent);
        });
        // The adapter shows this view whenever browseList has no items, including right after a
        // successful delete.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void initData() {
        // The first load goes through autoRefresh, which triggers the refresh listener set below.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            getList(Constants.TYPE_REFRESH);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getList(Constants.TYPE_LOAD_MORE);
        });
    }


    /**
     * Fetches page pageIndex of pageSize browse records. refreshType picks replace or append and
     * also picks which indicator to stop.
     */
    private void getList(int refreshType) {
        Kalle.get(HttpConstants.HOST + HttpConstants.get_browse_list)
                .param("pageindex", pageIndex)
                .param("pagesize", pageSize)
                .perform(new SimpleCallback<BaseList<Houses>>() {
                    @Override
                    public void onResponse(SimpleResponse<BaseList<Houses>, String> response) {
                        // A reply counts as success when its body is non-null. A null body stops
                        // both indicators and marks no more data, and shows no toast.
                        if (response.succeed() != null) {
                            switch (refreshType) {
                                case Constants.TYPE_REFRESH:
                                    refreshLayout.finishRefresh();
                                    browseList.clear();
                                    browseList.addAll(response.succeed().getDataList());
                                    break;
                                case Constants.TYPE_LOAD_MORE:
                                    refreshLayout.finishLoadMore();
                                    browseList.addAll(response.succeed().getDataList());
                                    break;
                            }
                            adapter.notifyDataSetChanged();
                            // Advanced after every non-null reply, so the next load-more asks for
                            // the following page.
                            pageIndex++;
                            // A short page ends paging. If pageSize were 10 and there were 25
                            // records, page 3 would return 5 items and load-more would be
                            // disabled.
                            if (response.succeed().getDataList().size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        // On a network exception both indicators stop and load-more is closed; a
                        // pull-to-refresh resets pageIndex and allows paging again.
                        super.onException(e);
                        ToastUtil.show(getString(R.string.net_err));
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishRefresh();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Two views send clicks here: the back text closes the screen and the right icon starts
        // the delete.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_right:
                del();
                break;
        }
    }

    /**
     * Clears the whole browse history with one DELETE request that has no parameters. The local
     * list is emptied only when the server reports success; otherwise it stays as it was.
     */
    private void del() {
        // The loading popup shows while the request runs. dismiss is called on both callback paths.
        LoadingPopupView loadingPopup = new XPopup.Builder(this).asLoading("正在加载");
        loadingPopup.show();
        Kalle.delete(HttpConstants.HOST + HttpConstants.del_browse_list).perform(new SimpleCallback<Object>() {
            @Override
            public void onResponse(SimpleResponse<Object, String> response) {
                loadingPopup.dismiss();
                if (response.isSucceed()) {
                    ToastUtil.show("删除成功");
                    // The list is cleared locally rather than fetched again; pageIndex stays as it
                    // is until the next refresh sets it back to 1.
                    browseList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(response.failed());
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                loadingPopup.dismiss();
                ToastUtil.show(getString(R.string.net_err));
            }
        });
    }
}
