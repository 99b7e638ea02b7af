/*
 * Centered dialog announcing an app update from a Config: it shows the version prefixed with V and
 * the Android update notes. Cancel just closes it, and update hands the same Config to the
 * listener, then closes.
 */
package com.jallenor.fyq.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.Config;

public class UpdatePop extends CenterPopupView implements View.OnClickListener{

    private TextView tv_version, tv_content;
    private Config config;
    private UpdateListener listener;

    public UpdatePop(Context context, Config config, UpdateListener listener) {
        super(context);
        this.config = config;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_version = findViewById(R.id.tv_version);
        tv_content = findViewById(R.id.tv_content);
        tv_version.setText("V" + config.getVersion());
        tv_content.setText(config.getAndroidUpdateContent());
        findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);
        findViewById(R.id.tv_update).setOnClickListener(this::onClick);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_update;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_update) {
            // The listener from the constructor is called without a null check, and the dialog
            // closes after it returns.
            listener.onUpdate(config);
            dismiss();
        }
    }

    /**
     * Callback for the update button; it receives the Config the dialog was built with.
     */
    public interface UpdateListener {
        void onUpdate(Config config);
    }
}
