/*
 * Builds the account screen: on every resume it shows either the logged-in profile (name, masked
 * phone, avatar, point balance) or the login prompt, chosen solely by whether
 * GlobalConsts.loginInfo is set. One click handler routes the screen's entries to other
 * activities, sending entries that need an account to LoginActivity when no one is logged in, and
 * handles cache clearing, the version check and logout in place. The profile screen is started for
 * a result so that a changed avatar can be reloaded in onActivityResult. ButterKnife binds the
 * views in onCreateView and releases them in onDestroyView.
 */
package com.torvelia.yibo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torvelia.yibo.MyApplication;
import com.torvelia.yibo.R;
import com.torvelia.yibo.activity.AboutUsActivity;
import com.torvelia.yibo.activity.ChangePswActivity;
import com.torvelia.yibo.activity.ContactServiceActivity;
import com.torvelia.yibo.activity.DownloadListActivity;
import com.torvelia.yibo.activity.LoginActivity;
import com.torvelia.yibo.activity.MyCollectionListActivity;
import com.torvelia.yibo.activity.MyInfoActivity;
import com.torvelia.yibo.activity.MyPraiseListActivity;
import com.torvelia.yibo.activity.MyWalletActivity;
import com.torvelia.yibo.activity.StudyRecordActivity;
import com.torvelia.yibo.entity.VersionBean;
import com.torvelia.yibo.model.BaseModel;
import com.torvelia.yibo.model.LoginModel;
import com.torvelia.yibo.model.ResponseInfoListener;
import com.torvelia.yibo.utils.CommonUtils;
import com.torvelia.yibo.utils.ConvertUtils;
import com.torvelia.yibo.utils.GlideUtil;
import com.torvelia.yibo.utils.GlobalConsts;
import com.torvelia.yibo.wiget.ClearDialog;
import com.torvelia.yibo.wiget.LogoutDialog;
import com.torvelia.yibo.wiget.UpgradeDialog;

public class MineFragment extends BaseFragment {

    /**
     * Request code for MyInfoActivity; onActivityResult reloads the avatar only for this code.
     */
    private static final int UPDATE_HEAD = 1;

