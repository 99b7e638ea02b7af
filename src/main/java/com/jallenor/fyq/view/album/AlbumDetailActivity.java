/*
 * Full-screen album viewer for a listing's photo groups, read from the "photos" extra. Each group
 * becomes an AlbumFragment page in a ViewPager linked to a scrolling tab indicator, and a
 * "current/total" counter follows the selected page. The right button reopens the same intent as
 * AlbumListActivity. The call button dials the "phone400" extra. Chat requires login and a sales
 * contact; it opens ChatActivity and then records the user as that contact's customer through
 * imAddCustomer.
 */
package com.jallenor.fyq.view.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.EstateDetail;
import com.jallenor.fyq.model.HouseMessage;
import com.jallenor.fyq.model.Sales;
import com.jallenor.fyq.model.User;
import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.utils.CallUtil;
import com.jallenor.fyq.view.chat.ChatActivity;
import com.jallenor.fyq.view.login.LoginActivity;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

public class AlbumDetailActivity extends BaseActivity {

    private ScrollIndicatorView indicator;
    private IndicatorViewPager indicatorViewPager;
    private ViewPager vp_album;
    private TextView tv_title;
    /**
     * Photo groups from the intent; index i is both tab i and page i.
     */
    private List<EstateDetail.EstateBean.EstatePhotosListBeanX> albums;
    private AlbumPagerAdapter pagerAdapter;
    /**
     * One AlbumFragment per group, built in the same order as albums so adapter positions line up.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Sales contact for chat. It is null when the intent has no "sales" extra, and chat then stops
     * after the login check.
     */
    private Sales randomSales;
    private HouseMessage houseMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_detail);

        indicator = findViewById(R.id.indicator);
        vp_album = findViewById(R.id.vp_album_main);
        tv_title = findViewById(R.id.tv_title);
        // The intent must carry "photos": its size is read right away for the "1/N" counter.
        albums = (List<EstateDetail.EstateBean.EstatePhotosListBeanX>) getIntent().getSerializableExtra("photos");
        tv_title.setText("1/"+albums.size());

        /**设置tab颜色变换*/
        int selectColor = getResources().getColor(R.color.white);
        int unSelectColor = getResources().getColor(R.color.album_tab_gray);
        indicator.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(selectColor,unSelectColor));
        indicator.setSplitAuto(true);

        for (EstateDetail.EstateBean.EstatePhotosListBeanX photosListBeanX : albums) {
            fragments.add(AlbumFragment.getInstance(photosListBeanX.getPhotoList()));
        }
        pagerAdapter = new AlbumPagerAdapter(getSupportFragmentManager(),this,albums,fragments);
        indicatorViewPager = new IndicatorViewPager(indicator,vp_album);
        indicatorViewPager.setAdapter(pagerAdapter);

        // Tapping a tab moves the pager there with animation, and the page listener then updates
        // the counter.
        indicator.setOnIndicatorItemClickListener((clickItemView, position) -> {
            vp_album.setCurrentItem(position,true);
            return false;
        });

        vp_album.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so selecting page index 2 of 5 shows "3/5".
                tv_title.setText(position +1+"/" + albums.size()+"");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        findViewById(R.id.tv_right).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.view_chat).setOnClickListener(this::onClick);
        findViewById(R.id.view_call).setOnClickListener(this::onClick);

       randomSales = (Sales) getIntent().getSerializableExtra("sales");
        houseMessage = (HouseMessage) getIntent().getSerializableExtra("houseMessage");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Reuses this activity's own intent and only changes its target, so every extra
                // (photos, sales, houseMessage, phone400, ProjectId) reaches the list screen.
                Intent intent = getIntent();
                intent.setClass(this,AlbumListActivity.class);
                startActivity(intent);
                break;
            case R.id.view_call:
                CallUtil.callPhone(this,getIntent().getStringExtra("phone400"));
                break;
            case R.id.view_chat:

                // imAddCustomer reads the logged-in user's mobile, so chat is gated on login;
                // without it the login screen opens instead.
                if (! AppConfig.getInstance().isLogin()){
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (randomSales == null){
                    return;
                }

                Intent chatIntent = new Intent(this, ChatActivity.class);
                // The sales contact's mobile serves as the chat target id.
                String targetId = randomSales.getMobile();
                chatIntent.putExtra("targetId", targetId);
                chatIntent.putExtra("targetAppKey", "YOUR_APP_KEY");
                chatIntent.putExtra("conv_title", randomSales.getFullName());
                chatIntent.putExtra("HouseMessage", houseMessage);
                startActivity(chatIntent);
        // Runs after the chat screen is started; the request's result is not used.
        imAddCustomer(randomSales.getUserId(),randomSales.getBrokerCompanyId(),randomSales.getBrokerStoreId());
                break;
        }
    }

    /**
     * Posts the user's mobile, customer source 17, the ProjectId extra (0 if absent) and the
     * sales, company and store ids.
     */
    private void imAddCustomer(int id,int company,int store){

        User user = AppConfig.getInstance().getUser();

        Kalle.post(HttpConstants.HOST+HttpConstants.add_customer_im)
                .param("Mobile",user.getMobile())
                .param("CustomerSource",17)
                .param("ProjectId",getIntent().getIntExtra("ProjectId",0))
                .param("SaleUserId",id)
                .param("BrokerCompanyId",company)
                .param("BrokerStoreId",store)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {

                    }
                });

    }

    @Override
    protected void setStatusBar() {
        // Colours the status bar to match the album screen.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.album_color), 0);
    }
}
