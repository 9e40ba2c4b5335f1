/*
 * Store product for superlike packs. Its nested Type enum maps a card's position to an icon, outer
 * vertical margins and an inner text bias used for layout.
 */
package ru.jaltanor.mobile.models.store;

import ru.jaltanor.mobile.R;

public class SuperlikeItem extends BaseStoreItem {

    public enum Type {
        /**
         * The first slot gets larger margins and a text bias of 1. The second and third share
         * smaller margins and a bias of 0.7, differing only in icon.
         */
        One(R.drawable.ic_supelike_card_one, 24, 16, 1f),
        Two(R.drawable.ic_supelike_card_two, 14, 8, .7f),
        Three(R.drawable.ic_supelike_card_three, 14, 8, .7f);

        private final int icon;
        private final int outerTopMargin;
        private final int outerBottomMargin;
        private final float innerTextBias;

        Type(int icon, int outerTopMargin, int outerBottomMargin, float innerTextBias) {
            this.icon = icon;
            this.outerTopMargin = outerTopMargin;
            this.outerBottomMargin = outerBottomMargin;
            this.innerTextBias = innerTextBias;
        }

        /**
         * Position 0 maps to One and 1 maps to Two. Every other value, including negatives and
         * anything above 1, falls back to Three.
         */
        public static Type from(int num) {
            Type type = Three;
            switch (num) {
                case 0: {
                    type = One;
                    break;
                }
                case 1: {
                    type = Two;
                    break;
                }
            }
            return type;
        }

        public int getIcon() {
            return icon;
        }

        public int getOuterTopMargin() {
            return outerTopMargin;
        }

        public int getOuterBottomMargin() {
            return outerBottomMargin;
        }

        public float getInnerTextBias() {
            return innerTextBias;
        }
    }

    /**
     * Does not read any state of the item; it only forwards the position to Type.from.
     */
    public Type getType(final int num) {
        return Type.from(num);
    }

}
