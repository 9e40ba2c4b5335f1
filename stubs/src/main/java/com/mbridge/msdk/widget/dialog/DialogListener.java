package com.mbridge.msdk.widget.dialog;

/** Stand-in for the MBridge (Mintegral) SDK interface of the same name (not served): a dialog's button events. */
public interface DialogListener {
    void onConfirm();

    void onCancel();

    void onDismiss();
}
