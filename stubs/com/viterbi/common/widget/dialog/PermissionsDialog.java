// Small working replacement of the maker's base library.
package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.*;

public class PermissionsDialog extends AlertDialog {
    public final TextView privacyLink;
    public final TextView agreementLink;

    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        setTitle("请阅读并同意");
        setCancelable(false);
        LinearLayout links = new LinearLayout(context);
        links.addView(privacyLink = new Button(context));
        privacyLink.setText("隐私政策");
        privacyLink.setOnClickListener(v -> callback.onYinsi());
        links.addView(agreementLink = new Button(context));
        agreementLink.setText("用户协议");
        agreementLink.setOnClickListener(v -> callback.onXieyi());
        setView(links);
        setButton(BUTTON_POSITIVE, "同意", (dialog, which) -> callback.onYes());
        setButton(BUTTON_NEGATIVE, "不同意", (dialog, which) -> callback.onNo());
    }
}
