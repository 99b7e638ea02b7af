/*
 * A screen that only inflates its appointment layout; initView and initData are empty, so it has
 * no behavior beyond showing the layout.
 */
package com.jallenor.fyq.view.mine;

import android.os.Bundle;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.fyq.R;

public class MyAppointmentActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appointment);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
