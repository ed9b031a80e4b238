/*
 * Sets up process-wide services when the app starts. onCreate stores the instance and its context
 * in static fields, points Glide's view tag at a resource id, configures the Universal Image
 * Loader singleton, and then starts the Easemob chat SDK through EaseUI. isInit turns true only
 * when EaseUI reports that init succeeded. The msgListener field logs the sender name of each
 * received message and leaves its other callbacks empty.
 */
package zlk.com.zhonglika.zhonglika2.huanxin;

import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.bumptech.glide.request.target.ViewTarget;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;

public class ECApplication extends MultiDexApplication {
    /**
     * Set in onCreate, so getmContext returns null for any call made before the Application has
     * been created.
     */
    private static Context mContext;
    private static ECApplication ecApplication = null;
    private boolean isInit = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that getInstance returns this system-created instance rather than
        // building its own.
        ecApplication = this;

        /*设置Glide使用的View tag id*/
        ViewTarget.setTagId(R.id.glide_tag);
        // Must be assigned before initEasemob, which hands mContext to EaseUI.
        mContext = this;
        initImageLoader();
        /*环信初始化*/
        initEasemob();
    }
    public static ECApplication getInstance() {

        // Returns the instance stored by onCreate; if called earlier, it builds a plain
        // ECApplication that has never gone through onCreate and caches that instead.
        return ecApplication == null ? (ecApplication = new ECApplication()): ecApplication;

    }
    public static Context getmContext() {
        return mContext;
    }
    private void initImageLoader() {
        // Disk cache directory under the app's own cache storage at the relative path
        // imageloader/Cache; UnlimitedDiskCache below writes there.
        File cacheDir = StorageUtils.getOwnCacheDirectory (
                getApplicationContext(), "imageloader/Cache");
        // Worked values: memory cache 2 * 1024 * 1024 = 2,097,152 bytes, disc cache 50 * 1024 *
        // 1024 = 52,428,800 bytes, thread priority NORM_PRIORITY - 2 = 5 - 2 = 3, download connect
        // timeout 5,000 ms and read timeout 30,000 ms; LIFO serves the most recently queued image
        // first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                this)
                .memoryCacheExtraOptions(480, 800).threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                //设置线程的优先级
                .denyCacheImageMultipleSizesInMemory()
                //当同一个Uri获取不同大小的图片，缓存到内存时，只缓存一个。默认会缓存多个不同的大小的相同图片
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024)) //  设置缓存的大小
                .memoryCacheSize(2 * 1024 * 1024)  //缓存容量
                .discCacheSize(50 * 1024 * 1024)   //文件缓存的最大容量
                .discCacheFileNameGenerator(new Md5FileNameGenerator()) //文件名称的类
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .discCacheFileCount(100) // 缓存到文件的最大数
                .discCache(new UnlimitedDiskCache(cacheDir))
                //自定义缓存路径
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(this, 5 * 1000, 30 * 1000))
                .writeDebugLogs()
                .build();// 开始构建
        // 初始化加载
        ImageLoader.getInstance().init(config);
    }

    private void initEasemob() {
        // EaseUI.init returns a boolean; debug mode and isInit are set only on true, so a failed
        // init leaves isInit false.
        if (EaseUI.getInstance().init(mContext, initOptions())){
            EMClient.getInstance().setDebugMode(true);
            isInit = true;
        }
    }

    /**
     * Auto login is off, so a login call is required before chatting; read and delivery acks are
     * requested, messages are ordered by local time rather than server time, invitations are not
     * auto-accepted, and group messages are kept after leaving a group.
     */
    private EMOptions initOptions() {
        EMOptions options = new EMOptions();
        options.setAutoLogin(false);
        options.setRequireAck(true);
        options.setRequireDeliveryAck(true);
        options.setSortMessageByServerTime(false);
        options.setAcceptInvitationAlways(false);
        options.setAutoAcceptGroupInvitation(false);
        options.setDeleteMessagesAsExitGroup(false);
        options.allowChatroomOwnerLeave(true);
        return options;

    }
    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            Log.i("Text", "messages================"+messages);
            // Logs the user name of each message in the batch, one line per message.
            for (int i=0;i<messages.size();i++) {
            String userName = messages.get(i).getUserName();
                Log.i("Text", "姓名================"+userName);
            }
            //收到消息
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
            //收到已读回执
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
            //收到已送达回执
        }

        public void onMessageReadAckReceived(List<EMMessage> messages) {
        }

        public void onMessageDeliveryAckReceived(List<EMMessage> message) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };
}
