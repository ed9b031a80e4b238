/*
 * Keeps one lazily created instance that holds a single DisplayImageOptions. Both load methods
 * hand the address, target view and those options to the shared Universal-Image-Loader instance.
 */
package zlk.com.zhonglika.zhonglika2.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Universal-Image-Loader 的封装（ImageLoader 在 ECApplication 里初始化）。
 * 地址可以是网络地址，也可以是 "file://" 开头的本地文件。
 */
public class ImageLoaderUtil {

    private static ImageLoaderUtil instance;

    private final DisplayImageOptions options;

    private ImageLoaderUtil() {
        // Images are cached in memory and on disk, rotated to match their EXIF orientation, and
        // decoded as RGB_565, which stores two bytes per pixel instead of four and drops
        // transparency.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public static synchronized ImageLoaderUtil getInstance() {
        if (instance == null) {
            instance = new ImageLoaderUtil();
        }
        return instance;
    }

    public void loadImage(String uri, ImageView imageView) {
        ImageLoader.getInstance().displayImage(uri, imageView, options);
    }

    public void loadImageAndListener(String uri, ImageView imageView, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(uri, imageView, options, listener);
    }
}
