/*
 * Lists the salespeople passed in the intent under "sales", together with a HouseMessage and a
 * ProjectId. Tapping a row's chat view sends a user who is not logged in to the login screen.
 * Otherwise it opens ChatActivity with that salesperson's mobile as the target and carries the
 * house message along. When ProjectId is 0 the chat gets a sayHi flag; otherwise a customer record
 * is posted to the server after the chat opens.
 */
package com.jallenor.fyq.view.house_detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.fyq.R;
import com.jallenor.fyq.databinding.ActivitySalesListBinding;
import com.jallenor.fyq.model.HouseMessage;
import com.jallenor.fyq.model.Sales;
import com.jallenor.fyq.model.User;
import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.view.chat.ChatActivity;
import com.jallenor.fyq.view.login.LoginActivity;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.List;

public class SalesListActivity extends BaseActivity {
    private TextView tv_title;
    private List<Sales> salesList;
    private RecyclerView rc_sales;
    private SalesAdapter salesAdapter;
    private HouseMessage houseMessage;
    /**
     * Stays 0 when the intent has no ProjectId; that value selects the sayHi path instead of the
     * customer-record request.
     */
    private int ProjectId = 0;
    private ActivitySalesListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before super.onCreate, so it is already set whenever initData
        // runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sales_list);
        super.onCreate(savedInstanceState);
        tv_title = findViewById(R.id.tv_center_title);
        tv_title.setText("新房专家");
        findViewById(R.id.tv_back).setOnClickListener(this);
        houseMessage = (HouseMessage) getIntent().getSerializableExtra("HouseMessage");
        // Both extras are read only when a chat tap happens, so assigning them here is early
        // enough for the click listener.
        ProjectId = getIntent().getIntExtra("ProjectId", 0);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The same list backs the adapter and the position lookup on click, so positions in the
        // two always match.
        salesList = (List<Sales>) getIntent().getSerializableExtra("sales");
        binding.rcSales.setLayoutManager(new LinearLayoutManager(this));
        salesAdapter = new SalesAdapter(salesList);
        binding.rcSales.setAdapter(salesAdapter);
        salesAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.view_chat:
                    // Without a login the tap only opens the login screen and no chat starts.
                    if (!AppConfig.getInstance().isLogin()) {
                        startActivity(new Intent(this, LoginActivity.class));
                        return;
                    }
                    Sales sales = salesList.get(position);
                    Intent intent = new Intent(this, ChatActivity.class);
                    String targetId = sales.getMobile();
                    intent.putExtra("targetId", targetId);
                    intent.putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
                    intent.putExtra("conv_title", sales.getFullName());
                    intent.putExtra("HouseMessage", houseMessage);
                    // Exactly one of the two branches applies: sayHi when ProjectId is 0, the
                    // customer request otherwise.
                    if (ProjectId == 0) {
                        intent.putExtra("sayHi", true);
                    }

                    startActivity(intent);
                    if (ProjectId != 0) {
                        // The request is sent after the chat screen is started, and its outcome
                        // does not affect the chat.
                        imAddCustomer(sales.getUserId(), sales.getBrokerCompanyId(), sales.getBrokerStoreId());
                    }
                    break;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }

    /**
     * Posts the logged-in user's mobile, CustomerSource 17, this screen's ProjectId and the chosen
     * salesperson's three ids to the add-customer endpoint; the response is received but not used.
     */
    private void imAddCustomer(int SaleUserId, int BrokerCompanyId, int BrokerStoreId) {
        // The only caller checks isLogin first, so a user is expected to be present here.
        User user = AppConfig.getInstance().getUser();
        Kalle.post(HttpConstants.HOST + HttpConstants.add_customer_im)
                .param("Mobile", user.getMobile())
                .param("CustomerSource", 17)
                .param("ProjectId", ProjectId)
                .param("SaleUserId", SaleUserId)
                .param("BrokerCompanyId", BrokerCompanyId)
                .param("BrokerStoreId", BrokerStoreId)
                .perform(new SimpleCallback<Object>() {

                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {


                    }
                });
    }
}
