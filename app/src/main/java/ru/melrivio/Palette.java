/*
 * Builds three-channel settings. Each instance holds maxLevels, midLevels and weights arrays that
 * the constructor seeds, and the static apply methods overwrite fixed slots in them. The class
 * initializer makes six shared presets by running two apply methods on each of six fresh
 * instances. Builder edits a new or copied instance, and build hands back that same instance.
 * normalize rescales the positive weights so they sum to 1.
 */
package ru.melrivio;

public final class Palette {

    public static final float WEIGHT_LOW = 0.26f;
    public static final float WEIGHT_MID_LOW = 0.45f;
    public static final float WEIGHT_MID_HIGH = 0.55f;
    public static final float WEIGHT_HIGH = 0.74f;
    public static final float LEVEL_A = 0.3f;
    public static final float LEVEL_HALF = 0.5f;
    public static final float LEVEL_B = 0.7f;
    public static final float LEVEL_C = 0.3f;
    public static final float LEVEL_D = 0.4f;
    public static final float LEVEL_MAX = 1.0f;
    public static final float LEVEL_E = 0.35f;
    public static final float LEVEL_F = 0.24f;
    public static final float LEVEL_G = 0.52f;
    public static final float LEVEL_H = 0.24f;


    public static final int MODE_FIRST = 0;
    public static final int MODE_SECOND = 1;
    public static final int MODE_THIRD = 2;

    public static final int CHANNEL_FIRST = 0;
    public static final int CHANNEL_SECOND = 1;
    public static final int CHANNEL_THIRD = 2;
    public static final Palette DEFAULT = new Palette();
    public static final Palette DARK;
    public static final Palette LIGHT;
    public static final Palette WARM;
    public static final Palette COOL;
    public static final Palette SOFT;


    static {
        // DEFAULT already exists here because static initializers run in textual order. After
        // these two calls it has midLevels {0.55, 0.74, 1.0} and maxLevels {0.35, 1.0, 1.0}.
        applyShadows(DEFAULT);
        applyContrast(DEFAULT);
        DARK = new Palette();
        applyWeights(DARK);
        applyContrast(DARK);
        LIGHT = new Palette();
        applyMidtones(LIGHT);
        applyContrast(LIGHT);
        WARM = new Palette();
        applyShadows(WARM);
        applyHighlights(WARM);
        // COOL ends with midLevels {0.3, 0.5, 0.7} and maxLevels {0.0, 0.3, 0.4}, because
        // applyHighlights leaves slot 0 at the ramp's 0.0.
        COOL = new Palette();
        applyWeights(COOL);
        applyHighlights(COOL);
        SOFT = new Palette();
        applyMidtones(SOFT);
        applyHighlights(SOFT);
    }

    /**
     * Each array has three slots, indexed by the CHANNEL_ constants. Only the references are
     * final, so a write through a shared preset is seen by every holder of that preset.
     */
    public final float[] maxLevels = new float[3];
    public final float[] midLevels = new float[3];
    public final float[] weights = new float[3];
    public boolean enabled = true;

    /**
     * Both level arrays start as the ramp {0.0, 0.5, 1.0}, and weights start as {0.24, 0.52,
     * 0.24}.
     */
    public Palette() {
        fillRamp(maxLevels);
        fillRamp(midLevels);
        resetWeights();
    }

    /**
     * Copies element by element so that no array is shared with source. enabled is not copied and
     * keeps its initial value of true.
     */
    public Palette(Palette source) {
        System.arraycopy(source.maxLevels, 0, maxLevels, 0, 3);
        System.arraycopy(source.midLevels, 0, midLevels, 0, 3);
        System.arraycopy(source.weights, 0, weights, 0, 3);
    }

    public static void applyMidtones(Palette p) {
        p.midLevels[CHANNEL_SECOND] = 0.26f;
        p.midLevels[CHANNEL_THIRD] = 0.45f;
    }

