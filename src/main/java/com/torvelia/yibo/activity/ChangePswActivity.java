/*
 * Takes a new password twice and checks it locally: it must not be empty, and both entries must
 * agree after trimming. Only then does it call LoginModel.changePsw. On success it returns
 * RESULT_OK to the screen that started it and closes; on error it stays open and shows the server
 * message.
 */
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
 * Changes the logged-in member's password (a first login must). RESULT_OK once changed.
 */
public class ChangePswActivity extends BaseActivity {

    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etPasswordAgain)
    EditText etPasswordAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_psw);
        ButterKnife.bind(this);
        initBaseView();
    }

    @OnClick({R.id.ivBack, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvConfirm:
                // Both fields are trimmed before they are compared, so "abc " and "abc" count as
                // equal, and "abc" is what gets sent.
                String psw = etPassword.getText().toString().trim();
                // The empty check runs before the match check, so two blank fields report an empty
                // password rather than a mismatch.
                if (psw.equals("")) {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!psw.equals(etPasswordAgain.getText().toString().trim())) {
                    Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                } else {
                    new LoginModel(this).changePsw(psw, new ResponseInfoListener() {
                        @Override
                        public void onSuccess(String response) {
                            Toast.makeText(ChangePswActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                            // The result must be set before finish for the caller to receive
                            // RESULT_OK; backing out through ivBack leaves the default cancelled
                            // result.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(String error) {
                            Toast.makeText(ChangePswActivity.this, error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
        }
    }
}
