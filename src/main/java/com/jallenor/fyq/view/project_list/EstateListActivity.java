package com.jallenor.fyq.view.project_list;

import android.os.Bundle;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.fyq.R;

public class EstateListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reuses the search-result layout and puts an EstateListFragment into its
        // fragment_container, built with an empty first argument and 3.
        setContentView(R.layout.activity_search_result);
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the saved state, so it is added only once.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, EstateListFragment.getInstance("", EstateListFragment.FROM_LIST)).commit();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
