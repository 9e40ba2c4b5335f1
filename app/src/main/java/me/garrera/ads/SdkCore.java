/*
 * Keeps the SDK's single shared state and turns each GarreraAds call into work on per-placement
 * waterfalls. A load looks up or creates the waterfall for its format and placement, pushes
 * consent, parameters, metadata, debug flag and listener into it, then starts it. Checks and shows
 * only look up existing entries, and a destroy calls the waterfall's destroyAd before removing it.
 * The deprecated single-argument methods map a format to a unit ID from GarreraConfiguration and
 * reuse the placement methods with that ID as the placement name.
 */
package me.garrera.ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.garrera.ads.mediation.AdState;
import me.garrera.ads.mediation.MediationAdapters;
import me.garrera.ads.mediation.v2.InterstitialWaterfall;
import me.garrera.ads.mediation.v2.RewardedWaterfall;

/**
 * Holds all SDK state behind GarreraAds. Each format keeps at most one waterfall per placement name.
 */
class SdkCore {

  /**
   * Adapter names in the order they are handed to every new waterfall; this one list instance is
   * shared by all waterfalls of both formats.
   */
  private static final List<String> adapters = Arrays.asList(
      MediationAdapters.garrera,
      MediationAdapters.yandex,
      MediationAdapters.ironsource,
      MediationAdapters.mintegral
  );
  /**
   * Created lazily by getInstance; every static GarreraAds call goes through this one object.
   */
  private static SdkCore singleInstance = null;

  /**
   * Set only by the deprecated initialize and never cleared; isInitialized counts it as
   * initialization just like publisherID.
   */
  @Nullable private GarreraConfiguration configuration;
  /**
   * Stored by initialize(String) only for a non-empty value, and preferred over
   * configuration.publisherID in getPublisherID.
   */
  @Nullable private String publisherID;

  /**
   * Key-value pairs merged into every load's parameters; a repeated key replaces the earlier
   * value, and nothing here removes entries.
   */
  private final HashMap<String, String> customParams = new HashMap<>();
  /**
   * Handed as a whole to each waterfall at load time; a repeated key overwrites the earlier value,
   * as with customParams.
   */
  private final HashMap<String, String> metaData = new HashMap<>();
  /**
   * Start as no-op listeners so loadAd can invoke callbacks even before the app registers its own.
   */
  private YbiInterstitialListener interstitialListener = new DummyInterstitialListener();
  private YbiRewardedListener rewardedListener = new DummyRewardedListener();
  /**
   * Defaults to no consent until setUserConsent runs; copied into the waterfall on each accepted
   * load.
   */
  private boolean hasConsent = false;
  private boolean isDebug = false;

  /**
   * Keyed by placement name, with at most one waterfall per name; an entry lives from its first
   * load until a destroyAd call removes it.
   */
  private final HashMap<String, InterstitialWaterfall> interstitialPlacementMap = new HashMap<>();
  private final HashMap<String, RewardedWaterfall> rewardedWaterfallPlacementMap = new HashMap<>();

  // region | Private Helpers |

  private void createInterstitialWaterfall(String placementName) {
    debugPrint("Create new interstitial waterfall for " + placementName);
    // Overwrites any existing entry for the name, so callers check containsKey first.
    interstitialPlacementMap.put(placementName, new InterstitialWaterfall(adapters));
  }

  /**
   * Custom params go in last, so they override the built-in keys. For example,
   * setCustomParams("garreraPublisherID", "x") sends "x" instead of the real ID.
   */
  private HashMap<String, String> createParameters(String key, String value) {
    final HashMap<String, String> params = new HashMap<>();
    // Resolved at each load, so it may be null here if neither initialize method has stored an ID.
    params.put("garreraPublisherID", getPublisherID());
    params.put(key, value);
    params.putAll(customParams);
    return params;
  }

  private void createRewardedWaterfall(String placementName) {
    debugPrint("Create new rewarded waterfall for " + placementName);
    rewardedWaterfallPlacementMap.put(placementName, new RewardedWaterfall(adapters));
  }

  private void debugPrint(String message) {
    // Silent unless enableDebug(true) was called; every message is logged under SdkStrings.TAG.
    if (isDebug) {
      Log.i(SdkStrings.TAG, message);
    }
  }

  protected static SdkCore getInstance() {
    // The first call creates the instance and later calls return it, so state persists for as long
    // as the class stays loaded.
    if (singleInstance == null) {
      singleInstance = new SdkCore();
    }
    return singleInstance;
  }

