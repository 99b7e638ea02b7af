/*
 * Lists estate news items. initData takes the list passed in the info extra and shows it through a
 * HouseTrendsAdapter in a vertically laid out RecyclerView. initView sets the 楼盘资讯 title and makes
 * the back control finish the screen.
 */
package com.jallenor.fyq.view.house_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.fyq.R;
import com.jallenor.fyq.databinding.ActivityHouseMessageBinding;
import com.jallenor.fyq.model.EstateDetail;

import java.util.List;

/**
 * 楼盘资讯页
 */
public class HouseMessageActivity extends BaseActivity{
    private ActivityHouseMessageBinding binding;
    private TextView title;
    private List<EstateDetail.InformationListBean> informationList;
    private HouseTrendsAdapter houseTrendsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_house_message);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        title = findViewById(R.id.tv_center_title);
        title.setText("楼盘资讯");
        findViewById(R.id.tv_back).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // This unchecked cast relies on the caller putting a serializable list of
        // InformationListBean under the info key. The element type is not checked here, so a wrong
        // type would only surface when the adapter binds a row.
        informationList = (List<EstateDetail.InformationListBean>) getIntent().getSerializableExtra("info");
        houseTrendsAdapter = new HouseTrendsAdapter(informationList);
        binding.rcMessage.setLayoutManager(new LinearLayoutManager(this));
        binding.rcMessage.setAdapter(houseTrendsAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
