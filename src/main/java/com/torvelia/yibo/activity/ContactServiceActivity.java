/*
 * Builds one line of service text from the logged-in member's data and shows it; the back view
 * just closes the screen.
 */
package com.torvelia.yibo.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;
import com.torvelia.yibo.entity.LoginInfo;
import com.torvelia.yibo.utils.GlobalConsts;

/**
 * Where to turn for service: the member's own institution (its main store), the app naming no
 * other contact.
 */
public class ContactServiceActivity extends BaseActivity {
    @BindView(R.id.tvService) TextView tvService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_service);
        ButterKnife.bind(this);
        initBaseView();
        String service = "如有问题，请联系您所在的机构";
        // Without login data or a store list, the text stays at the base sentence with no store
        // name.
        if (GlobalConsts.loginInfo != null && GlobalConsts.loginInfo.getStore() != null) {
            for (LoginInfo.StoreBean store : GlobalConsts.loginInfo.getStore()) {
                // Each store whose id equals loginInfo's storeId appends "：" and its name. For
                // example, stores [{id "A", name "X"}] with storeId "A" give "…机构：X". Stores with
                // a null id are skipped.
                if (store.getStoreId() != null && store.getStoreId().equals(GlobalConsts.loginInfo.getStoreId())) {
                    service += "：" + store.getStoreName();
                }
            }
        }
        tvService.setText(service);
    }

    @OnClick(R.id.ivBack) public void onViewClicked() {
        finish();
    }
}