    public static void fillRamp(float[] v) {
        v[0] = 0.0f;
        v[1] = 0.5f;
        v[2] = 1.0f;
    }

    public static void applyShadows(Palette p) {
        p.midLevels[CHANNEL_FIRST] = 0.55f;
        p.midLevels[CHANNEL_SECOND] = 0.74f;
    }

    public static void applyHighlights(Palette p) {
        p.maxLevels[CHANNEL_SECOND] = 0.3f;
        p.maxLevels[CHANNEL_THIRD] = 0.4f;
    }

    public static void applyWeights(Palette p) {
        p.midLevels[CHANNEL_FIRST] = 0.3f;
        p.midLevels[CHANNEL_SECOND] = 0.5f;
        p.midLevels[CHANNEL_THIRD] = 0.7f;
    }

    /**
     * Writes only maxLevels slots 0 and 1. Slot 2 keeps whatever the constructor or
     * applyHighlights put there.
     */
    public static void applyContrast(Palette p) {
        p.maxLevels[CHANNEL_FIRST] = 0.35f;
        p.maxLevels[CHANNEL_SECOND] = 1.0f;
    }

    public float getMidWeight() {
        return weights[1];
    }

    public float getHighLevel() {
        return midLevels[2];
    }

    /**
     * Reads maxLevels, not weights. getLowWeight and getMaxLevel likewise read maxLevels, at slots
     * 0 and 1.
     */
    public float getHighWeight() {
        return maxLevels[2];
    }

    public float getLowLevel() {
        return midLevels[0];
    }

    public float getLowWeight() {
        return maxLevels[0];
    }

    public float getTopWeight() {
        return weights[2];
    }

    public float getLowestWeight() {
        return weights[0];
    }

    public float getMidLevel() {
        return midLevels[1];
    }

    public float getMaxLevel() {
        return maxLevels[1];
    }

    public boolean isEnabled() {
        return enabled;
    }

    // Приводит положительные веса к сумме 1.
    public void normalize() {
        // Only positive weights are summed and rescaled; zero and negative weights stay as they
        // are. Example: {0.5, 1.0, -0.2} sums to 1.5 and becomes about {0.333, 0.667, -0.2}.
        float sum = 0.0f;
        for (float w : weights) {
            if (w > 0f) {
                sum += w;
            }
        }
        // If no weight is positive, the sum stays 0 and nothing is divided.
        if (sum != 0.0f) {
            for (int i = 0; i < weights.length; i++) {
                float w = weights[i];
                if (w > 0f) {
                    weights[i] = w / sum;
                }
            }
        }
    }

    public final void resetWeights() {
        weights[0] = 0.24f;
        weights[1] = 0.52f;
        weights[2] = 0.24f;
    }

    /**
     * Each setter writes one slot and returns this. build returns the held object itself, so
     * setters called after build still change the palette already returned.
     */
    public static final class Builder {
        public final Palette palette;

        public Builder() {
            this.palette = new Palette();
        }

        public Builder(Palette source) {
            this.palette = new Palette(source);
        }

        public Builder setMidWeight(float value) {
            palette.weights[1] = value;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            palette.enabled = enabled;
            return this;
        }

        public Palette build() {
            return palette;
        }

        public Builder setHighLevel(float value) {
            palette.midLevels[2] = value;
            return this;
        }

        public Builder setHighWeight(float value) {
            palette.maxLevels[2] = value;
            return this;
        }

        public Builder setLowLevel(float value) {
            palette.midLevels[0] = value;
            return this;
        }

        public Builder setLowWeight(float value) {
            palette.maxLevels[0] = value;
            return this;
        }

        public Builder setTopWeight(float value) {
            palette.weights[2] = value;
            return this;
        }

        public Builder setLowestWeight(float value) {
            palette.weights[0] = value;
            return this;
        }

        public Builder setMidLevel(float value) {
            palette.midLevels[1] = value;
            return this;
        }

        public Builder setMaxLevel(float value) {
            palette.maxLevels[1] = value;
            return this;
        }
    }
}
