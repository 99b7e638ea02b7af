// Stand-in for the course module lib_commin_ui (com.imooc.lib_commin_ui), written from this app's calls.
package com.imooc.lib_commin_ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: the view is inflated from getLayoutId() (a subclass may build its
 * own view in onCreateView instead), then initView() and initData() are called once it exists.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    /** The page a paged list asks for next; lists start at page 1. */
    protected int pageIndex = 1;
    /** Rows asked for per page; a shorter page is the last one. */
    protected int pageSize = 10;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected <T extends View> T findViewById(int id) {
        return getView().findViewById(id);
    }
}
