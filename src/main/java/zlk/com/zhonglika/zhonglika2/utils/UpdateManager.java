/*
 * Runs an update flow across two threads. checkUpdate asks the user, then downloadApk checks the
 * folder and address on the main thread, shows a progress dialog and starts a worker that streams
 * the package to a file. The worker posts progress and its result back through a main-looper
 * Handler, so the dialog is touched only on the main thread. The final post either opens the
 * installer or shows a failure toast.
 */
package zlk.com.zhonglika.zhonglika2.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 软件更新：询问是否更新，确定后下载安装包（显示进度），下载完成后打开安装界面。
 */
public class UpdateManager {

    /**
     * Every download writes to this same name, and FileOutputStream truncates it, so an earlier
     * package is overwritten.
     */
    private static final String APK_NAME = "update.apk";

    private final Context mContext;
    private final String mApkUrl;
    /**
     * Bound to the main looper, so posts from the download thread run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ProgressDialog mProgressDialog;

    public UpdateManager(Context context, String apkUrl) {
        this.mContext = context;
        this.mApkUrl = apkUrl;
    }

    /**
     * 弹出更新提示
     */
    public void checkUpdate() {
        new AlertDialog.Builder(mContext)
                .setTitle("软件更新")
                .setMessage("检测到新版本，是否立即更新？")
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        downloadApk();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void downloadApk() {
        // getExternalFilesDir returns null when shared storage is unavailable. That case and an
        // empty address both end the flow with a toast before any dialog appears.
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null || mApkUrl == null || mApkUrl.length() == 0) {
            Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        final File apkFile = new File(dir, APK_NAME);
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setTitle("正在下载");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMax(100);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = download(apkFile);
                // The result is posted instead of handled here, because dialogs, toasts and
                // starting an activity belong on the main thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        if (ok) {
                            installApk(apkFile);
                        } else {
                            Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 在子线程里下载到 apkFile，成功返回 true
     */
    private boolean download(File apkFile) {
        HttpURLConnection conn = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            conn = (HttpURLConnection) new URL(mApkUrl).openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(30 * 1000);
            // Any status other than 200 fails the download before a file is opened.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // getContentLength is -1 when the server sends no length. Progress posts are then
            // skipped and the bar stays at 0.
            final int total = conn.getContentLength();
            in = conn.getInputStream();
            out = new FileOutputStream(apkFile);
            byte[] buffer = new byte[8192];
            int count = 0;
            int len;
            int lastPercent = -1;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                count += len;
                if (total > 0) {
                    // The 100L makes the product a long, so files over about 21 MB don't overflow
                    // int; 500,000 of 2,000,000 bytes gives 25.
                    final int percent = (int) (count * 100L / total);
                    // Posting only when the whole percent changes limits the main thread to about
                    // 101 updates, instead of one per 8 KB read.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mProgressDialog != null) {
                                    mProgressDialog.setProgress(percent);
                                }
                            }
                        });
                    }
                }
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on success and on failure alike, closing the file first and then the network
            // stream.
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * 打开系统安装界面，安装包经 FileProvider（授权为 包名 + ".fileprovider"）交给安装程序
     */
    private void installApk(File apkFile) {
        // getUriForFile throws IllegalArgumentException when no FileProvider with this authority
        // covers the file's folder.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows starting from a non-activity context, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }
}
