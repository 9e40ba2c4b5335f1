/*
 * Recompresses a batch of images as JPEG at quality 80 within 1920 by 1920 and reports whether any
 * result was too small. Outputs under 256 pixels on either side are dropped and set the flag,
 * files that fail with IOException are kept uncompressed without a size check, and the rest keep
 * their input order. As a Callable it fits TaskRunner.executeAsync for work off the main thread.
 */
package ru.jaltanor.mobile.utils.async;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.jaltanor.mobile.Fotostrana;

public class CompressPhotoAsync implements Callable<Pair<File[], Boolean>> {

    private final File[] imageFiles;
    private final int MAX_WIDTH = 1920;
    private final int MAX_HEIGHT = 1920;

    private final int MIN_WIDTH = 256;
    private final int MIN_HEIGHT = 256;

    public CompressPhotoAsync(File[] imageFiles) {

        this.imageFiles = imageFiles;
    }

    @Override
    public Pair<File[], Boolean> call() {
        List<File> compress = new ArrayList<>();
        boolean tooSmall = false;
        for (File file : imageFiles) {
            try {
                File compressedImageFile = new Compressor(Fotostrana.getAppContext())
                        .setMaxWidth(MAX_WIDTH)
                        .setMaxHeight(MAX_HEIGHT)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setQuality(80)
                        .compressToFile(file);
                // The size check reads the compressed output, not the source file.
                if (!isTooSmall(compressedImageFile))
                    compress.add(compressedImageFile);
                else
                    tooSmall = true;
            } catch (IOException e) {
                e.printStackTrace();
                compress.add(file);
            }

        }
        File[] result = compress.toArray(new File[0]);
        return new Pair<>(result, tooSmall);
    }

    private boolean isTooSmall(File image) {
        boolean tooSmall = false;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the header; if decoding fails both sizes are -1, so the
        // file counts as too small.
        BitmapFactory.decodeFile(image.getAbsolutePath(), options);
        int height = options.outHeight;
        int width = options.outWidth;
        if (width < MIN_WIDTH || height < MIN_HEIGHT) {
            tooSmall = true;
        }

        return tooSmall;
    }
}
