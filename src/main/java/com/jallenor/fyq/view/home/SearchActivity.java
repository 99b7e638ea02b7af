/*
 * Runs the search screen. A search history held as a list of strings is shown as clickable tags,
 * and a submitted query or a tapped tag opens SearchResultActivity with the text in the searchText
 * extra. The history is stored in AppConfig as a JSON array, read back into tagList in onResume
 * and written again after each search, so the in-memory list and the stored string must change
 * together. Each search is also logged: to the server when the user is logged in, otherwise to a
 * locally stored list.
 */
package com.jallenor.fyq.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.alibaba.fastjson.JSON;
import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.SearchLog;
import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.utils.ACache;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索页
 */
public class SearchActivity extends BaseActivity {
    private EditText et_search;
    /**
     * Holds the last history JSON read from AppConfig; an empty string means no history is stored.
     */
    private String historyStr = "";
    private ImageView view_clear;
    /**
     * History in newest-first order. onResume replaces it with the parsed list whenever stored
     * history exists.
     */
    private List<String> tagList = new ArrayList<>();
    private TagContainerLayout tag_view;
    private TextView tv_cancel;
    private ACache aCache;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        et_search = findViewById(R.id.et_search);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.view_clear).setOnClickListener(this);
        view_clear = findViewById(R.id.view_clear);
        tag_view = findViewById(R.id.tag_view);
        // Tapping a history tag searches for its text without changing the history order.
        tag_view.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                intent.putExtra("searchText", text);
                startActivity(intent);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });
        et_search.setOnEditorActionListener((v, actionId, event) -> {

            // Only IME_NULL is handled. An empty query still opens the result screen but adds
            // nothing to the history or the logs.
            if (actionId == EditorInfo.IME_NULL) {
                String content = et_search.getText().toString().trim();
                Intent intent = new Intent(this, SearchResultActivity.class);

                intent.putExtra("searchText", content);

                if (TextUtils.isEmpty(content)) {
                    startActivity(intent);
                    return false;
                }

                // A repeated query is removed and then re-added at index 0, so the list holds it
                // once, as its newest entry.
                if (tagList.contains(content)) {
                    tagList.remove(content);
                }
                tagList.add(0, content);
                tag_view.addTag(content, 0);
                // The whole list is saved as JSON before the result screen opens, so onResume on
                // return reads it back with this query included.
                AppConfig.getInstance().setHistory(JSON.toJSONString(tagList));
                et_search.setText("");
                startActivity(intent);
                if (AppConfig.getInstance().isLogin()){
                    addSearchLog(content);
                }else {
                    // Without a login, the entry goes to the front of the stored local log list,
                    // stamped with the current time in milliseconds.
                    SearchLog log = new SearchLog(content,System.currentTimeMillis());
                    List<SearchLog> logList = AppConfig.getInstance().getSearchLog();
                    logList.add(0,log);
                    AppConfig.getInstance().setSearchLog(logList);
                }
            }
            return false;
        });
    }

    /**
     * Posts the query and the current time in milliseconds to the search-log endpoint; the
     * response is not read.
     */
    private void addSearchLog(String content) {
        Kalle.post(HttpConstants.HOST + HttpConstants.add_search_log)
                .param("Content",content)
                .param("AddTimeTimeStamp",System.currentTimeMillis())
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {

                    }
                });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        historyStr = AppConfig.getInstance().getHistory();
        if (!TextUtils.isEmpty(historyStr)) {
            tagList = JSON.parseArray(historyStr, String.class);
            // Only the newest 10 entries are shown as tags, while tagList keeps all of them.
            if (tagList.size() > 10) {
                tag_view.setTags(tagList.subList(0, 10));
            } else {
                tag_view.setTags(tagList);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.view_clear:
                // Clearing empties the tags, the list in memory and the stored history.
                tag_view.removeAllTags();
                tagList.clear();
                historyStr="";
                AppConfig.getInstance().setHistory("");
                break;
        }
    }
}
