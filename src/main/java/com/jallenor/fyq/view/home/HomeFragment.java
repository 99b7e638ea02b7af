/*
 * Home screen fragment that first loads the list of regions. For the chosen region it then fills a
 * banner, a scrolling headline strip, a horizontal picks list, a horizontal advisor list and a
 * vertical recommendation list, each from its own GET request. Every loader reads the region id
 * from AppConfig. getCity, the region popup and a posted Site event each pick a region and then
 * call the same five loaders. Each list field is owned here and shared with its adapter, which is
 * notified in place after a successful response.
 */
package com.jallenor.fyq.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.base.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jallenor.fyq.MainActivity;
import com.jallenor.fyq.R;
import com.jallenor.fyq.adapter.BannerPagerAdapter;
import com.jallenor.fyq.databinding.FragmentHomeBinding;
import com.jallenor.fyq.model.Banner;
import com.jallenor.fyq.model.HomeInformation;
import com.jallenor.fyq.model.Houses;
import com.jallenor.fyq.model.Sales;
import com.jallenor.fyq.model.Site;
import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.utils.ToastUtil;
import com.jallenor.fyq.view.WebViewActivity;
import com.jallenor.fyq.view.chat.ChatActivity;
import com.jallenor.fyq.view.house_detail.HouseDetailActivity;
import com.jallenor.fyq.view.house_detail.SalesListActivity;
import com.jallenor.fyq.view.login.LoginActivity;
import com.jallenor.fyq.view.project_list.ChoicenessActivity;
import com.jallenor.fyq.view.project_list.EstateListActivity;
import com.jallenor.fyq.widget.VerifyDialog;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private BannerPagerAdapter mAdapter;
    private FragmentHomeBinding mBinding;
    //精品推荐
    private ChoicenesAdapter choicenesAdapter;
    /**
     * The picks list, filled by getReFindList. Click positions index into this list.
     */
    private List<Houses> choicenes = new ArrayList<>();
    //置业顾问
    private SalesAdapter salesAdapter;
    private List<Sales> salesList = new ArrayList<>();
    //房产推荐
    private RecommendAdapter recommendAdapter;
    private List<Houses> recommends = new ArrayList<>();

    /**
     * Region names in the same order as sites, so one popup position indexes both lists.
     */
    private List<String> sites_s = new ArrayList<>();
    private List<Site> sites = new ArrayList<>();
    /**
     * Stays null until a region is chosen; the map entry in onClick checks for this.
     */
    private Site currentSite;

    private AttachPopupView attachPopupView;

    /**
     * Kept in the same order as the titles given to the headline strip, so a strip position maps
     * back to an item here.
     */
    private List<HomeInformation> informationList = new ArrayList<>();

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // View binding replaces findViewById here, and initView reaches every view through
        // mBinding.
        mBinding = FragmentHomeBinding.inflate(inflater, container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it writes to views. It takes the posted Site as current and
     * reloads all five sections. The loaders still read the region id from AppConfig, not from
     * this site.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChanged(Site site) {
        mBinding.tvSite.setText(site.getName());
        currentSite = site;

        getBanner();
        getRecommendList();
        getReFindList();
        getSalesList();
        getHomeInformation();

        ((MainActivity) getActivity()).newsReload();
    }

    @Override
    protected void initView() {
        LinearLayoutManager choicenesManager = new LinearLayoutManager(getContext());
        // Picks scroll sideways. The advisor list below does the same, while recommendations stay
        // vertical.
        choicenesManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rcChoicenes.setLayoutManager(choicenesManager);
        choicenesAdapter = new ChoicenesAdapter(choicenes);
        mBinding.rcChoicenes.setAdapter(choicenesAdapter);

        choicenesAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), HouseDetailActivity.class);
            // Uses the same list object the adapter displays, so the position lines up with the
            // tapped row.
            intent.putExtra("id", choicenes.get(position).getId());
            startActivity(intent);
        });

        LinearLayoutManager salesManager = new LinearLayoutManager(getContext());
        salesManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rcSales.setLayoutManager(salesManager);
        salesAdapter = new SalesAdapter(salesList);
        mBinding.rcSales.setAdapter(salesAdapter);

        salesAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Chatting needs a logged-in user; otherwise the login screen opens instead. The
            // advisor's mobile number serves as the chat target id.
            if(AppConfig.getInstance().isLogin()) {
                Intent intent = new Intent(getContext(), ChatActivity.class);
                String targetId = salesList.get(position).getMobile();
                intent.putExtra("targetId", targetId);
                intent.putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
                intent.putExtra("conv_title", salesList.get(position).getFullName());
                intent.putExtra("sayHi", true); //发送一条 你好
                startActivity(intent);
            } else {
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        });

        mBinding.rcRecommends.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendAdapter = new RecommendAdapter(recommends);
        mBinding.rcRecommends.setAdapter(recommendAdapter);

        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), HouseDetailActivity.class);
            intent.putExtra("id", recommends.get(position).getId());
            startActivity(intent);
        });

        // These views all share onClick, which branches on the view id.
        mBinding.viewFindByMap.setOnClickListener(this);
        mBinding.viewCalculator.setOnClickListener(this);
        mBinding.viewHelpFind.setOnClickListener(this);
        mBinding.ivCustomerService.setOnClickListener(this);
        mBinding.tvSearch.setOnClickListener(this);
        mBinding.tvChoicenesMore.setOnClickListener(this);
        mBinding.tvSalesMore.setOnClickListener(this);
        mBinding.tvSite.setOnClickListener(this);
        mBinding.viewEstateList.setOnClickListener(this);
        mBinding.viewInformation.setOnClickListener(this);

        // The first section load is started only by getCity's success response, because the
        // loaders need a region id.
        getCity();

        mBinding.textBanner.setItemOnClickListener((data, position) -> {
            // Guards against a tap that arrives before any headlines have loaded.
            if (informationList.isEmpty()) {
                return;
            }
            // The id is appended with & rather than ?, so the configured url must already carry a
            // query string.
            String url = AppConfig.getInstance().getConfig().getFindInformationDetailUrl() +
                    "&id=" + informationList.get(position).getId();
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);

        });

        // Pull-to-refresh reloads the five sections. Only getBanner calls finishRefresh, so the
        // spinner ends when the banner request returns, whatever the others do.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getBanner();
            getRecommendList();
            getReFindList();
            getSalesList();
            getHomeInformation();
        });

    }

    /**
     * Fills the picks list (choicenes) for the current region. On failure, or on an exception, the
     * old rows stay as they were.
     */
    private void getReFindList() {
        Kalle.get(HttpConstants.HOST + HttpConstants.get_re_find_list)
                .param("regionid", AppConfig.getInstance().getRegionId())
                .perform(new SimpleCallback<List<Houses>>() {
                    @Override
                    public void onResponse(SimpleResponse<List<Houses>, String> response) {
                        if (response.isSucceed()) {
                            choicenes.clear();
                            choicenes.addAll(response.succeed());
                            choicenesAdapter.notifyDataSetChanged();
                        }
                    }
        });
    }

    /**
     * Fills the vertical recommendation list. The old rows are replaced only on success.
     */
    private void getRecommendList() {
        Kalle.get(HttpConstants.HOST + HttpConstants.get_recommend_list)
                .param("regionid", AppConfig.getInstance().getRegionId())
                .perform(new SimpleCallback<List<Houses>>() {
                    @Override
                    public void onResponse(SimpleResponse<List<Houses>, String> response) {
                        if (response.isSucceed()) {
                            recommends.clear();
                            recommends.addAll(response.succeed());
                            recommendAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Refills the advisors and hides both the section title and the list when the region has none,
     * so no empty header is left showing.
     */
    private void getSalesList() {
        Kalle.get(HttpConstants.HOST + HttpConstants.get_sales_list)
                .param("regionid", AppConfig.getInstance().getRegionId())
                .perform(new SimpleCallback<List<Sales>>() {
                    @Override
                    public void onResponse(SimpleResponse<List<Sales>, String> response) {
                        if (response.isSucceed()) {
                            salesList.clear();
                            salesList.addAll(response.succeed());
                            salesAdapter.notifyDataSetChanged();
                            if (salesList.isEmpty()) {
                                mBinding.viewSalesTitle.setVisibility(View.GONE);
                                mBinding.rcSales.setVisibility(View.GONE);
                            } else {
                                mBinding.viewSalesTitle.setVisibility(View.VISIBLE);
                                mBinding.rcSales.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Loads every region while a loading popup blocks the screen. All names go into sites_s. A
     * site marked checked becomes current and its region id is stored; if several are marked, the
     * last one wins, and if none is, the region id keeps whatever AppConfig already held. The five
     * sections load only after a successful response.
     */
    private void getCity() {
        LoadingPopupView loadingPopup = new XPopup.Builder(getContext())
                .asLoading("正在加载");
        loadingPopup.show();
        Kalle.get(HttpConstants.HOST + HttpConstants.get_esregionbyrecommend)
                .perform(new SimpleCallback<List<Site>>() {
                    @Override
                    public void onResponse(SimpleResponse<List<Site>, String> response) {
                        if (response.isSucceed()) {
                            sites_s.clear();
                            sites.clear();
                            sites.addAll(response.succeed());
                            for (Site site : response.succeed()) {
                                sites_s.add(site.getName());
                                if (site.isChecked()) {
                                    AppConfig.getInstance().setRegionId(site.getRegionId());
                                    mBinding.tvSite.setText(site.getName());
                                    currentSite = site;
                                    AppConfig.getInstance().setCurrentSite(currentSite);
                                }
                            }
                            getBanner();
                            getRecommendList();
                            getReFindList();
                            getSalesList();
                            getHomeInformation();
                        }
                        // The popup is dismissed on a failed response as well as a successful one;
                        // an exception dismisses it in onException.
                        loadingPopup.dismiss();
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopup.dismiss();
                        ToastUtil.show(R.string.net_err);
                    }
                });
    }

    /**
     * Rebuilds the banner adapter on every success from the image urls, in the order the server
     * sends them. A click position therefore maps back to the same element of the response list.
     */
    private void getBanner() {
        Kalle.get(HttpConstants.HOST + HttpConstants.get_banner)
                .param("adpositionid", 38)
                .param("regionid", AppConfig.getInstance().getRegionId())
                .perform(new SimpleCallback<List<Banner>>() {
                    @Override
                    public void onResponse(SimpleResponse<List<Banner>, String> response) {
                        if (response.isSucceed()) {
                            ArrayList<String> banners = new ArrayList<>();
                            for (Banner banner : response.succeed()) {
                                banners.add(banner.getImageUrl());
                            }
                            mAdapter = new BannerPagerAdapter(mContext, banners);
                            mBinding.vpBanner.setAdapter(mAdapter);
                            // Pages turn every 3000 ms.
                            mBinding.vpBanner.startAutoScroll(3000);
                            mBinding.vpBanner.setInterval(3000);
                            mAdapter.setBannerClickListener(position -> {
                                Intent intent = new Intent(getContext(), HouseDetailActivity.class);
                                // The banner link value is read as a house id; a banner whose link
                                // is not a number opens nothing.
                                try {
                                    intent.putExtra("id", Integer.parseInt(response.succeed().get(position).getLinkUrl()));
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                startActivity(intent);
                            });
                        }
                        // Reached for failed responses too, so the pull-to-refresh spinner always
                        // stops once the banner request ends.
                        mBinding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        mBinding.refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Loads the headlines and passes only their titles to the strip. A failed response shows the
     * server's message. An exception is not overridden here, so no message appears for it.
     */
    private void getHomeInformation() {
        Kalle.get(HttpConstants.HOST + HttpConstants.get_home_information)
                .param("regionid", AppConfig.getInstance().getRegionId())
                .perform(new SimpleCallback<List<HomeInformation>>() {
                    @Override
                    public void onResponse(SimpleResponse<List<HomeInformation>, String> response) {
                        if (response.isSucceed()) {
                            informationList.clear();
                            informationList.addAll(response.succeed());
                            List<String> infoStrList = new ArrayList<>();
                            for (HomeInformation information : response.succeed()) {
                                infoStrList.add(information.getTitle());
                            }
                            mBinding.textBanner.setDatas(infoStrList);
                        } else {
                            ToastUtil.show(response.failed());
                        }
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Built once for the cases that open a web page; the other cases ignore it.
        Intent webIntent = new Intent(getContext(), WebViewActivity.class);
        switch (v.getId()) {
            case R.id.iv_customer_service :
                // 联系客服
                new XPopup.Builder(getContext())
                        .autoOpenSoftInput(true)
                        .asCustom(new VerifyDialog(getContext()))
                        .show();
                break;
            case R.id.tv_choicenes_more:
                // 精品推荐查看更多
                startActivity(new Intent(getContext(), ChoicenessActivity.class));
                break;
            case R.id.tv_sales_more:
                // 文字超链接点击后，跳转至置业顾问列表。
                Intent intent = new Intent(getContext(), SalesListActivity.class);
                // The cast works because the field always holds an ArrayList. The screen receives
                // the advisors currently shown.
                intent.putExtra("sales", (Serializable) salesList);
                startActivity(intent);
                break;
            case R.id.tv_search :
                // 搜索
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.tv_site :
                // The names are copied to an array for the popup. A chosen position indexes both
                // sites_s and sites, since getCity filled them in the same order.
                String[] sites_str = new String[sites_s.size()];
                sites_s.toArray(sites_str);
                attachPopupView = new XPopup.Builder(getContext())
                        .hasShadowBg(false)
                        .offsetY(-5)
                        .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                        .atView(mBinding.anchor)
                        .asAttachList(sites_str, null,
                                (position, text) -> {
                                    // Unlike onCityChanged, this stores the new region id in
                                    // AppConfig before reloading, so the five loaders query the
                                    // chosen region.
                                    mBinding.tvSite.setText(sites_str[position]);
                                    AppConfig.getInstance().setRegionId(sites.get(position).getRegionId());
                                    currentSite = sites.get(position);
                                    AppConfig.getInstance().setCurrentSite(currentSite);
                                    getBanner();
                                    getRecommendList();
                                    getReFindList();
                                    getSalesList();
                                    getHomeInformation();
                                    ((MainActivity) getActivity()).newsReload();
                                });
                attachPopupView.show();
                break;
            // Does nothing until currentSite is set; it stays null until a region is chosen, by the
            // server's check mark, the event or this list.
            case R.id.view_find_by_map:
                // 找房地图
                if (currentSite == null) {
                    break;
                }
                // Sends the region id, the current site's longitude, latitude and name as extra
                // query parameters on the configured map url.
                webIntent.putExtra("url", AppConfig.getInstance().getConfig().getFindByMapUrl() +
                        "&RegionId=" + AppConfig.getInstance().getRegionId() +
                        "&Longitude=" + currentSite.getLongitude() +
                        "&Latitude=" + currentSite.getLatitude() +
                        "&Name=" + currentSite.getName());
                webIntent.putExtra("title", "地图找房");
                startActivity(webIntent);
                break;
            case R.id.view_calculator:
                // 房贷计算器
                webIntent.putExtra("url", AppConfig.getInstance().getConfig().getCalculatorUrl());
                webIntent.putExtra("title", "房贷计算器");
                startActivity(webIntent);
                break;
            case R.id.view_help_find:
                // 帮我找房
                webIntent.putExtra("url", AppConfig.getInstance().getConfig().getHelpFindUrl() +
                        "&RegionId=" + AppConfig.getInstance().getRegionId());
                webIntent.putExtra("title", "帮我找房");
                startActivity(webIntent);
                break;
            case R.id.view_estate_list:
                // 楼盘列表及更多按钮
                startActivity(new Intent(getContext(), EstateListActivity.class));
                break;
            case R.id.view_information:
                // "更多"按钮，跳转至资讯页面
                ((MainActivity) getActivity()).currentFragmentIndex = MainActivity.INDEX_CUSTOM;
                ((MainActivity) getActivity()).switchoverNavigate(MainActivity.INDEX_CUSTOM);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The headline strip animates only while the fragment is resumed. onStop halts it.
        mBinding.textBanner.startViewAnimator();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBinding.textBanner.stopViewAnimator();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding or showing a fragment does not call onResume or onStop, so the headline animation
        // is also started and stopped here.
        super.onHiddenChanged(hidden);
        if (hidden) {
            mBinding.textBanner.stopViewAnimator();
        } else {
            mBinding.textBanner.startViewAnimator();
        }
    }

}
