/*
 * Looks up bitmaps by URL, first in a process-wide memory LruCache, then in PNG files named by the
 * URL's MD5 hash. getBitmap promotes disk hits into memory, while each add method writes one level
 * only, so a caller that wants both must call both. The first constructor creates the memory cache
 * and every instance shares it; each instance holds only its disk directory path.
 */
package zlk.com.zhonglika.zhonglika2.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 图片两级缓存：内存（LruCache，全进程共用一份）+ 磁盘（应用缓存目录下的 bitmap 文件夹）。
 * 以图片地址为键。
 */
public class BitmapCache {

    /** 内存缓存，所有实例共用，容量为可用内存的 1/8 */
    private static LruCache<String, Bitmap> sMemoryCache;

    private final File mDiskDir;

    public BitmapCache(Context context) {
        // Locking on the class makes the lazy creation happen once even if two threads construct
        // instances together.
        synchronized (BitmapCache.class) {
            if (sMemoryCache == null) {
                // Capacity is in kilobytes to match sizeOf; e.g. a 256 MB heap limit gives 262144
                // KB / 8 = 32768 KB.
                int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
                sMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
                    @Override
                    protected int sizeOf(String key, Bitmap bitmap) {
                        // Counts each entry in kilobytes; a bitmap under 1 KB counts as 0.
                        return bitmap.getByteCount() / 1024;
                    }
                };
            }
        }
        // Only the path is built here; the folder is created on the first disk write.
        mDiskDir = new File(context.getApplicationContext().getCacheDir(), "bitmap");
    }

    /**
     * 先查内存，再查磁盘（磁盘命中时放回内存），都没有返回 null
     */
    public Bitmap getBitmap(String url) {
        if (url == null || url.length() == 0) {
            return null;
        }
        Bitmap bitmap = sMemoryCache.get(url);
        if (bitmap != null) {
            return bitmap;
        }
        File file = new File(mDiskDir, hashKey(url));
        if (file.exists()) {
            // decodeFile returns null for a file it cannot decode; then null is returned and
            // nothing is cached.
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                sMemoryCache.put(url, bitmap);
            }
        }
        return bitmap;
    }

    public void addBitmapToMemoryCache(String url, Bitmap bitmap) {
        if (url == null || bitmap == null) {
            return;
        }
        // Keeps an existing entry rather than replacing it with another bitmap for the same URL.
        if (sMemoryCache.get(url) == null) {
            sMemoryCache.put(url, bitmap);
        }
    }

    public void addBitmapToDiskCache(String url, Bitmap bitmap) {
        if (url == null || bitmap == null) {
            return;
        }
        // If the folder neither exists nor can be created, the bitmap is not saved and no error is
        // raised.
        if (!mDiskDir.exists() && !mDiskDir.mkdirs()) {
            return;
        }
        File file = new File(mDiskDir, hashKey(url));
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG ignores the quality value and stores pixels losslessly, alpha included.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 地址转成 MD5 作文件名
     */
    private static String hashKey(String url) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(url.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                String hex = Integer.toHexString(0xFF & b);
                // Pads single-digit values so each byte is two hex chars, giving a 32-char name
                // for the 16-byte digest.
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Fallback name from String.hashCode; distinct URLs can share it, and it may start
            // with a minus sign.
            return String.valueOf(url.hashCode());
        } catch (IOException e) {
            return String.valueOf(url.hashCode());
        }
    }
}