  private InterstitialWaterfall getInterstitialWaterfall(String placementName) {
    // Returns null for an unknown placement, which callers treat as nothing loaded; it never
    // creates an entry.
    if (interstitialPlacementMap.containsKey(placementName)) {
      return interstitialPlacementMap.get(placementName);
    }
    return null;
  }

  private InterstitialWaterfall getOrCreateInterstitialWaterfall(String placementName) {
    // Unlike getInterstitialWaterfall, this never returns null: a missing placement gets a fresh
    // waterfall built from adapters.
    if (interstitialPlacementMap.containsKey(placementName)) {
      return interstitialPlacementMap.get(placementName);
    }
    createInterstitialWaterfall(placementName);
    return interstitialPlacementMap.get(placementName);
  }

  private RewardedWaterfall getOrCreateRewardedWaterfall(String placementName) {
    // Same lookup-or-create as the interstitial version, over the rewarded map.
    if (rewardedWaterfallPlacementMap.containsKey(placementName)) {
      return rewardedWaterfallPlacementMap.get(placementName);
    }
    createRewardedWaterfall(placementName);
    return rewardedWaterfallPlacementMap.get(placementName);
  }

  private String getPublisherID() {
    String id = publisherID;
    // The string ID wins, and configuration.publisherID is only a fallback; the result is null
    // when neither initialize has stored one.
    if (id == null && configuration != null) {
      id = configuration.publisherID;
    }
    return id;
  }

  private RewardedWaterfall getRewardedWaterfall(String placementName) {
    if (rewardedWaterfallPlacementMap.containsKey(placementName)) {
      return rewardedWaterfallPlacementMap.get(placementName);
    }
    return null;
  }

  private void removeInterstitialWaterfall(String placementName) {
    // Called only after the waterfall's own destroyAd, so the entry is removed once its ad is torn
    // down.
    debugPrint("Destroy interstitial waterfall for " + placementName);
    interstitialPlacementMap.remove(placementName);
  }

  private void removeRewardedWaterfall(String placementName) {
    debugPrint("Destroy rewarded waterfall for " + placementName);
    rewardedWaterfallPlacementMap.remove(placementName);
  }

  // endregion

  // region | Protected [library internal] |

  protected boolean canLoadAd(int format) {
    debugPrint("GarreraAds.canLoadAd(int adType) is deprecated. Use GarreraAds" +
        ".canLoadAd(int adType, String placementName) instead.");
    switch (format) {
      // Requires the deprecated initialize(GarreraConfiguration), because the unit IDs are read from
      // configuration. The same applies to the other single-argument overloads.
      case GarreraAds.INTERSTITIAL: return canLoadAd(format, configuration.interstitialUnitID);
      case GarreraAds.REWARDED: return canLoadAd(format, configuration.rewardedUnitID);
    }
    // Any format other than INTERSTITIAL or REWARDED returns false; the other single-argument
    // methods likewise do nothing or return false.
    return false;
  }

  void destroyAd(int format) {
    // Drops every placement of the format at once, including ones loaded under explicit placement
    // names, so the next load of any of them builds a new waterfall.
    switch (format) {
      case GarreraAds.INTERSTITIAL: interstitialPlacementMap.clear(); break;
      case GarreraAds.REWARDED: rewardedWaterfallPlacementMap.clear(); break;
    }
  }

  void enableDebug(boolean enable) {
    // The flag is set before logging, so the message appears when enabling and stays silent when
    // disabling.
    isDebug = enable;
    debugPrint("Debug mode enabled.");
  }

  protected GarreraConfiguration getConfiguration() {
    return configuration;
  }

  protected boolean hasUserConsent() {
    return hasConsent;
  }

  protected void initialize(GarreraConfiguration configuration) {
    debugPrint("GarreraAds.initialize(GarreraConfiguration configuration) is deprecated. Use GarreraAds" +
        ".initialize(String publisherID) instead.");
    // Leaves publisherID untouched; if both initialize methods run, getPublisherID still prefers
    // the string ID.
    this.configuration = configuration;
  }

  protected boolean isAdLoaded(int format) {
    debugPrint("GarreraAds.isAdLoaded(int adType) is deprecated. Use GarreraAds" +
        ".isAdLoaded(int adType, String placementName) instead.");
    switch (format) {
      case GarreraAds.INTERSTITIAL: return isAdLoaded(format, configuration.interstitialUnitID);
      case GarreraAds.REWARDED: return isAdLoaded(format, configuration.rewardedUnitID);
    }
    return false;
  }

