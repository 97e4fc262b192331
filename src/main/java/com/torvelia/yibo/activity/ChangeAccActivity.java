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
 * Moves the member's account to a new mobile, proven by an SMS code sent to it; MyInfoActivity
 * shows the new one when it resumes.
 */
public class ChangeAccActivity extends BaseActivity {

    /**
     * MemberItemGetCode's code type for a change of mobile (see RegisterActivity).
     */
    private static final String CODE_CHANGE_ACC = "3";

    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etCode)
    EditText etCode;

    private LoginModel loginModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_acc);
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
                    loginModel.getCode(mobile, CODE_CHANGE_ACC, new ResponseInfoListener() {
                        @Override
                        public void onSuccess(String response) {
                            Toast.makeText(ChangeAccActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(String error) {
                            Toast.makeText(ChangeAccActivity.this, error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case R.id.tvConfirm:
                String code = etCode.getText().toString().trim();
                if (mobile.equals("")) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (code.equals("")) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    loginModel.changeAcc(mobile, code, new ResponseInfoListener() {
                        @Override
                        public void onSuccess(String response) {
                            Toast.makeText(ChangeAccActivity.this, "手机号修改成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        @Override
                        public void onError(String error) {
                            Toast.makeText(ChangeAccActivity.this, error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
        }
    }
}
