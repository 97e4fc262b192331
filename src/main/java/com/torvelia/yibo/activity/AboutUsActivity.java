package com.torvelia.yibo.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;
import com.torvelia.yibo.utils.CommonUtils;

/**
 * The app's name and version.
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.tvVersion) TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        initBaseView();
        tvName.setText(R.string.app_name);
        tvVersion.setText("V " + CommonUtils.getVersion(this));
    }

    @OnClick(R.id.ivBack) public void onViewClicked() {
        finish();
    }
}