  protected boolean isAdLoading(int format) {
    debugPrint("GarreraAds.isAdLoading(int adType) is deprecated. Use GarreraAds" +
        ".isAdLoading(int adType, String placementName) instead.");
    switch (format) {
      case GarreraAds.INTERSTITIAL: return isAdLoading(format, configuration.interstitialUnitID);
      case GarreraAds.REWARDED: return isAdLoading(format, configuration.rewardedUnitID);
    }
    return false;
  }

  protected boolean isInitialized() {
    // Either initialize path counts; an empty publisherID is never stored, so initialize("") alone
    // leaves this false.
    return this.configuration != null || this.publisherID != null;
  }

  void loadAd(@NonNull Activity activity, int format) {
    debugPrint("GarreraAds.loadAd(Activity activity, int adType) is deprecated. Use GarreraAds" +
        ".loadAd(Activity activity, int adType, String placementName) instead.");
    // The unit ID becomes the placement name, so this shares a waterfall with placement calls that
    // pass the same string.
    switch (format) {
      case GarreraAds.INTERSTITIAL:
        loadAd(activity, format, configuration.interstitialUnitID);
        break;
      case GarreraAds.REWARDED:
        loadAd(activity, format, configuration.rewardedUnitID);
        break;
    }
  }

  protected void setCustomParams(@NonNull String key, @NonNull String value) {
    // Read when loadAd builds a fresh parameter map, so maps already handed to waterfalls keep
    // their old values and the new value applies from the next load.
    customParams.put(key, value);
  }

  protected void setInterstitialListener(YbiInterstitialListener listener) {
    // Used directly for the already-loaded callback in loadAd, and handed to a waterfall only when
    // loadAd starts it.
    interstitialListener = listener;
  }

  protected void setMetaData(@NonNull String key, @NonNull String value) {
    metaData.put(key, value);
  }

  protected void setRewardedListener(YbiRewardedListener listener) {
    rewardedListener = listener;
  }

  protected void setUserConsent(boolean hasConsent) {
    // A running waterfall keeps the consent it was given until loadAd configures it again.
    this.hasConsent = hasConsent;
  }

  void showAd(@NonNull Activity activity, int format) {
    debugPrint("GarreraAds.showAd(Activity activity, int adType) is deprecated. Use GarreraAds" +
        ".showAd(Activity activity, int adType, String placementName) instead.");
    switch (format) {
      case GarreraAds.INTERSTITIAL:
        showAd(activity, format, configuration.interstitialUnitID);
        break;
      case GarreraAds.REWARDED:
        showAd(activity, format, configuration.rewardedUnitID);
        break;
    }
  }

  // endregion

  // region | Protected [library internal] (Placements) |

  void destroyAd(int format, @NonNull String placementName) {
    switch (format) {
      case GarreraAds.INTERSTITIAL: {
        final InterstitialWaterfall waterfall = getInterstitialWaterfall(placementName);
        // An unknown placement is a no-op; otherwise the waterfall is destroyed before its entry
        // is removed, so a later load creates a new one.
        if (waterfall == null) break;
        waterfall.destroyAd();
        removeInterstitialWaterfall(placementName);
        break;
      }
      case GarreraAds.REWARDED: {
        final RewardedWaterfall waterfall = getRewardedWaterfall(placementName);
        if (waterfall == null) break;
        waterfall.destroyAd();
        removeRewardedWaterfall(placementName);
        break;
      }
    }
  }

  protected void initialize(String publisherID) {
    // Null or empty leaves the state unchanged, so an earlier valid ID stays in place.
    if (publisherID != null && !publisherID.isEmpty()) {
      this.publisherID = publisherID;
      debugPrint("SDK initialized (" + getSdkVersion() + ").");
    } else {
      debugPrint("SDK not initialized. You must set publisherID from your account.");
    }
  }

  protected boolean canLoadAd(int format, @NonNull String placementName) {
    // Before either initialize method has run, every format reports false.
    if (isInitialized() == false) return false;

    switch (format) {
      case GarreraAds.INTERSTITIAL: {
        final InterstitialWaterfall waterfall = getInterstitialWaterfall(placementName);
        // With no waterfall yet, nothing is loading for this placement, so a load is allowed and
        // loadAd would create one.
        if (waterfall == null) return true;
        // The existing waterfall decides; this passes false where loadAd passes isDebug.
        return waterfall.canLoadAd(false);
      }
      case GarreraAds.REWARDED: {
        final RewardedWaterfall waterfall = getRewardedWaterfall(placementName);
        if (waterfall == null) return true;
        return waterfall.canLoadAd(false);
      }
    }
    return false;
  }

