/*
 * Turns dialog events into native controller actions: confirming passes the stored campaign first
 * to the controller's click handler and then to its static campaign handling, while cancel and
 * dismiss do nothing.
 */
package com.mbridge.msdk.mbnative.controller;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.widget.dialog.DialogListener;

/**
 * Handles the campaign once the dialog is confirmed; the other dialog events are ignored.
 */
final class CampaignDialogCallback implements DialogListener {
    final CampaignEx campaign;
    final NativeController controller;

    CampaignDialogCallback(NativeController controller, CampaignEx campaign) {
        this.controller = controller;
        this.campaign = campaign;
    }

    @Override
    public final void onConfirm() {
        // The click context is read from the controller when the user confirms, not when this
        // callback is built, and the click is handled before handleCampaign runs.
        this.controller.clickHandler.handleClick(this.campaign, this.controller.clickContext);
        NativeController.handleCampaign(controller, this.campaign);
    }

    @Override
    public final void onCancel() {}

    @Override
    public final void onDismiss() {
    }
}
