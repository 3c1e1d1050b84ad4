package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import guard.GuardException;

/**
 * Cache structure for thumbnails.
 * 
 */
public class ImageCache2 {

    /**
     * Build the cache file name for a source: the cache directory followed by the first
     * 8 characters of a digest of the source path and its size.
     * 
     * @param cachePath the source path which is mangled to produce the cache filename.
     * @param sourceSize the size of the source image.
     * @return the cache path.
     */
    static String cacheFileName(String cachePath, int sourceSize) {
        String key = Helpers.digestOf("" + cachePath + sourceSize).substring(0, 8);
        return Config4.cacheDir + key;
    }

    /**
     * Cache a small thumbnail of the given source for future use.
     * 
     * @param fileName the name of the source file
     * @param zoom its relative size.
     */
    public static void cacheThumbnail(String fileName, int zoom) {
        BufferedImage img = null;
        int sourceSize = sourceSize(fileName);
        if (fileName.startsWith(constants[0])) {
            try {
                img = ImageIO.read(Helpers.openStream(constants[5] + fileName));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else { // File
            File f = new File(fileName);
            try {
                img = ImageIO.read(f);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (img != null) {
            BufferedImage finalImg = img;
            SwingUtilities.invokeLater(new RefreshTask12());
            float thumbSize = zoom * finalImg.getWidth() * 0.0033333334F;
            finalImg = Helpers.scaleImage(finalImg, thumbSize);
            String cacheFileName = cacheFileName(fileName, sourceSize);
            File f = new File(cacheFileName);
            File tmp = new File(cacheFileName + constants[2]);
            try {
                ImageIO.write(finalImg, constants[3], tmp);
            } catch (IOException e) {
                e.printStackTrace();
            }
            tmp.renameTo(f);
            finalImg.getGraphics().dispose();
            SwingUtilities.invokeLater(new WorkerRunnable());
        }
    }

    /** Refresh everything. */
    public static void refresh() {
        refreshCache();
    }

    /**
     * Returns the size in bytes of the given source, read either as a resource or as a file.
     * 
     * @param cachePath the path of the source
     * @return the size, or 0 if reading the resource fails.
     */
    static int sourceSize(String cachePath) {
        GuardException[] guards = guard.StateHolder.getGuards();
        int res = 0;
        if (cachePath.startsWith(constants[4])) {
            try {
                byte[] bytes = Helpers.readBytes(constants[1] + cachePath);
                return bytes.length;
            } catch (IOException e) {
                e.printStackTrace();
                if (guards == null)
                    return res;
            }
        }
        res = (int) new File(cachePath).length();
        return res;
    }

    /**
     * Compute the path to the cached thumbnail of the current source.
     * 
     * @return the cache path
     */
    public static String currentCachePath() {
        AppContext.getInstance().getImageSettings().getSourcePath();
        String source = AppContext.getInstance().getImageSettings().getSourcePath();
        int sourceSize = sourceSize(source);
        String fileName = cacheFileName(source, sourceSize);
        return fileName;
    }

    /** Refresh the cached file. */
    public static void refreshCache() {
        String source = AppContext.getInstance().getImageSettings().getSourcePath();
        BufferedImage small = null;
        File cache = null;
        String cachePath = currentCachePath();
        cache = new File(cachePath);
        if (!cache.exists()) {
            AppContext.getInstance().getImageSettings().reset();
            cacheThumbnail(source, 4);
        }
        try {
            small = ImageIO.read(cache);
        } catch (IOException e) {
            e.printStackTrace();
        }
        BufferedImage full = null;
        if (source.startsWith(constants[0])) {
            try {
                full = ImageIO.read(ImageCache2.class.getResource(constants[5] + source));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                full = ImageIO.read(new File(source));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        com.ImageUpdater.replaceImage(full, small);
        AppContext.getInstance().getMainWindow().refresh();
    }


    static ImageCache2 cache;
    private static final String[] constants;
    
    static {
        String[] strs = new String[6];
        java.util.Arrays.fill(strs, "");
        int j = 0;
        String str = "";
        int strlen = str.length();

        int tok = 2;
        int i = -1;
        int key = 88;
        boolean lastPart = false;
        while (true) {
            i++;
            String tmp = str.substring(i, Math.min(i + tok, str.length()));
            char[] chars = tmp.toCharArray();
            int length = chars.length;
            char[] out = chars;
            for (int k = 0; length > k; k++) out[k] ^=
                    (key ^ (k % 7 == 0 ? 13 : k % 7 == 1 ? 18 : k % 7 == 2 ? 8 : k % 7 == 3 ? 78 : k % 7 == 4 ? 35 : k % 7 == 5 ? 85 : 50));
            strs[j++] = new String(chars).intern();
            if ((i += tok) < strlen) {
                tok = str.charAt(i);
                continue;
            }
            if (lastPart)
                break;
            // the second packed string is decoded with another key
            lastPart = true;
            str = "";
            strlen = str.length();
            tok = 2;
            i = -1;
            key = 52;
        }
        constants = strs;
        cache = new ImageCache2();
    }
}
