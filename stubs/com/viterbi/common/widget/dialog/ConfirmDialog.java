// Small working replacement of the maker's confirm dialog: the answers DialogUtil hands on.
package com.viterbi.common.widget.dialog;

public class ConfirmDialog {
    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }
}
