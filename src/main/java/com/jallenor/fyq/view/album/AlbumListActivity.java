/*
 * Album index screen: a horizontal row of tabs, one per photo group, above a vertical list of the
 * groups. Tabs and rows share indexes, so tapping a tab highlights only that tab and scrolls the
 * list to the same group. The call and chat buttons behave as in AlbumDetailActivity. Chat
 * requires login and a sales contact, then reports the user as a customer through imAddCustomer.
 */
package com.jallenor.fyq.view.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.EstateDetail;
import com.jallenor.fyq.model.HouseMessage;
import com.jallenor.fyq.model.Sales;
import com.jallenor.fyq.model.Tab;
import com.jallenor.fyq.model.User;
import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.utils.CallUtil;
import com.jallenor.fyq.view.chat.ChatActivity;
import com.jallenor.fyq.view.login.LoginActivity;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

public class AlbumListActivity extends BaseActivity {

    private RecyclerView rc_tabs,rc_album_title;
    private TextView tv_title;
    private List<EstateDetail.EstateBean.EstatePhotosListBeanX> albums;
    /**
     * One Tab per album group, in the same order, so a tab index is also a row index in
     * rc_album_title.
     */
    private List<Tab> tabs = new ArrayList<>();
    private AlbumTabAdapter albumTabAdapter;
    private AlbumTitleAdapter albumTitleAdapter;
    private Sales randomSales;
    private HouseMessage houseMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        // The intent must carry "photos" with at least one group, because the first tab is
        // selected right away.
        albums = (List<EstateDetail.EstateBean.EstatePhotosListBeanX>) getIntent().getSerializableExtra("photos");
        rc_tabs = findViewById(R.id.rc_tab);
        for (EstateDetail.EstateBean.EstatePhotosListBeanX photosListBeanX : albums) {
            tabs.add(new Tab(photosListBeanX.getPhotoType()));
        }
        tabs.get(0).setSelected(true);
        LinearLayoutManager tabManager = new LinearLayoutManager(this);
        tabManager.setOrientation(RecyclerView.HORIZONTAL);

        albumTabAdapter = new AlbumTabAdapter(tabs);
        rc_tabs.setLayoutManager(tabManager);
        rc_tabs.setAdapter(albumTabAdapter);

        // Clears every flag and then sets the tapped one, so one tab is highlighted. For example,
        // tapping index 2 selects tab 2 and scrolls row 2 into view. rc_album_title is assigned
        // further down, but the lambda reads it only on click, after onCreate has finished.
        albumTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (Tab tab : tabs) {
                tab.setSelected(false);
            }
            tabs.get(position).setSelected(true);
            albumTabAdapter.notifyDataSetChanged();
            rc_album_title.smoothScrollToPosition(position);
        });

        rc_album_title = findViewById(R.id.rc_album_title);
        rc_album_title.setLayoutManager(new LinearLayoutManager(this));
        albumTitleAdapter = new AlbumTitleAdapter(albums);
        rc_album_title.setAdapter(albumTitleAdapter);

        tv_title = findViewById(R.id.tv_center_title);
        tv_title.setText("楼盘相册");
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.view_chat).setOnClickListener(this::onClick);
        findViewById(R.id.view_call).setOnClickListener(this::onClick);

        randomSales = (Sales) getIntent().getSerializableExtra("sales");
        houseMessage = (HouseMessage) getIntent().getSerializableExtra("houseMessage");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.view_call:
                CallUtil.callPhone(this,getIntent().getStringExtra("phone400"));
                break;
            case R.id.view_chat:

                // The login check comes first because imAddCustomer reads the current user's
                // mobile. A missing "sales" extra then ends the action quietly.
                if (! AppConfig.getInstance().isLogin()){
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (randomSales == null){
                    return;
                }

                Intent chatIntent = new Intent(this, ChatActivity.class);
                String targetId = randomSales.getMobile();
                chatIntent.putExtra("targetId", targetId);
                chatIntent.putExtra("targetAppKey", "YOUR_APP_KEY");
                chatIntent.putExtra("conv_title", randomSales.getFullName());
                chatIntent.putExtra("HouseMessage", houseMessage);
                startActivity(chatIntent);

        // Records the user as this sales contact's customer once the chat screen is started.
        imAddCustomer(randomSales.getUserId(),randomSales.getBrokerCompanyId(),randomSales.getBrokerStoreId());
                break;
        }
    }

    /**
     * Posts the same fields as the detail screen: the user's mobile, source 17, the ProjectId
     * extra (0 if absent) and the sales, company and store ids. The response is ignored.
     */
    private void imAddCustomer(int id,int company,int store){

        User user = AppConfig.getInstance().getUser();

        Kalle.post(HttpConstants.HOST+HttpConstants.add_customer_im)
                .param("Mobile",user.getMobile())
                .param("CustomerSource",17)
                .param("ProjectId",getIntent().getIntExtra("ProjectId",0))
                .param("SaleUserId",id)
                .param("BrokerCompanyId",company)
                .param("BrokerStoreId",store)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {

                    }
                });

    }

}
