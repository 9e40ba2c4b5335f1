package me.garrera.ads.mediation;

/**
 * The state of one waterfall's ad.
 */
public enum AdState {
    NOT_LOADED,
    LOADING,
    LOADED,
    SHOWING
}
