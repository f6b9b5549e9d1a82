/*
 * Saves a bitmap as a full-quality JPEG in the shared Downloads directory, through one lazily
 * created instance. The file name is derived from the given name.
 */
package util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.Logger;

/** Writes a bitmap as a JPEG into the public Downloads folder. */
public class ImageSaver {

    private static ImageSaver instance;

    /**
     * The method is synchronized so two first calls cannot create two instances.
     */
    public static synchronized ImageSaver getInstance() {
        if (instance == null) instance = new ImageSaver();
        return instance;
    }

    /**
     * Saves the bitmap as name + ".jpg" in Downloads and returns that file. The file is returned
     * even when writing fails, so the caller can check exists().
     */
    public File saveImage(String name, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        // Colons and spaces become underscores, so "Invoice 12:30" is saved as Invoice_12_30.jpg.
        // An existing file with that name is overwritten.
        File file = new File(dir, name.replace(':', '_').replace(' ', '_') + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Logger.error("saveImage " + e.getMessage());
        }
        return file;
    }
}
