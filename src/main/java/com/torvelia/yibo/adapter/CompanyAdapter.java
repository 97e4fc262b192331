package com.torvelia.yibo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;
import com.torvelia.yibo.entity.LoginInfo;
import com.torvelia.yibo.model.LoginModel;
import com.torvelia.yibo.model.ResponseInfoListener;
import com.torvelia.yibo.utils.GlobalConsts;

import java.util.List;

/**
 * <p>Description:我的企业</p>
 * The member's stores; the main one (StoreId equal to the login's StoreId) is marked, any other can
 * be made the main one, and any can be left. The list is the login's own store list, which
 * LoginModel updates, so a success only redraws.
 */
public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.MyViewHolder> {

    private Context context;
    private List<LoginInfo.StoreBean> data;

    public CompanyAdapter(Context context, List<LoginInfo.StoreBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_company, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setPosition(position);
        holder.tvName.setText(data.get(position).getStoreName() + "");
        boolean main = GlobalConsts.loginInfo != null && data.get(position).getStoreId() != null
                && data.get(position).getStoreId().equals(GlobalConsts.loginInfo.getStoreId());
        holder.tvMain.setVisibility(main ? View.VISIBLE : View.GONE);
        holder.tvSetMain.setVisibility(main ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvMain)
        TextView tvMain;
        @BindView(R.id.tvSetMain)
        TextView tvSetMain;
        private int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @OnClick({R.id.tvSetMain, R.id.tvExit})
        public void onViewClicked(View view) {
            ResponseInfoListener listener = new ResponseInfoListener() {
                @Override
                public void onSuccess(String info) {
                    notifyDataSetChanged();
                }

                @Override
                public void onError(String message) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            };
            switch (view.getId()) {
                case R.id.tvSetMain:
                    new LoginModel(context).changeMainStore(position, listener);
                    break;
                case R.id.tvExit:
                    new LoginModel(context).exitTeam(position, listener);
                    break;
            }
        }
    }
}
