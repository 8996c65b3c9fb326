// Plain stand-in for the maker's privacy and agreement screen: it shows its type and extras.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class UserPrivacyOrAgreementActivity extends Activity {
    public enum PRIVACY { privacy, agreement }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(PRIVACY.privacy.name().equals(getIntent().getStringExtra("type")) ? "隐私政策" : "用户协议");
        for (String key : new String[]{"replayAppName", "replayCompanyName", "channelType", "app_privacy"}) {
            if (getIntent().hasExtra(key)) view.append("\n\n" + getIntent().getStringExtra(key));
        }
        setContentView(view);
    }
}
