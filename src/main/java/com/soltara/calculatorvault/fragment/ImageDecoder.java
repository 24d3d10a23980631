/*
 * Decodes an image file into a bitmap scaled to a requested height and rotated by its EXIF
 * orientation. decodeScaled first reads the rotation and measures the bounds without decoding
 * pixels. It derives a width from the aspect ratio, then hands off to decodeSampled. decodeSampled
 * picks a power-of-two sample size for a cheap decode and builds a matrix that reaches the exact
 * size. The rotation field is shared between them: decodeSampled applies whatever value was last
 * stored there.
 */
package com.soltara.calculatorvault.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;

public final class ImageDecoder {
    private Context context;

    private ImageDecoder(final Context context) {
        this.context = context;
    }

    /**
     * Last computed target size, written by decodeScaled and measureBounds; height is the
     * requested height and width follows the aspect ratio.
     */
    private int width;
    private int height;
    /**
     * Clockwise degrees from the EXIF tag (0, 90, 180 or 270), set by decodeScaled before
     * decodeSampled reads it.
     */
    float rotation = 0f;

    /**
     * targetHeight is in pixels, and the width follows the aspect ratio. For
     * example, a 4000x3000 image at 600 gives 800x600.
     */
    private Bitmap decodeScaled(String path, int targetHeight) {
        this.rotation = readRotation(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        float ratio = (float) options.outWidth / (float) options.outHeight;
        float pixels = targetHeight;
        width = (int) (ratio * pixels);
        height = (int) pixels;
        return decodeSampled(path, width, height);
    }

    /**
     * Computes the same width and height as decodeScaled but stores them without reading rotation
     * or decoding any pixels.
     */
    private void measureBounds(String path, int targetHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        float ratio = (float) options.outWidth / (float) options.outHeight;
        float pixels = targetHeight;
        width = (int) (ratio * pixels);
        height = (int) pixels;
    }

    private Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        try {
            // Decode the image size and read out the values
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // This stream is read only for bounds and closed after it. The real decode opens a new
            // stream because this one has been consumed.
            try (FileInputStream boundsStream = new FileInputStream(path)) {
                BitmapFactory.decodeStream(boundsStream, null, options);
            }
            int width = options.outWidth;
            int height = options.outHeight;
            // Example: a 4000-pixel-wide source with reqWidth 800 halves to 2000, then 1000; 500
            // is not above 800, so the loop stops with width 1000 and inSampleSize 4. A source
            // already at or below reqWidth keeps inSampleSize 1.
            int inSampleSize = 1;
            // Calculates the new sampled down image size
            while (width / 2 > reqWidth) {
                width /= 2;
                height /= 2;
                inSampleSize *= 2;
            }
            // calculates factor to scale the sampled image to the exact requested bounds
            float fx = (float) reqWidth / (float) width;
            float fy = (float) reqHeight / (float) height;
            // decode the image
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inSampleSize = inSampleSize;
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap sampledDown;
            try (FileInputStream imageStream = new FileInputStream(path)) {
                sampledDown = BitmapFactory.decodeStream(imageStream, null, options);
            }
            // resize to desired dimensions
            if (sampledDown == null) {
                return null;
            }
            Matrix matrix = new Matrix();
            matrix.postScale(fx, fy);
            // Rotation is applied after scaling, so at 90 or 270 degrees the result's width and
            // height are swapped relative to reqWidth and reqHeight.
            matrix.postRotate(rotation);
            return Bitmap.createBitmap(sampledDown, 0, 0, sampledDown.getWidth(), sampledDown.getHeight(), matrix, true);
        } catch (IOException e) {
            // A failed open or read shows a short toast and returns null, the same result the
            // caller gets for an undecodable file.
            Toast.makeText(context, "xxxxxxxxxxxxxx", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    private static float readRotation(String path) {
        final ExifInterface exifInterface;
        try {
            // EXIF data that cannot be read yields 0 degrees rather than failing the decode.
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
            return 0f;
        }
        // Only the three pure rotations are handled; any other orientation, including mirrored
        // ones, maps to 0.
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90f;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180f;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270f;
        } else {
            return 0f;
        }
    }
}
