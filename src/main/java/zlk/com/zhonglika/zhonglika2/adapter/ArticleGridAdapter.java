/*
 * Feeds a grid of article cells, each with a cover image and a title, from a list of ArticleGrid
 * beans. The adapter keeps the caller's list, so the caller changes it and then calls
 * notifyDataSetChanged. Each cell reuses a ViewHolder stored in the view's tag.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ArticleGrid;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 * 中力动态（ZldongtaiAdapter 第 1 行）的九宫格：每格一张封面图（AC_COVER_IMAGE）和标题（AC_TITLE）。
 * 点击由 ZldongtaiAdapter 按位置取 list 里的 AC_ID 打开文章，所以 getItemId 就是位置。
 * list 按引用保存；null 当作空列表。
 */
public class ArticleGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * Never null after construction, so getCount and getView need no null checks.
     */
    private List<ArticleGrid> list_articleGrid;

    public ArticleGridAdapter(Context context, List<ArticleGrid> list_articleGrid) {
        this.context = context;
        // A null list is replaced by a private empty list that no caller can add to, so the grid
        // then stays empty.
        this.list_articleGrid = list_articleGrid == null ? new ArrayList<ArticleGrid>() : list_articleGrid;
    }

    @Override
    public int getCount() {
        return list_articleGrid.size();
    }

    @Override
    public Object getItem(int position) {
        return list_articleGrid.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A cell is inflated only when no recycled view is offered, and it then keeps its holder
        // in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_article_grid_cell, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ArticleGrid bean = list_articleGrid.get(position);
        // A null title is shown as empty text, so a reused cell drops its previous title.
        holder.tvTitle.setText(bean.getAC_TITLE() == null ? "" : bean.getAC_TITLE());
        // The cover is loaded again on every bind into the reused image view.
        ImageLoaderUtil.getInstance().loadImage(bean.getAC_COVER_IMAGE(), holder.ivImage);
        return convertView;
    }

    private static class ViewHolder {
        ImageView ivImage;
        TextView tvTitle;

        ViewHolder(View view) {
            ivImage = (ImageView) view.findViewById(R.id.artgrid_image);
            tvTitle = (TextView) view.findViewById(R.id.artgrid_title);
        }
    }
}
