/*
 * Shows two order lists under two tabs. The tv1 tab shows orders requested with type "2" through
 * TrasntrationAdapter, and the tv2 tab shows those requested with type "1" through
 * RechargeListAdapter. onCreate sets up each RecyclerView with an empty list. onResume refetches
 * both lists through OrdersModel every time the screen returns, and onViewClicked switches which
 * list and underline are visible.
 */
package com.torvelia.yibo.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;
import com.torvelia.yibo.adapter.RechargeListAdapter;
import com.torvelia.yibo.adapter.TrasntrationAdapter;
import com.torvelia.yibo.entity.TranstrationOrdersInfo;
import com.torvelia.yibo.model.OrdersModel;

import java.util.ArrayList;
import java.util.List;

public class TradeRecordActivity extends BaseActivity {

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.rvList1)
    RecyclerView rvList1;
    @BindView(R.id.rvList2)
    RecyclerView rvList2;
    /**
     * Selected tab: 0 for tv1, 1 for tv2. onResume reads it to restore tv1's selected state.
     */
    private int index = 0;

    private OrdersModel ordersModel;

    /**
     * ordersList1 feeds rvList1 and ordersList2 feeds rvList2. Both are created once in onCreate
     * and refilled in place by onResume.
     */
    private List<TranstrationOrdersInfo> ordersList1;
    private List<TranstrationOrdersInfo> ordersList2;
    private TrasntrationAdapter trasntrationAdapter;
    private RechargeListAdapter rechargeListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_record);
        ButterKnife.bind(this);
        ordersModel = new OrdersModel(this);
        ordersList1 = new ArrayList<>();
        ordersList2 = new ArrayList<>();
        trasntrationAdapter = new TrasntrationAdapter(this, ordersList1);
        rvList1.setLayoutManager(new LinearLayoutManager(this));
        rvList1.setAdapter(trasntrationAdapter);

        rechargeListAdapter = new RechargeListAdapter(this, ordersList2);
        rvList2.setLayoutManager(new LinearLayoutManager(this));
        rvList2.setAdapter(rechargeListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only tv1's selected state is set here; when index is 1, the tabs keep the state the last
        // click gave them.
        tv1.setSelected(index == 0);
        // The two requests are independent and may finish in either order. Each callback replaces
        // only its own list and notifies its own adapter, and an error leaves that list's previous
        // rows on screen.
        ordersModel.getAppOrderList("1", new OrdersModel.TranstrationOrdersInfoListener() {
            @Override
            public void onSuccess(List<TranstrationOrdersInfo> dataBeanList) {
                // Clearing before addAll replaces the old rows, so each resume does not append a
                // second copy.
                ordersList2.clear();
                ordersList2.addAll(dataBeanList);
                rechargeListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(TradeRecordActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
        ordersModel.getAppOrderList("2", new OrdersModel.TranstrationOrdersInfoListener() {
            @Override
            public void onSuccess(List<TranstrationOrdersInfo> dataBeanList) {
                ordersList1.clear();
                ordersList1.addAll(dataBeanList);
                trasntrationAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(TradeRecordActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.tv1, R.id.tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // Each tab click first resets both tabs, then selects its own text, shows its
            // underline and swaps which RecyclerView is visible. GONE takes the hidden list out of
            // the layout.
            case R.id.tv1:
                index = 0;
                reset();
                tv1.setSelected(true);
                line1.setVisibility(View.VISIBLE);
                rvList1.setVisibility(View.VISIBLE);
                rvList2.setVisibility(View.GONE);
                break;
            case R.id.tv2:
                index = 1;
                reset();
                tv2.setSelected(true);
                line2.setVisibility(View.VISIBLE);
                rvList1.setVisibility(View.GONE);
                rvList2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * INVISIBLE keeps the underlines' space, so the tab row does not shift when one of them is
     * shown.
     */
    private void reset() {
        tv1.setSelected(false);
        tv2.setSelected(false);
        line1.setVisibility(View.INVISIBLE);
        line2.setVisibility(View.INVISIBLE);
    }

}