  protected boolean isAdLoaded(int format, @NonNull String placementName) {
    switch (format) {
      case GarreraAds.INTERSTITIAL: {
        final InterstitialWaterfall waterfall = getInterstitialWaterfall(placementName);
        if (waterfall == null) return false;
        // Loaded means the waterfall's canShowAd answer; a placement with no waterfall is never
        // reported as loaded.
        return waterfall.canShowAd(false);
      }
      case GarreraAds.REWARDED: {
        final RewardedWaterfall waterfall = getRewardedWaterfall(placementName);
        if (waterfall == null) return false;
        return waterfall.canShowAd(false);
      }
    }
    return false;
  }

  protected boolean isAdLoading(int format, @NonNull String placementName) {
    switch (format) {
      case GarreraAds.INTERSTITIAL: {
        final InterstitialWaterfall waterfall = getInterstitialWaterfall(placementName);
        if (waterfall == null) return false;
        return waterfall.isAdLoading();
      }
      case GarreraAds.REWARDED: {
        final RewardedWaterfall waterfall = getRewardedWaterfall(placementName);
        if (waterfall == null) return false;
        return waterfall.isAdLoading();
      }
    }
    return false;
  }

  void loadAd(@NonNull Activity activity, int format, @NonNull String placementName) {
    switch (format) {
      case GarreraAds.INTERSTITIAL: {
        // Creates the entry on the first load for this placement; it then stays in the map until
        // destroyAd, even if the load below does not start.
        final InterstitialWaterfall waterfall = getOrCreateInterstitialWaterfall(placementName);
        // Every setting is pushed again on each accepted load, so consent, parameters, metadata,
        // debug flag and listener changed since the previous load reach the waterfall before
        // startWaterfall runs.
        if (waterfall.canLoadAd(isDebug)) {
          waterfall.setUserConsent(hasConsent);
          // The placement name goes in under garreraInterstitialUnitId; for example, placement
          // "home" with publisher ID "p" gives {garreraPublisherID=p,
          // garreraInterstitialUnitId=home} plus customParams.
          waterfall.setCustomParams(createParameters("garreraInterstitialUnitId", placementName));
          waterfall.setPublisherInfo(activity, placementName);
          waterfall.setMetaData(metaData);
          waterfall.enableDebug(isDebug);
          waterfall.setListener(interstitialListener);
          waterfall.startWaterfall(activity);
        } else if (waterfall.getState() == AdState.LOADED) {
          debugPrint("onInterstitialLoaded");
          interstitialListener.onInterstitialLoaded();
        }
        break;
      }
      case GarreraAds.REWARDED: {
        final RewardedWaterfall waterfall = getOrCreateRewardedWaterfall(placementName);
        if (waterfall.canLoadAd(isDebug)) {
          waterfall.setUserConsent(hasConsent);
          // Same parameter map as for interstitials, but the placement goes under
          // garreraRewardedUnitId.
          waterfall.setCustomParams(createParameters("garreraRewardedUnitId", placementName));
          waterfall.setPublisherInfo(activity, placementName);
          waterfall.setMetaData(metaData);
          waterfall.enableDebug(isDebug);
          waterfall.setListener(rewardedListener);
          waterfall.startWaterfall(activity);
        } else if (waterfall.getState() == AdState.LOADED) {
          debugPrint("onRewardedLoaded");
          rewardedListener.onRewardedLoaded();
        }
        break;
      }
    }
  }

  void showAd(@NonNull Activity activity, int format, @NonNull String placementName) {
    switch (format) {
      case GarreraAds.INTERSTITIAL: {
        final InterstitialWaterfall waterfall = getInterstitialWaterfall(placementName);
        // Showing never creates a waterfall; without a prior loadAd for this placement, the call
        // only logs in debug mode.
        if (waterfall == null) {
          if (isDebug) {
            debugPrint("Ad is not loaded yet.");
          }
          return;
        }
        // The waterfall stays in the map after showing, and only destroyAd removes it.
        waterfall.showAdvert(activity);
        break;
      }
      case GarreraAds.REWARDED: {
        final RewardedWaterfall waterfall = getRewardedWaterfall(placementName);
        if (waterfall == null) {
          if (isDebug) {
            debugPrint("Ad is not loaded yet.");
          }
          return;
        }
        waterfall.showAdvert(activity);
        break;
      }
    }
  }

  // endregion

  // region | Public [SDK wrapper] |

  protected String getSdkVersion() {
    // Reads the generated BuildConfig constant, the same value initialize(String) logs.
    return BuildConfig.BUILD_VERSION;
  }

  // endregion

}
