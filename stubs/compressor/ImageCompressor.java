/*
 * Stands in for an image compressor library with a Builder (the zelory Compressor 1.x shape; not
 * served by Maven Central). Not the library's code: written from the app's caller. Scales a
 * picture down to fit the maximum width and height (keeping its proportions, never enlarging it)
 * and writes it in the given format and quality into the destination directory, under the source
 * file's name.
 */
package compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageCompressor {
    private final float maxWidth;
    private final float maxHeight;
    private final int quality;
    private final Bitmap.CompressFormat compressFormat;
    private final String destinationDirectoryPath;

    private ImageCompressor(Builder builder) {
        this.maxWidth = builder.maxWidth;
        this.maxHeight = builder.maxHeight;
        this.quality = builder.quality;
        this.compressFormat = builder.compressFormat;
        this.destinationDirectoryPath = builder.destinationDirectoryPath;
    }

    /**
     * Writes the scaled copy of imageFile and returns it.
     *
     * @throws IllegalArgumentException when imageFile cannot be read as a picture
     * @throws IllegalStateException when the copy cannot be written
     */
    public File compressToFile(File imageFile) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IllegalArgumentException("not a picture: " + imageFile);
        }
        float scale = Math.min(1f, Math.min(maxWidth / bounds.outWidth, maxHeight / bounds.outHeight));
        int width = Math.max(1, Math.round(bounds.outWidth * scale));
        int height = Math.max(1, Math.round(bounds.outHeight * scale));

        // decode at the largest power-of-two reduction that still covers the target size
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= width
                && bounds.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (decoded == null) {
            throw new IllegalArgumentException("not a picture: " + imageFile);
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, width, height, true);

        File directory = new File(destinationDirectoryPath);
        File result = new File(directory, imageFile.getName());
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IllegalStateException("cannot make " + directory);
        }
        try (OutputStream out = new FileOutputStream(result)) {
            scaled.compress(compressFormat, quality, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + result, e);
        } finally {
            if (scaled != decoded) {
                scaled.recycle();
            }
            decoded.recycle();
        }
        return result;
    }

    public static class Builder {
        private float maxWidth = 1280f;
        private float maxHeight = 1280f;
        private int quality = 80;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        private String destinationDirectoryPath;

        public Builder(Context context) {
            destinationDirectoryPath = new File(context.getCacheDir(), "images").getAbsolutePath();
        }

        public Builder setMaxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public Builder setDestinationDirectoryPath(String destinationDirectoryPath) {
            this.destinationDirectoryPath = destinationDirectoryPath;
            return this;
        }

        public ImageCompressor build() {
            return new ImageCompressor(this);
        }
    }
}
