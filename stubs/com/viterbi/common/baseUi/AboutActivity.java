// Plain stand-in for the maker's about screen: the app's name and version.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;

public class AboutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            UserPrivacyOrAgreementActivity.show(this, getApplicationInfo().loadLabel(getPackageManager()) + "\n版本 "
                    + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
