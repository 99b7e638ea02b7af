/*
 * Lists the user's followed houses page by page and lets each row's follow button cancel that
 * follow. It reuses the browse-list layout and RecommendAdapter with setFollow(true). Refresh
 * resets pageIndex and replaces followList, and load-more appends to it. Cancelling a follow
 * removes only that one row, and only after the server confirms it.
 */
package com.jallenor.fyq.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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

public class FollowListActivity extends BaseActivity {

    private TextView title;
    private RecyclerView rc_list;
    private SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared with the adapter by reference. Both getList and cancelFollow change it
     * from their network callbacks.
     */
    private List<Houses> followList = new ArrayList<>();
    private RecommendAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is the same one the browse-list screen uses, so the view ids found below
        // match that screen's.
        setContentView(R.layout.activity_browse_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        title = findViewById(R.id.tv_center_title);
        findViewById(R.id.tv_back).setOnClickListener(this);
        title.setText("我的收藏");

        refreshLayout = findViewById(R.id.refreshLayout);
        rc_list = findViewById(R.id.rc_list);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecommendAdapter(followList);
        adapter.setFollow(true);
        rc_list.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, HouseDetailActivity.class);
            intent.putExtra("id", followList.get(position).getId());
            startActivity(intent);
        });

        // Child clicks are acted on only for view_follow; clicks on other child views do nothing
        // here.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.view_follow) {
                // The position is the adapter position at the moment of the tap.
                cancelFollow(position);
            }
        });
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void initData() {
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
     * 取消收藏
     */
    private void cancelFollow(int position) {
        // The house is read once, at tap time; its id is sent as "ProjectId" and the same object
        // is used later to find the row again.
        Houses house = followList.get(position);
        Kalle.post(HttpConstants.HOST + HttpConstants.cancel_follow)
                .param("ProjectId", house.getId())
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        if (response.isSucceed()) {
                            ToastUtil.show("取消收藏成功");
                            // The row is found again by the house taken at tap time, since the
                            // list may have been reloaded before the reply arrived.
                            int index = followList.indexOf(house);
                            // indexOf returns -1 when the house is no longer in followList, and in
                            // that case nothing is removed or notified.
                            if (index >= 0) {
                                followList.remove(index);
                                // The list entry is removed first and then only that row is
                                // notified, which keeps the adapter's count in step with
                                // followList.
                                adapter.notifyItemRemoved(index);
                            }
                        } else {
                            ToastUtil.show(response.failed());
                        }
                    }
                });
    }


    /**
     * Same paging as the browse list: it fetches page pageIndex of pageSize followed houses, and
     * refreshType picks replace or append.
     */
    private void getList(int refreshType) {
        Kalle.get(HttpConstants.HOST + HttpConstants.get_follow)
                .param("pageindex", pageIndex)
                .param("pagesize", pageSize)
                .perform(new SimpleCallback<BaseList<Houses>>() {
                    @Override
                    public void onResponse(SimpleResponse<BaseList<Houses>, String> response) {
                        // A non-null body counts as success. A null body stops both indicators and
                        // marks no more data, without a toast.
                        if (response.succeed() != null) {
                            switch (refreshType) {
                                case Constants.TYPE_REFRESH:
                                    refreshLayout.finishRefresh();
                                    followList.clear();
                                    followList.addAll(response.succeed().getDataList());
                                    break;
                                case Constants.TYPE_LOAD_MORE:
                                    refreshLayout.finishLoadMore();
                                    followList.addAll(response.succeed().getDataList());
                                    break;
                            }
                            adapter.notifyDataSetChanged();
                            // pageIndex moves forward after each non-null reply. A page shorter
                            // than pageSize, such as 4 items when pageSize is 10, then closes
                            // load-more.
                            pageIndex++;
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
                        super.onException(e);
                        // After a network exception load-more stays closed until a pull-to-refresh
                        // resets pageIndex.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishRefresh();
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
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
     * On a successful DELETE, followList is emptied in place and the adapter is redrawn; pageIndex
     * is left for the next refresh to reset. The popup is dismissed on both callback paths.
     */
    private void del() {
        LoadingPopupView loadingPopup = new XPopup.Builder(this).asLoading("正在加载");
        Kalle.delete(HttpConstants.HOST + HttpConstants.del_browse_list).perform(new SimpleCallback<Object>() {
            @Override
            public void onResponse(SimpleResponse<Object, String> response) {
                loadingPopup.dismiss();
                if (response.isSucceed()) {
                    ToastUtil.show("删除成功");
                    followList.clear();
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
