/*
 * blur copies the bitmap into a mutable ARGB_8888 bitmap and reads its pixels into an int array.
 * boxBlur then runs twice: along the rows into a second buffer, then down the columns from that
 * buffer back into the first. The result is written back into the copy. Each pass keeps a running
 * per-channel sum over a sliding window instead of re-adding the whole window for every pixel.
 * getPictureChooserIntent stands apart and only builds an intent.
 */
package ru.jaltanor.mobile.utils;

import android.content.Intent;
import android.graphics.Bitmap;

/**
 * Image helpers: the blurred photos of hidden likes, the gallery picker.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * A copy of the bitmap blurred with a box blur of the given radius (in pixels), run
     * horizontally and then vertically.
     */
    public static Bitmap blur(Bitmap source, int radius) {
        if (source == null) {
            return null;
        }
        // The result is a copy, so the source bitmap is left untouched, and it is mutable so
        // setPixels can write into it. A radius below 1 returns the copy unblurred.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // The horizontal pass reads pixels and writes buffer, and the vertical pass reads buffer
        // and writes pixels. This order leaves the finished result in pixels.
        boxBlur(pixels, buffer, width, height, radius, true);
        boxBlur(buffer, pixels, width, height, radius, false);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            // Per-channel window sums are kept as longs. count is the number of in-range pixels in
            // the window, so near an edge the average is taken over fewer pixels instead of
            // padding.
            long a = 0, r = 0, g = 0, b = 0;
            int count = 0;
            // This primes the window for output position 0 with positions 0 to radius, skipping
            // any beyond the end of the line.
            for (int i = -radius; i <= radius; i++) {
                if (i >= 0 && i < length) {
                    int p = in[index(line, i, width, horizontal)];
                    // The unsigned shift keeps alpha in 0..255; the other channels are masked out.
                    a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
            }
            // Each step writes the current average, then slides the window: it drops i - radius
            // and adds i + radius + 1. Example, radius 1, length 4: the window goes {0,1},
            // {0,1,2}, {1,2,3}, {2,3}. count never reaches zero, because the window always
            // contains i itself.
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] =
                        ((int) (a / count) << 24) | ((int) (r / count) << 16) | ((int) (g / count) << 8) | (int) (b / count);
                int leaving = i - radius;
                if (leaving >= 0) {
                    int p = in[index(line, leaving, width, horizontal)];
                    a -= p >>> 24; r -= (p >> 16) & 0xff; g -= (p >> 8) & 0xff; b -= p & 0xff;
                    count--;
                }
                int entering = i + radius + 1;
                if (entering < length) {
                    int p = in[index(line, entering, width, horizontal)];
                    a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
            }
        }
    }

    /**
     * In a horizontal pass, line is the row and i the column. In a vertical pass, line is the
     * column and i the row.
     */
    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }

    /**
     * Picks one image from the gallery.
     */
    public static Intent getPictureChooserIntent() {
        // GET_CONTENT with the openable category offers only content that can be opened as a
        // stream.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }
}
