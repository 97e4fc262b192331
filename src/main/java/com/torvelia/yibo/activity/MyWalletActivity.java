/*
 * Shows the member's point balance, refreshes it from the server on each resume, and lets the user
 * start a recharge for one of three sums or open the trade records. showBalance draws the cached
 * figure at once and redraws it after LoginModel.getMemberItemDetail answers. The recharge path
 * asks OrdersModel for an order and then calls showBalance again.
 */
package com.torvelia.yibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;
import com.torvelia.yibo.entity.OrderInfo;
import com.torvelia.yibo.model.LoginModel;
import com.torvelia.yibo.model.OrdersModel;
import com.torvelia.yibo.model.ResponseInfoListener;
import com.torvelia.yibo.utils.ConvertUtils;
import com.torvelia.yibo.utils.GlobalConsts;

/**
 * The member's 学习点 and their recharge: the recharge order is made for one of the fixed sums
 * (1 元 = 1 学习点) and paid through WeChat pay, which this build does not carry, so the order stays
 * unpaid and the points as they were. Leads to the trade records.
 */
public class MyWalletActivity extends BaseActivity {

    /**
     * PayMethod of the recharge order: WeChat pay.
     */
    private static final int PAY_WX = 1;

    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.rgAmount)
    RadioGroup rgAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        initBaseView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showBalance();
    }

    private void showBalance() {
        // Without a logged-in member there is nothing to fetch, so a zero balance is shown and no
        // request is made.
        if (GlobalConsts.loginInfo == null) {
            tvBalance.setText("0学习点");
            return;
        }
        // The stored point count is divided by 100 before formatting; a stored 1250 becomes 12.5
        // and is then passed to ConvertUtils.doubleRoundTrans. Showing the cached value first
        // keeps the label from being blank while the request runs.
        tvBalance.setText(ConvertUtils.doubleRoundTrans(GlobalConsts.loginInfo.getPoint() / 100.0) + "学习点");
        new LoginModel(this).getMemberItemDetail(GlobalConsts.loginInfo.getMobile(), new ResponseInfoListener() {
            @Override
            public void onSuccess(String response) {
                if (isFinishing())
                    return;
                // The label is rebuilt from GlobalConsts.loginInfo after the request, so it
                // changes only if that call updated the shared login data.
                tvBalance.setText(ConvertUtils.doubleRoundTrans(GlobalConsts.loginInfo.getPoint() / 100.0) + "学习点");
            }

            @Override
            public void onError(String error) {
                if (isFinishing())
                    return;
                Toast.makeText(MyWalletActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.tvRecharge, R.id.tvTradeRecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvRecharge:
                double amount;
                // rb50 gives 50 and rb100 gives 100; any other checked id, or -1 when no button is
                // checked, falls back to 10.
                switch (rgAmount.getCheckedRadioButtonId()) {
                    case R.id.rb50:
                        amount = 50;
                        break;
                    case R.id.rb100:
                        amount = 100;
                        break;
                    default:
                        amount = 10;
                        break;
                }
                // The same sum is passed as both of the first two arguments, with PAY_WX as the
                // pay method.
                new OrdersModel(this).getPayOrderInfo(amount, amount, PAY_WX, new OrdersModel.PayInfoListener() {
                    @Override
                    public void onSuccess(OrderInfo orderInfo) {
                        if (isFinishing())
                            return;
                        // no WeChat pay here: the order is left unpaid
                        Toast.makeText(MyWalletActivity.this, "支付未完成，订单" + orderInfo.getOrderId() + "未支付", Toast.LENGTH_SHORT).show();
                        // Refreshing after the order is created shows the balance as the server
                        // reports it now.
                        showBalance();
                    }

                    @Override
                    public void onError(String error) {
                        if (isFinishing())
                            return;
                        Toast.makeText(MyWalletActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.tvTradeRecord:
                startActivity(new Intent(this, TradeRecordActivity.class));
                break;
        }
    }
}
