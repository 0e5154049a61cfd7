// Stand-in for the Aliyun number-auth one-click login SDK (com.mobile.auth.gatewayauth), not served here: only the members the app calls.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The plain auth page: slogan, privacy checkbox, login button and the app's own views. */
public class LoginAuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.current();
        if (helper == null) {
            finish();
            return;
        }
        helper.page = this;
        RelativeLayout root = new RelativeLayout(this);
        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        TextView slogan = new TextView(this);
        slogan.setText(helper.config.sloganText);
        CheckBox privacy = new CheckBox(this);
        privacy.setText(helper.config.privacyBefore + helper.config.privacyOne + helper.config.privacyTwo);
        privacy.setOnCheckedChangeListener((v, checked) ->
                helper.click(PhoneNumberAuthHelper.CODE_CHECKBOX_CLICK, "{\"isChecked\":" + checked + "}"));
        Button login = new Button(this);
        login.setText(helper.config.logBtnText);
        login.setOnClickListener(v -> {
            helper.click(PhoneNumberAuthHelper.CODE_LOGIN_CLICK, "{\"isChecked\":" + privacy.isChecked() + "}");
            // With the box unticked, only the click reaches the app; the Aliyun page would also
            // show its toast asking the user to agree first.
            if (privacy.isChecked()) helper.result(false, PhoneNumberAuthHelper.CODE_GET_TOKEN_FAIL, "获取token失败");
        });
        body.addView(slogan);
        body.addView(privacy);
        body.addView(login);
        root.addView(body);
        for (AuthRegisterViewConfig c : helper.views.values()) {
            if (c.view.getParent() != null) ((ViewGroup) c.view.getParent()).removeView(c.view);
            root.addView(c.view);
        }
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.current();
        if (helper != null) {
            helper.click(PhoneNumberAuthHelper.CODE_USER_CANCEL, "");
            helper.result(false, PhoneNumberAuthHelper.CODE_USER_CANCEL, "用户取消操作");
            if (helper.userControlCancel) return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.current();
        if (helper != null && helper.page == this) helper.page = null;
        super.onDestroy();
    }
}
