package me.garrera.ads.common;

/**
 * Common parent of the per-format adapter listeners.
 */
public interface YbiAdapterListener {
}
