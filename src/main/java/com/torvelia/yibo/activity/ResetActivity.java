package com.torvelia.yibo.activity;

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
 * Sets a new password for a registered mobile with an SMS code.
 */
public class ResetActivity extends BaseActivity {

    /**
     * MemberItemGetCode's code type for a reset (see RegisterActivity).
     */
    private static final String CODE_RESET = "2";

    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etPassword)
    EditText etPassword;

    private LoginModel loginModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset);
        ButterKnife.bind(this);
        initBaseView();
        loginModel = new LoginModel(this);
    }

    @OnClick({R.id.ivBack, R.id.tvGetCode, R.id.tvConfirm})
    public void onViewClicked(View view) {
        String mobile = etMobile.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvGetCode:
                if (mobile.equals("")) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    loginModel.getCode(mobile, CODE_RESET, new ResponseInfoListener() {
                        @Override
                        public void onSuccess(String response) {
                            Toast.makeText(ResetActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(String error) {
                            Toast.makeText(ResetActivity.this, error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case R.id.tvConfirm:
                String code = etCode.getText().toString().trim();
                String psw = etPassword.getText().toString().trim();
                if (mobile.equals("")) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (code.equals("")) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else if (psw.equals("")) {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    loginModel.resetPassword(mobile, psw, code, new ResponseInfoListener() {
                        @Override
                        public void onSuccess(String response) {
                            Toast.makeText(ResetActivity.this, "密码重置成功，请重新登录", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        @Override
                        public void onError(String error) {
                            Toast.makeText(ResetActivity.this, error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
        }
    }
}
