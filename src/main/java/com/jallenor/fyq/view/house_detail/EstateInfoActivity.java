/*
 * Displays estate details through data binding. onCreate inflates the bound layout, sets the 楼盘资料
 * title and binds the EstateDetail passed in the estate extra. The back control closes the screen.
 */
package com.jallenor.fyq.view.house_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.fyq.R;
import com.jallenor.fyq.databinding.ActivityEstateInfoBinding;
import com.jallenor.fyq.model.EstateDetail;

/**
 * 楼盘资料页
 */
public class EstateInfoActivity extends BaseActivity{

    private TextView tv_title;
    private EstateDetail estateDetail;
    private ActivityEstateInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_estate_info);
        super.onCreate(savedInstanceState);
        tv_title = findViewById(R.id.tv_center_title);
        tv_title.setText("楼盘资料");
        findViewById(R.id.tv_back).setOnClickListener(this);
        // The estate extra must hold an EstateDetail; any other Serializable type makes the cast
        // throw a ClassCastException here.
        binding.setEstate((EstateDetail) getIntent().getSerializableExtra("estate"));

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
        }
    }
}
