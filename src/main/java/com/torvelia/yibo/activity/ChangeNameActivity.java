/*
 * Loads the current nickname from GlobalConsts.loginInfo into the text field. On confirm it trims
 * the input, refuses an empty result and sends the name through LoginModel.changeName. The screen
 * closes only when the server reports success; an error keeps it open and shows the message so the
 * user can retry.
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
import com.torvelia.yibo.utils.GlobalConsts;

/**
 * Edits the member's nickname; MyInfoActivity shows the new one when it resumes.
 */
public class ChangeNameActivity extends BaseActivity {

    @BindView(R.id.etName)
    EditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        ButterKnife.bind(this);
        initBaseView();
        // With no logged-in member the field stays empty, so a null loginInfo causes no failure.
        if (GlobalConsts.loginInfo != null) {
            etName.setText(GlobalConsts.loginInfo.getNickName());
        }
    }

    @OnClick({R.id.ivBack, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvConfirm:
                // Trimming first means an input of only spaces counts as empty and is refused
                // without sending a request.
                String name = etName.getText().toString().trim();
                if (name.equals("")) {
                    Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    new LoginModel(this).changeName(name, new ResponseInfoListener() {
                        @Override
                        public void onSuccess(String response) {
                            Toast.makeText(ChangeNameActivity.this, "昵称修改成功", Toast.LENGTH_SHORT).show();
                            // finish runs only on success, so a failed change leaves the edited
                            // text in place for another attempt.
                            finish();
                        }

                        @Override
                        public void onError(String error) {
                            Toast.makeText(ChangeNameActivity.this, error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
        }
    }
}
