// Stand-in for the Luban image compression library (top.zibin.luban), written from this app's calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses images to smaller JPEG files on a background thread: the image is decoded with a
 * sample size that brings its long side to at most MAX_SIDE pixels, then written at QUALITY into
 * the target folder. Files no bigger than the ignoreBy size, or refused by the filter, are handed
 * back unchanged.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreByKb = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            ignoreByKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each image gets its own thread here, so results can come back in any order, whereas
         * Luban runs its images one after another on a serial executor.
         */
        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            for (String path : paths) {
                if (listener != null) {
                    main.post(listener::onStart);
                }
                new Thread(() -> {
                    try {
                        File result = compress(path, dir);
                        if (listener != null) {
                            main.post(() -> listener.onSuccess(result));
                        }
                    } catch (IOException | RuntimeException e) {
                        if (listener != null) {
                            main.post(() -> listener.onError(e));
                        }
                    }
                }, "luban").start();
            }
        }

        private File compress(String path, File dir) throws IOException {
            File source = new File(path);
            if ((predicate != null && !predicate.apply(path)) || source.length() <= ignoreByKb * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            // The sample size is the smallest power of two that brings the long side to 1280 or
            // less, so 4000 px gives 4 and decodes to 1000 px. Luban's own rule uses other
            // thresholds that weigh the aspect ratio, and it turns JPEGs by their EXIF
            // orientation, which this stub skips.
            int longSide = Math.max(options.outWidth, options.outHeight);
            int sampleSize = 1;
            while (longSide / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot make " + dir);
            }
            File target = File.createTempFile("luban_", ".jpg", dir);
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }
}
