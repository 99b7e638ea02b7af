/*
 * Shows a paged list of sub-messages of one kind, chosen by the "subType" intent extra: 1 attaches
 * the event adapter and any other value the estate adapter. Both adapters wrap the same
 * messageList, so each request's results reach whichever one is attached. Pull-to-refresh resets
 * pageIndex to 1 and replaces the list, while load-more appends the next page. Each successful
 * reply moves pageIndex forward by one. Tapping a row whose project id is positive opens the house
 * detail screen for that id.
 */
package com.jallenor.fyq.view.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallenor.fyq.R;
import com.jallenor.fyq.config.Constants;
import com.jallenor.fyq.model.BaseList;
import com.jallenor.fyq.model.SubMessage;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.utils.ToastUtil;
import com.jallenor.fyq.view.house_detail.HouseDetailActivity;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

public class SubMessageActivity extends BaseActivity {

    private TextView title;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rc_list;
    /**
     * Set in initData and used twice: it picks the adapter and is sent as the "sontype" query
     * parameter on every page request.
     */
    private int subType;
    /**
     * Backing list shared by reference with both adapters; getList changes it in place and then
     * notifies both of them.
     */
    private List<SubMessage> messageList = new ArrayList<>();
    private EstateMessageAdapter estateMessageAdapter;
    private EventMessageAdapter eventMessageAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class
        // runs.
        setContentView(R.layout.activity_sub_message);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        title = findViewById(R.id.tv_center_title);
        findViewById(R.id.tv_back).setOnClickListener(this);
        // The header text comes from the "title" extra of the launching intent.
        title.setText(getIntent().getStringExtra("title"));

        refreshLayout = findViewById(R.id.refreshLayout);
        rc_list = findViewById(R.id.rc_list);
        estateMessageAdapter = new EstateMessageAdapter(messageList);
        eventMessageAdapter = new EventMessageAdapter(messageList);
        rc_list.setLayoutManager(new LinearLayoutManager(this));

        // A project id of 0 or less means the message has no house to open, so a tap on such a row
        // does nothing.
        estateMessageAdapter.setOnItemClickListener((base, view, position) -> {
            if (messageList.get(position).getProjectId() > 0) {
                Intent intent = new Intent(SubMessageActivity.this, HouseDetailActivity.class);
                intent.putExtra("id", messageList.get(position).getProjectId());
                startActivity(intent);
            }
        });
        eventMessageAdapter.setOnItemClickListener((base, view, position) -> {
            if (messageList.get(position).getProjectId() > 0) {
                Intent intent = new Intent(SubMessageActivity.this, HouseDetailActivity.class);
                intent.putExtra("id", messageList.get(position).getProjectId());
                startActivity(intent);
            }
        });

        // Each adapter gets its own inflated empty view, because an Android View can have only one
        // parent at a time.
        View estateEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        estateMessageAdapter.setEmptyView(estateEmptyView);
        View eventEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        eventMessageAdapter.setEmptyView(eventEmptyView);
    }

    @Override
    public void initData() {
        // If the extra is missing it defaults to 0, which goes to the estate branch.
        subType = getIntent().getIntExtra("subType", 0);
        if (subType == 1) {
            rc_list.setAdapter(eventMessageAdapter);
        } else {
            rc_list.setAdapter(estateMessageAdapter);
        }

        // The first page is loaded through autoRefresh, which drives the refresh listener
        // registered just below rather than calling getList directly.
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
     * Requests page pageIndex of size pageSize (both inherited from BaseActivity) for subType.
     * refreshType decides whether the reply replaces messageList or extends it.
     */
    private void getList(int refreshType) {
        Kalle.get(HttpConstants.HOST + HttpConstants.get_sub_message)
                .param("sontype", subType)
                .param("pageindex", pageIndex)
                .param("pagesize", pageSize)
                .perform(new SimpleCallback<BaseList<SubMessage>>() {
                    @Override
                    public void onResponse(SimpleResponse<BaseList<SubMessage>, String> response) {
                        if (response.isSucceed()) {
                            switch (refreshType) {
                                case Constants.TYPE_REFRESH:
                                    messageList.clear();
                                    messageList.addAll(response.succeed().getDataList());
                                    break;
                                case Constants.TYPE_LOAD_MORE:
                                    messageList.addAll(response.succeed().getDataList());
                                    break;
                            }
                            // Both indicators are stopped whatever gesture started the request, so
                            // whichever one is showing ends.
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            // A page with fewer than 10 items ends paging. For example, with 23
                            // messages the pages return 10, 10 and 3, and the third one disables
                            // load-more.
                            if (response.succeed().getDataList().size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // Both adapters are notified because they share messageList; only the
                            // attached one has rows on screen.
                            eventMessageAdapter.notifyDataSetChanged();
                            estateMessageAdapter.notifyDataSetChanged();
                            // pageIndex advances only on success, so a failed load-more asks for
                            // the same page again.
                            pageIndex++;
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            ToastUtil.show(response.failed());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        refreshLayout.finishRefresh();
                        // On a network exception load-more is marked as finished, so paging
                        // resumes only after a pull-to-refresh resets pageIndex to 1.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // In initView the back view is the only one given this listener, so every click here
        // closes the screen.
        super.onClick(v);
        finish();
    }
}
