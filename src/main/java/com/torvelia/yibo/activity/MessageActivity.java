/*
 * Shows, in a RecyclerView, a list handed over by the launching intent under the "message" extra,
 * and closes when the back icon is tapped. Nothing is fetched here. When the extra is missing or
 * empty, the list gets no layout manager or adapter and stays blank.
 */
package com.torvelia.yibo.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;
import com.torvelia.yibo.adapter.MessageAdapter;

import java.util.List;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.rvMessage) RecyclerView rvMessage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initBaseView();
        List list = (List) getIntent().getSerializableExtra("message");
        if (list != null && list.size() > 0) {
            rvMessage.setLayoutManager(new LinearLayoutManager(this));
            rvMessage.setAdapter(new MessageAdapter(this, list));
        }
    }


    @OnClick(R.id.ivBack) public void onViewClicked() {
        finish();
    }
}
