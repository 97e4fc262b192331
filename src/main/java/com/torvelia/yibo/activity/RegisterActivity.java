/*
 * Handles sign-up. The get-code view asks LoginModel to text a registration code to the entered
 * mobile, and the confirm view checks the three fields and calls LoginModel.register. One
 * LoginModel, created in onCreate, serves both requests. A failure of either request leaves the
 * screen open with the server message; only a successful registration closes it.
 */
package com.torvelia.yibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;
import com.torvelia.yibo.model.LoginModel;
import com.torvelia.yibo.model.ResponseInfoListener;

/**
 * Registers a mobile with an SMS code and a password. On success it hands LoginActivity the
 * "account" and "psw" it logs in with.
 */
public class RegisterActivity extends BaseActivity {

    /**
     * MemberItemGetCode's code type: 1 register, 2 reset password (ResetActivity), 3 change mobile
     * (ChangeAccActivity).
     */
    private static final String CODE_REGISTER = "1";

    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etPassword)
    EditText etPassword;

    /**
     * Created in onCreate and shared by the code request and the registration request.
     */
    private LoginModel loginModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initBaseView();
        loginModel = new LoginModel(this);
    }

    @OnClick({R.id.ivBack, R.id.tvGetCode, R.id.tvConfirm})
    public void onViewClicked(View view) {
        // The mobile is read and trimmed before the switch, so both request paths use the same
        // value; the back path ignores it.
        final String mobile = etMobile.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvGetCode:
                // Only the mobile is required for a code; the code and password fields are not
                // checked here.
                if (mobile.equals("")) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    loginModel.getCode(mobile, CODE_REGISTER, new ResponseInfoListener() {
                        @Override
                        public void onSuccess(String response) {
                            Toast.makeText(RegisterActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(String error) {
                            Toast.makeText(RegisterActivity.this, error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case R.id.tvConfirm:
                String code = etCode.getText().toString().trim();
                final String psw = etPassword.getText().toString().trim();
                // Checks run in the order mobile, code, password, and only the first empty one is
                // reported. For example, an empty code and an empty password report only the code.
                if (mobile.equals("")) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (code.equals("")) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else if (psw.equals("")) {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    loginModel.register(mobile, psw, code, new ResponseInfoListener() {
                        @Override
                        public void onSuccess(String response) {
                            Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            // The extras carry the trimmed values that were actually registered,
                            // so the caller logs in with exactly those.
                            intent.putExtra("account", mobile);
                            intent.putExtra("psw", psw);
                            // setResult must come before finish for the caller to get RESULT_OK
                            // along with these extras.
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onError(String error) {
                            Toast.makeText(RegisterActivity.this, error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
        }
    }
}
