/*
 * Holds the configuration of one ad unit: type, placement, provider and block ids, an optional
 * native template id, a timeout, extra key/value parameters and nested child units. Two methods
 * turn the numeric provider id string into a readable provider name for logs or display. Both
 * switch on mProviderId directly, so it must be set before either one is called.
 */
package ru.jaltanor.mobile.fsAd;

import java.util.ArrayList;

public class FsAdUnit {
    /**
     * A mutable key/value pair; neither the key nor the value is checked.
     */
    public static class FsAdUnitParam {
        private String mKey;
        private String mValue;

        public FsAdUnitParam(String k, String v) {
            mKey = k;
            mValue = v;
        }

        public String getKey() {
            return mKey;
        }

        public void setKey(String key) {
            mKey = key;
        }

        public String getValue() {
            return mValue;
        }

        public void setValue(String value) {
            mValue = value;
        }
    }

    private String mType;
    private String mPlacementId;
    private String mProviderId;
    private String mBlockId;
    private Integer mNativeTemplateId;
    /**
     * Used when setTimeout is never called.
     */
    private long mTimeout = 10000;
    private ArrayList<FsAdUnitParam> mExtraParams = new ArrayList<FsAdUnitParam>();
    /**
     * Both lists start empty and are never null. getChildren returns this same list, so callers
     * that add to it change this unit.
     */
    private ArrayList<FsAdUnit> mChildren = new ArrayList<FsAdUnit>();

    public FsAdUnit() {
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getPlacementId() {
        return mPlacementId;
    }

    public void setPlacementId(String placementId) {
        mPlacementId = placementId;
    }

    public String getProviderId() {
        return mProviderId;
    }

    public void setProviderId(String providerId) {
        mProviderId = providerId;
    }

    public String getBlockId() {
        return mBlockId;
    }

    public void setBlockId(String blockId) {
        mBlockId = blockId;
    }

    public Integer getNativeTemplateId() {
        return mNativeTemplateId;
    }

    public void setNativeTemplateId(Integer nativeTemplateId) {
        mNativeTemplateId = nativeTemplateId;
    }

    public ArrayList<FsAdUnit> getChildren() {
        return mChildren;
    }

    /**
     * For ids such as "1", "20", "2", "23", "24", "46", "48", "58" and "76", "Native" is added
     * when mType equals "native" exactly, and "Interstitial" otherwise. So id "1" with type
     * "native" gives "YandexNative", and id "20" with type "banner" gives "AdmobInterstitial". For
     * those ids mType must not be null. Ids "34", "37", "38", "36", "39", "17" and "57" give a
     * bare name, and an unknown id returns itself. A null id throws NullPointerException.
     */
    public String getProviderName() {
        switch (mProviderId) {
            case "1":
                return "Yandex" + (mType.equals("native") ? "Native" : "Interstitial");
            case "20":
                return "Admob" + (mType.equals("native") ? "Native" : "Interstitial");
            case "2":
                return "MyTarget" + (mType.equals("native") ? "Native" : "Interstitial");
            case "23":
                return "Facebook" + (mType.equals("native") ? "Native" : "Interstitial");
            case "24":
                return "MoPub" + (mType.equals("native") ? "Native" : "Interstitial");
            case "34":
                return "Garrera";
            case "46":
                return "Garrera" + (mType.equals("native") ? "Native" : "Interstitial");
            case "37":
                return "AppLovin";
            case "38":
                return "IronSource";
            case "36":
                return "UnityAds";
            case "48":
                return "Huawei" + (mType.equals("native") ? "Native" : "Interstitial");
            case "58":
                return "Mintegral" + (mType.equals("native") ? "Native" : "Interstitial");
            case "39":
                return "AdColony";
            case "17":
                return "Double";
            case "57":
                return "GreenGray";
            case "76":
                return "Bazar (BUZZOLA)" + (mType.equals("native") ? "Native" : "Interstitial");
            default:
                return mProviderId;
        }
    }

    /**
     * Ids "34" and "46" both map to "Garrera". The raw type is always added after a space. For
     * example, id "1" with type "native" gives "Yandex native", and id "99" with type "banner"
     * gives "UnknownId= 99 banner".
     */
    public String getProviderNameWithType() {
        String name;
        switch (mProviderId) {
            case "1":
                name = "Yandex";
                break;
            case "20":
                name = "Admob";
                break;
            case "2":
                name = "MyTarget";
                break;
            case "23":
                name = "Facebook";
                break;
            case "24":
                name = "MoPub";
                break;
            case "34":
            case "46":
                name = "Garrera";
                break;
            case "37":
                name = "AppLovin";
                break;
            case "38":
                name = "IronSource";
                break;
            case "36":
                name = "UnityAds";
                break;
            case "48":
                name = "Huawei";
                break;
            case "58":
                name = "Mintegral";
                break;
            case "39":
                name = "AdColony";
                break;
            case "17":
                name = "Double";
                break;
            case "57":
                name = "GreenGray";
                break;
            case "76":
                name = "Bazar (BUZZOLA)";
                break;
            default:
                name = "UnknownId= " + mProviderId;
        }

        return name + " " + mType;
    }

    /**
     * The value is stored without a check, so zero or negative values pass through to getTimeout.
     */
    public void setTimeout(long timeout) {
        mTimeout = timeout;
    }

    public long getTimeout() {
        return mTimeout;
    }
}
