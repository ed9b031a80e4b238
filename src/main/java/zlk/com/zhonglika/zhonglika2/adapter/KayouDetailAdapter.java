/*
 * Builds the rows of a question-detail list: row 0 is a head showing the question, and each later
 * row shows one reply. Reply rows read their data from list_repeat. The head reads list_kayou,
 * which is taken from the first RepeatBean's KayouDetailBean list at construction and again each
 * time the head is drawn. getView picks a layout by view type, reuses the holder cached on a
 * recycled view, and fills it. The nested MyAdpater and TagAdapter feed the photo and tag grids
 * inside the rows, and tapping an avatar or a photo starts another activity with ids or image
 * lists as extras.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.DetailForMokuaiActivity;
import zlk.com.zhonglika.zhonglika2.View.ShowPhotoActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.KayouDetailBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.RepeatBean;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

public class KayouDetailAdapter extends BaseAdapter {
    /**
     * Head data: entry 0's first DataBean supplies the question fields, and entry 1 supplies the
     * tag string.
     */
    private List<KayouDetailBean> list_kayou;
    /**
     * One entry per row; entry 0 backs the head row and also carries the list copied into
     * list_kayou.
     */
    private List<RepeatBean> list_repeat;
    private Context context;
    /**
     * View-type ids returned by getItemViewType; Android requires them to lie in 0 to
     * getViewTypeCount() - 1, so 0 and 1 fit the count of 2.
     */
    private static final int ONE = 0;
    private static final int TWO = 1;

    /**
     * A null list gives an adapter with no rows. A non-null list must hold at least one entry,
     * because entry 0 is read at once for the head data.
     */
    public KayouDetailAdapter(Context context, List<RepeatBean> list_repeat) {
        this.context = context;
        if (list_repeat == null) {
            this.list_kayou = new ArrayList<>();
            this.list_repeat = new ArrayList<>();
        } else {
            this.list_repeat = list_repeat;
            this.list_kayou = list_repeat.get(0).getKayouDetailBeen();
        }
    }

    @Override
    public int getCount() {
        // Row count equals the number of RepeatBeans, so a list of 3 yields the head plus 2 reply
        // rows, which read entries 1 and 2.
        return list_repeat.size();
    }

    /**
     * Rows never go through getItem or getItemId; getView reads the data straight from the lists
     * by position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Head row and reply rows
        return 2;

    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the head: position 0 gives ONE (0), and position 4 gives TWO (1).
        return position == 0 ? ONE : TWO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // Because the types differ, the list only hands back a recycled view of the same type, so
        // each branch can cast its tag to the matching holder class.
        switch (type) {
            case ONE:
                convertView = getheadview(position, convertView);
                break;
            case TWO:
                convertView = getRepeat(position, convertView);
                break;
        }
        return convertView;
    }

    private View getRepeat(int position, View convertView) {
        if (convertView == null) {
            // The holder is stored as the tag so that later binds of this view skip the
            // findViewById lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_repeat, null);
            ViewHolders viewHolders = new ViewHolders(convertView);
            convertView.setTag(viewHolders);
        }
        initializeViews(position, (ViewHolders) convertView.getTag());
        return convertView;
    }

    private void initializeViews(final int position, ViewHolders holder) {
        // A QA_ISPUBLIC of "0" marks an anonymous reply: the name becomes a fixed label, the
        // company is hidden and the avatar click is cleared. Clearing matters because a recycled
        // view would otherwise keep the listener left by a public reply.
        if (list_repeat.get(position).getQA_ISPUBLIC().equals("0")) {
            holder.tvName.setText("匿名");
            holder.tvCompany.setVisibility(View.GONE);
            holder.ivHead.setOnClickListener(null);
        } else {
            holder.tvName.setText(list_repeat.get(position).getTR_NAME());
            // Visibility is reset here because a recycled view may have been hidden while it
            // showed an anonymous reply.
            holder.tvCompany.setVisibility(View.VISIBLE);
            holder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is final and captured, so the tap opens the profile of the reply
                    // bound at that moment, keyed by its TR_UNION_ID.
                    Intent intent = new Intent(context, DetailForMokuaiActivity.class);
                    intent.putExtra("id", list_repeat.get(position).getTR_UNION_ID());
                    context.startActivity(intent);
                }
            });
        }
        holder.tvDate.setText(list_repeat.get(position).getDates());
        holder.tvContent.setText(list_repeat.get(position).getQA_CONTENT());
        // The company text is set in both cases; for anonymous replies the view stays hidden.
        holder.tvCompany.setText(list_repeat.get(position).getTC_COMPANY_NAME());
        ImageLoaderUtil.getInstance().loadImage(list_repeat.get(position).getTR_HEADIMGURL(), holder.ivHead);
        // A new MyAdpater is built on each bind; the one-argument constructor selects the reply's
        // image list.
        holder.gridphoto.setAdapter(new MyAdpater(list_repeat.get(position).getImgList()));
        holder.gridphoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // Any tap sends the reply's whole image list under "repeatimgUrl" with flag
                // "repeat". The cast needs the list's runtime class to implement Serializable,
                // otherwise it throws ClassCastException.
                Intent intent = new Intent(context, ShowPhotoActivity.class);
                intent.putExtra("flag", "repeat");
                intent.putExtra("repeatimgUrl", (Serializable) list_repeat.get(position).getImgList());
                context.startActivity(intent);
            }
        });
    }

    private View getheadview(int position, View convertView) {
        // After a reload the first row is a new bean: the head reads its data from it.
        list_kayou = list_repeat.get(0).getKayouDetailBeen();
        if (convertView == null) {
            // The head layout is inflated once, and its holder is reused while the view is
            // recycled.
            convertView = LayoutInflater.from(context).inflate(R.layout.kayouhead, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        initializeViews(position, (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(final int position, ViewHolder holder) {
        // Called only for position 0, so every lookup reads list_kayou entry 0 and its first
        // DataBean; getData() must not be empty. The tag grid also reads entry 1, so list_kayou
        // needs at least two entries. Anonymity follows the same rule as the reply rows, here
        // using Q_ISPUBLIC.
        if (list_kayou.get(position).getData().get(0).getQ_ISPUBLIC().equals("0")) {
            holder.tvName.setText("匿名");
            holder.tvCompany.setVisibility(View.GONE);
            holder.ivHead.setOnClickListener(null);
        } else {
            holder.tvName.setText(list_kayou.get(position).getData().get(0).getTR_NAME());
            holder.tvCompany.setVisibility(View.VISIBLE);
            holder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DetailForMokuaiActivity.class);
                    intent.putExtra("id", list_kayou.get(position).getData().get(0).getTR_UNION_ID());
                    context.startActivity(intent);
                }
            });
        }
        holder.tvTitle.setText(list_kayou.get(position).getData().get(0).getQ_TITLE());
        holder.tvNum.setText(list_kayou.get(position).getData().get(0).getQ_REPLYNUM());
        holder.tvDate.setText(list_kayou.get(position).getData().get(0).getDates());
        holder.tvContent.setText(list_kayou.get(position).getData().get(0).getQ_CONTENT());
        holder.tvCompany.setText(list_kayou.get(position).getData().get(0).getTC_COMPANY_NAME());
        ImageLoaderUtil.getInstance().loadImage(list_kayou.get(position).getData().get(0).getTR_HEADIMGURL(), holder.ivHead);
        // Passing null as the first list makes MyAdpater fall back to its second list, the
        // question's images.
        holder.gridphoto.setAdapter(new MyAdpater(null, list_kayou.get(position).getData().get(0).getImgList()));
        // Tags arrive in entry 1 as one comma-separated string; each piece becomes one grid cell. For
        // example, "a,b" gives two cells. String.split drops trailing empty pieces, so "a,b," also
        // gives two.
        holder.gridtag.setAdapter(new TagAdapter(list_kayou.get(1).getTag().split(",")));
        holder.gridphoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // Flag "head" with key "imgUrl" sets this apart from the reply grid's "repeat" and
                // "repeatimgUrl" pair; the same Serializable cast rule applies.
                Intent intent = new Intent(context, ShowPhotoActivity.class);
                intent.putExtra("flag", "head");
                intent.putExtra("imgUrl", (Serializable) list_kayou.get(position).getData().get(0).getImgList());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Caches the head layout's views; unlike ViewHolders it also holds the title, the reply count
     * and the tag grid.
     */
    protected class ViewHolder {
        private CircularImage ivHead;
        private TextView tvName;
        private TextView tvCompany;
        private TextView tvDate;
        private TextView tvTitle;
        private TextView tvContent;
        private GridView gridphoto;
        private GridView gridtag;
        private TextView tvNum;


        public ViewHolder(View view) {
            ivHead = (CircularImage) view.findViewById(R.id.iv_head);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvCompany = (TextView) view.findViewById(R.id.tv_company);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvNum = (TextView) view.findViewById(R.id.tv_num);
            gridphoto = (GridView) view.findViewById(R.id.gridphoto);
            gridtag = (GridView) view.findViewById(R.id.gridtag);
        }
    }

    /**
     * Caches the reply layout's views, the head's set without title, count and tag grid.
     */
    protected class ViewHolders {
        private CircularImage ivHead;
        private TextView tvName;
        private TextView tvCompany;
        private TextView tvDate;
        private TextView tvContent;
        private GridView gridphoto;


        public ViewHolders(View view) {
            ivHead = (CircularImage) view.findViewById(R.id.iv_head);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvCompany = (TextView) view.findViewById(R.id.tv_company);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            gridphoto = (GridView) view.findViewById(R.id.gridphoto);
        }
    }

    /**
     * Photo-grid adapter over one of two image lists. When img is non-null it is used; otherwise
     * imgList is used and must be non-null. For example, MyAdpater(null, a list of 4) shows 4
     * cells.
     */
    public class MyAdpater extends BaseAdapter {
        private List<RepeatBean.ImgListBean> img;
        private List<KayouDetailBean.DataBean.ImgListBean> imgList;

        public MyAdpater(List<RepeatBean.ImgListBean> img) {
            this.img = img;
        }

        public MyAdpater(List<RepeatBean.ImgListBean> img, List<KayouDetailBean.DataBean.ImgListBean> imgList) {
            this.img = img;
            this.imgList = imgList;
        }

        @Override
        public int getCount() {
            return img != null ? img.size() : imgList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_image, null);
                convertView.setTag(new ViewHolder(convertView));
            }
            initializeViews(position, (ViewHolder) convertView.getTag());
            return convertView;
        }

        /**
         * Both branches hide iv_select, so no image cell in these grids shows that view.
         */
        private void initializeViews(int position, ViewHolder holder) {
            if (img != null) {
                ImageLoaderUtil.getInstance().loadImage(img.get(position).getQAM_IMGURL(), holder.image);
                holder.iv_select.setVisibility(View.GONE);
            } else {
                ImageLoaderUtil.getInstance().loadImage(imgList.get(position).getQM_IMGURL(), holder.image);
                holder.iv_select.setVisibility(View.GONE);
            }
        }

        protected class ViewHolder {
            private ImageView image, iv_select;

            public ViewHolder(View view) {
                image = (ImageView) view.findViewById(R.id.image);
                iv_select = (ImageView) view.findViewById(R.id.iv_select);
            }
        }
    }

    /**
     * Grid adapter that shows one text cell for each string in the tag array.
     */
    class TagAdapter extends BaseAdapter {
        private String[] tag;

        public TagAdapter(String[] tag) {
            this.tag = tag;
        }

        @Override
        public int getCount() {
            return tag.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_text, null);
                convertView.setTag(new ViewHolder(convertView));
            }
            initializeViews(position, (ViewHolder) convertView.getTag());
            return convertView;
        }

        private void initializeViews(final int position, final ViewHolder holder) {
            // The color is set on every bind, so recycled cells always carry uitextcolor.
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.uitextcolor));
            holder.tvTitle.setText(tag[position]);
        }

        protected class ViewHolder {
            private TextView tvTitle;

            public ViewHolder(View view) {
                tvTitle = (TextView) view.findViewById(R.id.tv_title);

            }
        }
    }
}
