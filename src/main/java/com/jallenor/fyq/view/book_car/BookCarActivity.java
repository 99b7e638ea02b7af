/*
 * Shows the car-booking screen's layout; its initView and initData hooks are empty, so no views
 * are wired and no data is loaded.
 */
package com.jallenor.fyq.view.book_car;

import android.os.Bundle;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.fyq.R;

public class BookCarActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_car);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
