// Stand-in for the card stack library (com.yuyakaido.android.cardstackview), which no registry here serves.
package com.yuyakaido.android.cardstackview;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/** Direction, duration and interpolator of a rewind the app asks for. */
public class RewindAnimationSetting {
    private final Direction direction;
    private final int duration;
    private final Interpolator interpolator;

    private RewindAnimationSetting(Direction direction, int duration, Interpolator interpolator) {
        this.direction = direction;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    public Direction getDirection() {
        return direction;
    }

    public int getDuration() {
        return duration;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    /**
     * The layout manager here never reads these values, so a rewind plays no animation whatever is
     * set, unlike the library, which animates it.
     */
    public static class Builder {
        private Direction direction = Direction.Bottom;
        private int duration = 200;
        private Interpolator interpolator = new LinearInterpolator();

        public Builder setDirection(Direction direction) {
            this.direction = direction;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public RewindAnimationSetting build() {
            return new RewindAnimationSetting(direction, duration, interpolator);
        }
    }
}
