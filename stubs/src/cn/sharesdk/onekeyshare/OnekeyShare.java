/*
 * Stand-in for the share SDK's one-key share panel (the share service talks to its vendor's servers
 * and is not served by any registry). Keeps what would be shared and shows it in a dialog.
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;

public class OnekeyShare {
    private String title;
    private String titleUrl;
    private String text;
    private String url;
    private String imageUrl;
    private String site;
    private String siteUrl;

    public void disableSSOWhenAuthorize() {
        // There is no sign-in here, so there is nothing to disable.
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    /** Shows the kept title, text and url, one per line. */
    public void show(Context context) {
        String message = orEmpty(title) + "\n" + orEmpty(text) + "\n" + orEmpty(url);
        new AlertDialog.Builder(context)
                .setTitle("分享")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
