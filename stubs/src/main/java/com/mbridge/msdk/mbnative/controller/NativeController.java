package com.mbridge.msdk.mbnative.controller;

import android.content.Context;

import com.mbridge.msdk.foundation.entity.CampaignEx;

/**
 * Stand-in for the MBridge (Mintegral) SDK's native-ad controller (not served): only what the app's
 * CampaignDialogCallback calls. A click goes to the click handler the controller is given; handling
 * a campaign does nothing here (no ad network).
 */
public class NativeController {

    /** Handles a click on a campaign. */
    public interface ClickHandler {
        void handleClick(CampaignEx campaign, Context context);
    }

    final ClickHandler clickHandler;
    final Context clickContext;

    public NativeController(ClickHandler clickHandler, Context clickContext) {
        this.clickHandler = clickHandler;
        this.clickContext = clickContext;
    }

    static void handleCampaign(NativeController controller, CampaignEx campaign) {
    }
}