    Unbinder unbinder;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.rlUserInfo)
    RelativeLayout rlUserInfo;
    @BindView(R.id.rlLogin)
    RelativeLayout rlLogin;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.llLogout)
    LinearLayout llLogout;
    @BindView(R.id.llService)
    LinearLayout llService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        tvVersion.setText("V " + CommonUtils.getVersion(getActivity()));

        // A non-null GlobalConsts.loginInfo is the only login check here. The four visibility
        // changes below are undone in the else branch and again in the logout dialog, so the three
        // places must stay in step.
        if (GlobalConsts.loginInfo != null) {
            rlUserInfo.setVisibility(View.VISIBLE);
            rlLogin.setVisibility(View.GONE);
            llLogout.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);

            String name;
            // A null or empty nickname falls back to a fixed display name.
            if (GlobalConsts.loginInfo.getNickName() != null && !GlobalConsts.loginInfo.getNickName().equals("")) {
                name = GlobalConsts.loginInfo.getNickName();
            } else {
                name = "示例学堂";
            }
            tvName.setText(name);

            // 手机号中间四位用星号隐藏
            String phone = GlobalConsts.loginInfo.getMobile();
            // Only values longer than seven characters are masked, with characters 3 to 6
            // replaced: 12345678901 becomes 123****8901, and 12345678 becomes 123****8. Shorter
            // values are shown unchanged.
            if (phone.length() > 7) {
                phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            }
            tvCompanyName.setText(phone);

            // The "!300x300" suffix is appended to the stored picture URL before GlideUtil loads
            // it as a rounded image; onActivityResult builds the same URL.
            GlideUtil.displayImageRound(GlobalConsts.loginInfo.getHeadPicture() + "!300x300", ivHead);
            // The stored point value is divided by 100.0, so 1234 gives 12.34 before ConvertUtils
            // formats it and the unit suffix is added.
            tvBalance.setText(ConvertUtils.doubleRoundTrans(GlobalConsts.loginInfo.getPoint() / 100.0) + "学习点");
            LoginModel loginModel = new LoginModel(getActivity());
            // The cached balance is already on screen. After the member-detail request succeeds,
            // the balance is rendered again from GlobalConsts.loginInfo, since the response string
            // is not read here; a failure leaves the cached figure showing.
            loginModel.getMemberItemDetail(GlobalConsts.loginInfo.getMobile(), new ResponseInfoListener() {
                @Override
                public void onSuccess(String response) {
                    if (!isAdded()) {
                        return;
                    }
                    tvBalance.setText(ConvertUtils.doubleRoundTrans(GlobalConsts.loginInfo.getPoint() / 100.0) + "学习点");
                }

                @Override
                public void onError(String errMsg) {
                }
            });
        } else {
            rlUserInfo.setVisibility(View.GONE);
            rlLogin.setVisibility(View.VISIBLE);
            llLogout.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            GlideUtil.displayImageRound("", ivHead);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings, which sets the view fields to null and removes the click
        // listeners, so nothing may touch these views after this.
        unbinder.unbind();
    }

    /**
     * Each of these thirteen ids needs a case below; the binder attaches this method to all of
     * them.
     */
    @OnClick({R.id.rlUserInfo, R.id.llWallet, R.id.flMyCourses, R.id.llPraise, R.id.llChangePsw, R.id.llClearCache, R.id.flCourseDownload, R.id.flCollection, R.id.llCheckVersion, R.id.tvLogin, R.id.llLogout, R.id.llService, R.id.llAboutUs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlUserInfo:
                // Started for a result so onActivityResult can reload the avatar under
                // UPDATE_HEAD; this entry is only visible while logged in.
                startActivityForResult(new Intent(getActivity(), MyInfoActivity.class), UPDATE_HEAD);
                break;
            case R.id.tvLogin:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            // Course records, praise, collection, downloads and password change each fall back to
            // LoginActivity when loginInfo is null. Wallet, cache, version, service and about are
            // handled without that check.
            case R.id.flMyCourses:
                if (GlobalConsts.loginInfo != null) {
                    startActivity(new Intent(getActivity(), StudyRecordActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.llWallet:
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.llPraise:
                // 判断登录状态
                if (GlobalConsts.loginInfo != null) {
                    startActivity(new Intent(getActivity(), MyPraiseListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.flCollection:
                // 判断登录状态
                if (GlobalConsts.loginInfo != null) {
                    startActivity(new Intent(getActivity(), MyCollectionListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.flCourseDownload:
                // 判断登录状态
                if (GlobalConsts.loginInfo != null) {
                    startActivity(new Intent(getActivity(), DownloadListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.llChangePsw:
                // 判断登录状态
                if (GlobalConsts.loginInfo != null) {
                    startActivity(new Intent(getActivity(), ChangePswActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.llClearCache:
                ClearDialog clearDialog = new ClearDialog(getActivity());
                clearDialog.show();
                break;
            case R.id.llCheckVersion:
                BaseModel model = new BaseModel(getActivity());
                // Asks for the published version of this package. CommonUtils.needUpdate decides
                // from the returned version whether UpgradeDialog opens or an up-to-date toast
                // appears. Both callbacks return early if the fragment is detached by the time the
                // reply comes.
                model.getVersionData(MyApplication.getApp().getPackageName(), new BaseModel.OnVersionDataListener() {
                    @Override
                    public void onSuccess(final VersionBean versionBean) {
                        if (!isAdded()) {
                            return;
                        }
                        if (CommonUtils.needUpdate(getActivity(), versionBean.getVersion())) {
                            UpgradeDialog upgradeDialog = new UpgradeDialog(getActivity(), versionBean);
                            upgradeDialog.show();
                        } else {
                            Toast.makeText(getActivity(), "当前版本已经是最新版本,无需更新", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        if (!isAdded()) {
                            return;
                        }
                        Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.llLogout:
                // 退出
                if (GlobalConsts.loginInfo == null) {
                    return;
                }
                new LogoutDialog(getActivity(), new LogoutDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The position is not checked, so any item the dialog reports logs out.
                        // The profile widgets are then switched to the logged-out state at once
                        // instead of waiting for the next onResume, and the balance text is reset
                        // to zero.
                        new LoginModel(getActivity()).logout();
                        rlUserInfo.setVisibility(View.GONE);
                        rlLogin.setVisibility(View.VISIBLE);
                        llLogout.setVisibility(View.GONE);
                        line1.setVisibility(View.GONE);
                        tvBalance.setText("0学习点");
                        GlideUtil.displayImageRound("", ivHead);
                    }
                }).show();
                break;
            case R.id.llService:
                startActivity(new Intent(getActivity(), ContactServiceActivity.class));
                break;
            case R.id.llAboutUs:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case UPDATE_HEAD:
                // The avatar is reloaded only when MyInfoActivity finished with RESULT_OK.
                if (resultCode == Activity.RESULT_OK) {
                    GlideUtil.displayImageRound(GlobalConsts.loginInfo.getHeadPicture() + "!300x300", ivHead);
                }
                break;
            default:
                break;

        }
    }


}
