package com.my.target.common.models;

import android.graphics.Bitmap;

/** Stand-in for the myTarget SDK class of the same name (not served): only the members the app calls. */
public class ImageData {
    private final Bitmap bitmap;

    public ImageData(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    /** A plain one-colour picture: the stand-in's ads show no fetched art. */
    public static ImageData solid(int size, int color) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return new ImageData(bitmap);
    }
}
