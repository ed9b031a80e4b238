/*
 * Binds a fragment's list of VideoListData to rows inflated from item_shiping, reusing each row
 * through a ViewHolder stored as the view's tag. getView inflates or reuses a row, then
 * initializeViews fills the text, badge and cover and attaches two click handlers. Tapping the
 * cover opens WebViewActivity with the item's movie URL. When the fragment's stored read type is
 * "2" and the item's class is "1", it calls showGoldOnlyDialog and shows a notice instead. Tapping
 * the content text opens HomeVideoActivity for the item's NG name and id.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.WebViewActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoListData;
import zlk.com.zhonglika.zhonglika2.base.BaseFragment;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;
import zlk.com.zhonglika.zhonglika2.utils.LTBAlertDialog;
import zlk.com.zhonglika.zhonglika2.video_f.HomeVideoActivity;

/**
 * 视频列表适配器
 */

public class ShiPingforShengtaiAdpater extends BaseAdapter {

    /**
     * Holds the caller's list by reference, not a copy. getCount and every bind read its current
     * contents.
     */
    private List<VideoListData> list_video_list;

    /**
     * Supplies the context for inflating and for intents. It also starts the activities and
     * provides the shared-tool instance whose read type is checked on each cover click.
     */
    private BaseFragment mFragment;

    /**
     * Holds the most recently shown dialog. Both dialog buttons dismiss whatever this field refers
     * to at click time.
     */
    private LTBAlertDialog ltbAlertDialog;

    public ShiPingforShengtaiAdpater(BaseFragment fragment, List<VideoListData> list_video_list) {
        this.list_video_list = list_video_list;
        mFragment = fragment;
    }

    @Override
    public int getCount() {
        return list_video_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so row data is reached only through the list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A holder is built only when a row is first inflated. Recycled rows get theirs back from
        // the tag and skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mFragment.getContext()).inflate(R.layout.item_shiping, null);
            convertView.setTag(new ViewHolder(convertView));
        }

        // Binding runs for fresh and recycled rows alike, so initializeViews must reset every
        // view, or a reused row shows stale data.
        initializeViews(position, (ViewHolder) convertView.getTag());

        return convertView;
    }

    /**
     * Listeners are replaced on every bind and capture the final position. A click reads the list
     * at that index when it happens, not when the row was bound.
     */
    private void initializeViews(final int position, ViewHolder holder) {
        holder.tvContent.setText(list_video_list.get(position).getNG_NAME());
        holder.tvTitle.setText(list_video_list.get(position).getOV_TITLE());
        // OV_CLASS "1" shows the gold badge and "2" the other badge. A null or any other value
        // leaves the background cleared.
        holder.ivFlag.setBackgroundResource(0);
        if (list_video_list.get(position).getOV_CLASS() != null) {
            if (list_video_list.get(position).getOV_CLASS().equals("1")) {
                holder.ivFlag.setBackgroundResource(R.mipmap.modal_gold);
            } else if (list_video_list.get(position).getOV_CLASS().equals("2")) {
                holder.ivFlag.setBackgroundResource(R.mipmap.modal_grid);
            }
        }

        // Loads the cover URL through the ImageLoaderUtil singleton into ivBackground, which is
        // also the click target for playback.
        ImageLoaderUtil.getInstance().loadImage(list_video_list.get(position).getOV_COVER_IMAGE(), holder.ivBackground);
        holder.tvNum.setText(list_video_list.get(position).getOV_PLAY_NUM());
        holder.ivBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only read type "2" is restricted. Read type "2" with class "1" shows the notice;
                // read type "2" with class "2" opens the web view; read type "1" with class "1"
                // also opens it.
                if (mFragment.getSharedToolInstance().read_type().equals("2")) {
                    // Calling equals on the literal means a null class takes the play branch
                    // instead of throwing.
                    if ("1".equals(list_video_list.get(position).getOV_CLASS())) {  //如果是金牌的话
                        showGoldOnlyDialog("好的", "", "抱歉，此视频仅开放给金牌会员观看");
                    } else {
                        String url = list_video_list.get(position).getOV_MOVIE_URL();
                        Intent intent = new Intent(mFragment.getContext(), WebViewActivity.class);
                        // The movie URL travels under the extra key "ID", so WebViewActivity must
                        // read that key.
                        intent.putExtra("ID", url);
                        mFragment.startActivity(intent);
                    }
                } else {
                    String url = list_video_list.get(position).getOV_MOVIE_URL();
                    Intent intent = new Intent(mFragment.getContext(), WebViewActivity.class);
                    intent.putExtra("ID", url);
                    mFragment.startActivity(intent);
                }
            }
        });
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item's NG name under "tag" and its NG id under "ng_id".
                Intent intent = new Intent(mFragment.getContext(), HomeVideoActivity.class);
                intent.putExtra("tag", list_video_list.get(position).getNG_NAME());
                intent.putExtra("ng_id", list_video_list.get(position).getNG_ID());
                mFragment.startActivity(intent);
            }
        });

    }


    /**
     * Caches the row's child views, looked up once per inflated row.
     */
    protected class ViewHolder {
        private ImageView ivBackground;
        private ImageView ivFlag;
        private ImageView ivStart;
        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvNum;

        public ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            ivFlag = (ImageView) view.findViewById(R.id.iv_flag);
            ivBackground = (ImageView) view.findViewById(R.id.iv_background);
            tvNum = (TextView) view.findViewById(R.id.tv_num);
            ivStart = (ImageView) view.findViewById(R.id.iv_start);
        }
    }

    /**
     * Builds the notice from dialog_title. The first argument becomes the commit button's text and
     * the third the message. The "i know" button is hidden, leaving one visible button.
     */
    private void showGoldOnlyDialog(String mIkowButStr, String mCommitButStr,String message) {
        View layout = LayoutInflater.from(mFragment.getContext()).inflate(R.layout.dialog_title, null);
        TextView tv_dialog_i_know_but = (TextView) layout.findViewById(R.id.tv_dialog_i_know_but);
        tv_dialog_i_know_but.setVisibility(View.GONE);
        TextView tv_dialog_commit_but = (TextView) layout.findViewById(R.id.tv_dialog_commit_but);
        tv_dialog_commit_but.setText(mIkowButStr);
        TextView tx_content_info = (TextView) layout.findViewById(R.id.tx_content_info);
        tx_content_info.setText(message);

        if (tv_dialog_i_know_but != null) {
            tv_dialog_i_know_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ltbAlertDialog.dismiss();
                }
            });
        }
        if (tv_dialog_commit_but != null) {
            tv_dialog_commit_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ltbAlertDialog.dismiss();
                }
            });
        }

        // Each call creates a new dialog and overwrites the field before showing it. By the time a
        // button can be pressed, its listener finds this dialog.
        ltbAlertDialog = LTBAlertDialog.getLtbAlertDialog(mFragment.getContext(), false, false);
        ltbAlertDialog.setViewContainer(layout).show();
    }
}
