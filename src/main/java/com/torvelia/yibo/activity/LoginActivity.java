/*
 * Login screen: it checks the account and password input and sends them to the login model,
 * together with a device UUID and the push device id. It can also open the registration or reset
 * screens. Login is refused until the READ_PHONE_STATE grant reaches getPermission, which also
 * tries to skip straight to MainActivity from a saved login record. A first login goes to the
 * password-change screen, and this activity finishes only when it returns with loginInfo no longer
 * marked as a first login. On creation it also fetches version data and shows an upgrade dialog
 * when one is needed.
 */
package com.torvelia.yibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.torvelia.yibo.MyApplication;
import com.torvelia.yibo.R;
import com.torvelia.yibo.entity.LoginInfo;
import com.torvelia.yibo.entity.VersionBean;
import com.torvelia.yibo.model.BaseModel;
import com.torvelia.yibo.model.LoginModel;
import com.torvelia.yibo.model.ResponseInfoListener;
import com.torvelia.yibo.utils.CommonUtils;
import com.torvelia.yibo.utils.GlobalConsts;
import com.torvelia.yibo.utils.SPUtils;
import com.torvelia.yibo.wiget.UpgradeDialog;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tvLogin)
    TextView tvLogin;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult.
     */
    private static final int REGISTER = 2;
    private static final int CHANGE_PSW = 3;

    /**
     * Becomes true only in getPermission for READ_PHONE_STATE, and login refuses to send a request
     * while it is false.
     */
    private boolean hasPermiss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        initBaseView();

        // The READ_PHONE_STATE result reaching getPermission is what enables login and the
        // auto-forward from a saved record.
        checkPermission(new String[]{android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE});

        BaseModel baseModel = new BaseModel(this);
        baseModel.getVersionData(getPackageName(), new BaseModel.OnVersionDataListener() {
            @Override
            public void onSuccess(VersionBean versionBean) {
                if (CommonUtils.needUpdate(LoginActivity.this, versionBean.getVersion())) {
                    // The callback can arrive after initData has forwarded to MainActivity and
                    // finished this activity, and a dialog cannot be shown on a finishing
                    // activity.
                    if (!isFinishing()) {
                        UpgradeDialog upgradeDialog = new UpgradeDialog(LoginActivity.this, versionBean);
                        upgradeDialog.show();
                    }
                }
            }

            @Override
            public void onError(String message) {

            }
        });

    }

    @OnClick({R.id.ivClose, R.id.tvLogin, R.id.tvRegister, R.id.tvResetPsw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                finish();
                break;
            case R.id.tvLogin:
                // Both fields are trimmed, so whitespace-only input counts as empty. The account
                // is checked first, so with both fields empty only the account message appears.
                String account = etAccount.getText().toString().trim();
                if (account.equals("")) {
                    Toast.makeText(this, "账号不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    String psw = etPassword.getText().toString().trim();
                    if (psw.equals("")) {
                        Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    } else login(account, psw);
                }
                break;
            case R.id.tvRegister:
                Intent intent = new Intent(this, RegisterActivity.class);
                // A registration result can carry account and psw extras, and onActivityResult
                // uses them to log in automatically.
                startActivityForResult(intent, REGISTER);

                break;
            case R.id.tvResetPsw:
                startActivity(new Intent(this, ResetActivity.class));
                break;
        }
    }

    private void login(final String acc, String psw) {
        if (hasPermiss) {
            // The account is saved before the request, so initData can prefill it later even if
            // this login fails.
            SPUtils.put("account", acc);
            LoginModel loginModel = new LoginModel(this);
            // The string passed to onSuccess is the first-login flag, and "1" means first login.
            loginModel.login(acc, psw, CommonUtils.getDeviceUUID(this), MyApplication.getApp().getPushService().getDeviceId(), new ResponseInfoListener() {
                @Override
                public void onSuccess(String isFirstLogin) {

                    // a first login has to change the password before going on
                    if (isFirstLogin.equals("1")) {
                        Intent intent = new Intent(LoginActivity.this, ChangePswActivity.class);
                        // This activity stays open, and onActivityResult decides whether to finish
                        // by reading GlobalConsts.loginInfo once the change screen returns.
                        startActivityForResult(intent, CHANGE_PSW);
                    } else {

                        MANServiceProvider.getService().getMANAnalytics()
                                .updateUserAccount(acc, "" + GlobalConsts.loginInfo.getMemberId());

                        BaseModel baseModel = new BaseModel(LoginActivity.this);
                        // The report's result is ignored, because both callbacks are empty and
                        // login continues either way.
                        baseModel.reportDate("", "", "2", new ResponseInfoListener() {
                            @Override
                            public void onSuccess(String response) {

                            }

                            @Override
                            public void onError(String error) {

                            }
                        });

                        Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                        // RESULT_OK tells a caller that started this screen for a result that
                        // login succeeded.
                        setResult(RESULT_OK);
                        finish();
                    }
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(LoginActivity.this, error, Toast.LENGTH_SHORT).show();
                }
            });
        } else Toast.makeText(this, "请先允许获取手机信息权限", Toast.LENGTH_SHORT).show();
    }

    private void initData() {
        // A saved record still flagged as a first login counts as not logged in. For example, a
        // null record or isFirstLogin 1 only prefills the account, while isFirstLogin 0 opens
        // MainActivity and finishes.
        LoginInfo data = SPUtils.getData("loginInfo", LoginInfo.class);

        if (data == null||data.getIsFirstLogin()==1) {
            String account = SPUtils.getString("account");
            if (null != account && !account.equals("")) {
                etAccount.setText(account);
            }
        } else {
            GlobalConsts.loginInfo = data;
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);

            finish();
        }
    }

    @Override
    protected void getPermission(String permission) {
        // Only READ_PHONE_STATE matters here, and a WRITE_EXTERNAL_STORAGE grant does nothing.
        // initData may forward and finish before hasPermiss is set.
        if (permission.equals(android.Manifest.permission.READ_PHONE_STATE)) {
            initData();
            hasPermiss = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Registration with both account and psw non-empty logs in at once. With only the account
        // present, the field is just prefilled.
        if (requestCode == REGISTER && resultCode == RESULT_OK && data != null) {
            String account = data.getStringExtra("account");
            if (null != account && !account.equals("")) {
                etAccount.setText(account);
                String psw = data.getStringExtra("psw");
                if (null != psw && !psw.equals("")) {
                    etPassword.setText(psw);
                    login(account, psw);
                }
            }

        } else if (requestCode == CHANGE_PSW && GlobalConsts.loginInfo != null && GlobalConsts.loginInfo.getIsFirstLogin() != 1) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
