package com.rensalor.gfccernay.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

/**
 * Blurs a picture by shrinking and re-enlarging it, and darkens it by a colour; null stays null.
 */
public class BlurBuilder {
    private static final int SCALE = 8;

    public static Bitmap blur(Context context, Bitmap image) {
        if (image == null)
            return null;
        // For example, 1080x1920 shrinks to 135x240. max(1, …) keeps images under 8 px from
        // scaling to 0, which createScaledBitmap rejects.
        int width = Math.max(1, image.getWidth() / SCALE);
        int height = Math.max(1, image.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(image, width, height, true);
        // Filtering is on in both passes, so enlarging the tiny copy spreads each pixel smoothly.
        return Bitmap.createScaledBitmap(small, image.getWidth(), image.getHeight(), true);
    }

    // Multiplies every pixel by the colour, e.g. rgb(105,105,105) darkens it.
    public static Bitmap changeImageColor(Bitmap image, int color) {
        if (image == null)
            return null;
        // The result is a new ARGB_8888 bitmap, and the input is left untouched.
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // Each channel is scaled by the colour's channel out of 255 and nothing is added. A
        // channel of 200 under 105 becomes about 82.
        paint.setColorFilter(new LightingColorFilter(color, 0));
        new Canvas(result).drawBitmap(image, 0, 0, paint);
        return result;
    }
}
