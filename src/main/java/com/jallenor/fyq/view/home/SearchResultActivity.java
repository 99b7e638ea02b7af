/*
 * Shows search results by hosting an EstateListFragment in fragment_container, built from the
 * searchText extra and the FROM_SEARCH origin flag.
 */
package com.jallenor.fyq.view.home;

import android.content.Intent;
import android.os.Bundle;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.fyq.R;
import com.jallenor.fyq.view.project_list.EstateListFragment;

/**
 * 首页搜索结果页，显示的和楼盘列表页一样
 */

public class SearchResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_result);

        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // This is null when the activity is started without the extra; the value is passed to the
        // fragment unchanged.
        String searchText = intent.getStringExtra("searchText");
        // A recreated activity gets its fragment back from the saved state, so it is added only once.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, EstateListFragment.getInstance(searchText,EstateListFragment.FROM_SEARCH)).commit();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
