package com.mbridge.msdk.foundation.entity;

/** Stand-in for the MBridge (Mintegral) SDK class of the same name (not served): a campaign, no members called. */
public class CampaignEx {
}
