/*
 * Lists finished downloads that belong to the current store, using the default store id when
 * nobody is logged in. When none match, it shows an empty-state layout instead of the list. The
 * back button closes the screen.
 */
package com.torvelia.yibo.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;
import com.torvelia.yibo.adapter.DownloadListAdapter;
import com.torvelia.yibo.entity.FileInfo;
import com.torvelia.yibo.utils.FileManager;
import com.torvelia.yibo.utils.GlobalConsts;

import java.util.ArrayList;
import java.util.List;

public class DownloadListActivity extends BaseActivity {


    @BindView(R.id.rvRecord)
    RecyclerView rvRecord;
    @BindView(R.id.llNoIntroduce)
    LinearLayout llNoIntroduce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_list);
        ButterKnife.bind(this);
        // default store when no user is logged in
        String storeId = "1843540896155135";
        if (GlobalConsts.loginInfo != null) {
            storeId = GlobalConsts.loginInfo.getStoreId();
        }
        List<FileInfo> fileInfoList = new ArrayList<>();
        List<FileInfo> fileInfoListOld = FileManager.getInstance(this).getDownloadFinishList();
        for (int i = 0; i < fileInfoListOld.size(); i++) {
            // Keeps only entries whose store id equals storeId exactly; an entry with a null store
            // id never matches.
            if (storeId.equals(fileInfoListOld.get(i).getStoreId())) {
                fileInfoList.add(fileInfoListOld.get(i));
            }
        }

        // Exactly one of the list and the empty-state view is visible.
        if (fileInfoList.size() > 0) {
            llNoIntroduce.setVisibility(View.GONE);
            rvRecord.setVisibility(View.VISIBLE);
            DownloadListAdapter adapter = new DownloadListAdapter(this, fileInfoList);
            rvRecord.setLayoutManager(new LinearLayoutManager(this));
            rvRecord.setAdapter(adapter);
        } else {
            llNoIntroduce.setVisibility(View.VISIBLE);
            rvRecord.setVisibility(View.GONE);
        }

    }


    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

}
