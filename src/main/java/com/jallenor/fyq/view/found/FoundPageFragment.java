/*
 * Shows a vertical list of articles. initView fills it with ten default-constructed Article
 * objects, so every page shows the same ten rows. initData loads nothing, and no other data
 * reaches the list.
 */
package com.jallenor.fyq.view.found;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.base.BaseFragment;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.Article;

import java.util.ArrayList;
import java.util.List;

public class FoundPageFragment extends BaseFragment {

    private RecyclerView rc_article;
    private ArticleAdapter articleAdapter;
    private List<Article> articles = new ArrayList<>();

    public static FoundPageFragment getInstance() {
        return new FoundPageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_found_page;
    }

    @Override
    protected void initView() {
        rc_article = findViewById(R.id.rc_article);
        rc_article.setLayoutManager(new LinearLayoutManager(getContext()));
        for (int i = 0; i < 10; i++) {
            articles.add(new Article());
        }
        articleAdapter = new ArticleAdapter(articles);
        rc_article.setAdapter(articleAdapter);
    }

    @Override
    protected void initData() {

    }
}
