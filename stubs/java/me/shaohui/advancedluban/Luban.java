// Stand-in for AdvancedLuban (me.shaohui.advancedluban), which no registry here serves.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Compresses an image file to fit within a maximum width, height and size (KB). Only the custom
 * gear is provided: the bounds are those given to the setters. A file already within them is
 * handed back as it is; otherwise a JPEG copy, scaled to fit and with its quality lowered until
 * it fits the size (down to quality 10), is written to the cache directory.
 */
public class Luban {
    public static final int CUSTOM_GEAR = 4;

    private final Context context;
    private final File file;
    private int maxWidth;
    private int maxHeight;
    private int maxSize;

    private Luban(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, file);
    }

    /** The app always asks for CUSTOM_GEAR, the only gear here. */
    public Luban putGear(int gear) {
        return this;
    }

    public Luban setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public Luban setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    /** The largest file size wanted, in KB. */
    public Luban setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /**
     * Calls onStart at once, compresses on an io thread, then reports on the main thread.
     */
    public void launch(final OnCompressListener listener) {
        listener.onStart();
        Observable.fromCallable(this::compressFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, listener::onError);
    }

    private File compressFile() throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        if (width <= 0 || height <= 0) {
            throw new IOException("Not a readable image: " + file);
        }

        long maxBytes = maxSize * 1024L;
        boolean fitsSize = maxSize <= 0 || file.length() <= maxBytes;
        float scale = 1f;
        if (maxWidth > 0) scale = Math.min(scale, maxWidth / (float) width);
        if (maxHeight > 0) scale = Math.min(scale, maxHeight / (float) height);
        if (fitsSize && scale >= 1f) {
            return file;
        }

        int targetWidth = Math.max(1, (int) (width * scale));
        int targetHeight = Math.max(1, (int) (height * scale));
        // Decodes at the largest power-of-two reduction that stays at or above the target size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (width / (options.inSampleSize * 2) >= targetWidth
                && height / (options.inSampleSize * 2) >= targetHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Not a readable image: " + file);
        }
        if (bitmap.getWidth() != targetWidth || bitmap.getHeight() != targetHeight) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (maxSize > 0 && bytes.size() > maxBytes && quality > 0);
        bitmap.recycle();

        File result = File.createTempFile("luban_", ".jpg", context.getCacheDir());
        try (OutputStream out = new FileOutputStream(result)) {
            bytes.writeTo(out);
        }
        return result;
    }
}
