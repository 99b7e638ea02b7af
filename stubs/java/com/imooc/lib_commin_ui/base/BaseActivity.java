// Stand-in for the course module lib_commin_ui (com.imooc.lib_commin_ui), written from this app's calls.
package com.imooc.lib_commin_ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's screens. onCreate sets the status bar, then calls initView() and initData(),
 * so a subclass that needs its views there sets its content view before super.onCreate. It is the
 * click listener its subclasses hand to their views; each subclass handles its own ids.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    /** The page a paged list asks for next; lists start at page 1. */
    protected int pageIndex = 1;
    /** Rows asked for per page; a shorter page is the last one. */
    protected int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        initView();
        initData();
    }

    public abstract void initView();

    public abstract void initData();

    /** A white status bar with dark icons; screens with another colour override this. */
    protected void setStatusBar() {
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onClick(View v) {
    }
}
