/*
 * Carries the publisher ID and one unit ID per format for the deprecated initialization path,
 * where those unit IDs act as placement names for the single-argument ad calls.
 */
package me.garrera.ads;

import androidx.annotation.NonNull;

@Deprecated
public class GarreraConfiguration {
  final String interstitialUnitID;
  final String publisherID;
  final String rewardedUnitID;

  public GarreraConfiguration(@NonNull String publisherID,
                            @NonNull String interstitialUnitID,
                            @NonNull String rewardedUnitID) {
    this.publisherID = publisherID;
    this.interstitialUnitID = interstitialUnitID;
    this.rewardedUnitID = rewardedUnitID;
  }
}
