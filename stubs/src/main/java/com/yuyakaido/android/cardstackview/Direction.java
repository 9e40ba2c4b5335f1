// Stand-in for the card stack library (com.yuyakaido.android.cardstackview), which no registry here serves.
package com.yuyakaido.android.cardstackview;

/** The way a card leaves the stack. */
public enum Direction {
    Left, Right, Top, Bottom
}
