/*
 * Shows a sales detail screen whose rating row is a horizontal list of five stars, three of them
 * lit and not tappable.
 */
package com.jallenor.fyq.view.sales;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.fyq.R;
import com.jallenor.fyq.databinding.ActivitySalesDetailBinding;
import com.jallenor.fyq.model.Rate;

import java.util.ArrayList;
import java.util.List;

public class SalesDetailActivity extends BaseActivity{

    private ActivitySalesDetailBinding binding;
    private List<Rate> rates = new ArrayList<>();
    private RateAdapter rateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before super.onCreate, so it is already set if the base class's
        // startup reaches initView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sales_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        LinearLayoutManager rateManager = new LinearLayoutManager(this);
        rateManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rcRating.setLayoutManager(rateManager);
        // Five fresh Rate items make the stars; passing level 3 with canRating false lights
        // indexes 0 to 2 and attaches no tap handling.
        for (int i = 0; i < 5; i++) {
            rates.add(new Rate());
        }
        this.rateAdapter = new RateAdapter(rates, 3, false);
        binding.rcRating.setAdapter(rateAdapter);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
