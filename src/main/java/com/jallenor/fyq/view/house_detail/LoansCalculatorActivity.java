/*
 * Opens the loan calculator screen by inflating activity_loans_calculator through data binding and
 * keeping the binding. initView and initData do nothing, so the screen's content comes from the
 * layout itself.
 */
package com.jallenor.fyq.view.house_detail;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.fyq.R;
import com.jallenor.fyq.databinding.ActivityLoansCalculatorBinding;

public class LoansCalculatorActivity extends BaseActivity {
    private ActivityLoansCalculatorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_loans_calculator);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
