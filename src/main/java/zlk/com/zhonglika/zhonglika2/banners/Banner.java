package zlk.com.zhonglika.zhonglika2.banners;

/**
 * 只作类型名用：HomeVideoActivity、VideoFragment 里声明了 List&lt;Banner&gt; 字段，但从不读写它。
 * 视频页的轮播图数据见 VideoBannerImage / Banner_videoView。
 */
public class Banner {
}
