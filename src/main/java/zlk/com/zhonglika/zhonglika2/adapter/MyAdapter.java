/*
 * Binds a list of Member groups to an expandable list: each group row shows a company name and
 * UR_NAME, and each child row shows one Member_list entry's name, phone and position. A key read
 * from SharedPreferencesTool paints part of each name red, from the first occurrence of the key's
 * first character to the first occurrence of its last character. A group with four or more entries
 * shows three entries plus a "more" row while Member.isMore is false. When the flag is true it
 * shows every entry plus a "collapse" row. Click listeners on those two rows flip the flag and
 * call notifyDataSetChanged, and getChildrenCount and getChildView both read the same flag and
 * entry count, so they must be changed together.
 */
package zlk.com.zhonglika.zhonglika2.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Member;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Member_list;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

public class MyAdapter extends BaseExpandableListAdapter {


    /**
     * The caller's list, kept by reference: group positions index straight into it, and isMore is
     * written onto its Member objects, so the expand state of each group lives with the data
     * rather than in the adapter.
     */
    private List<Member> mdata;
    private Context context;
    /**
     * Source of the highlight key; it is read again for every row bound, so a changed key takes
     * effect on the next redraw.
     */
    private SharedPreferencesTool sharedPreferencesTool;

    /**
     * The activity serves as the context for the preferences tool; the list is stored as given,
     * not copied.
     */
    public MyAdapter(Activity activity, ArrayList<Member> mCompanies) {
        this.context = activity;
        mdata = mCompanies;
        Log.i("Text", "hhhhhhhhhhhhhhhhhhhhhhhhhhhhh");
        sharedPreferencesTool = new SharedPreferencesTool(context);
    }

    /**
     * 返回分组的个数
     */
    @Override
    public int getGroupCount() {
        Log.i("Text", "list8888888888888888:" + mdata.size());
        // One group per Member, in list order.
        return mdata.size();

    }

    /**
     * 返回特定分组里面的子分组（child）的个数
     */
    @Override
    public int getChildrenCount(int groupPosition) {

        // The count must match the toggle rows built in getChildView. Example with 6 entries:
        // collapsed gives 4 (entries 0-2 and the "more" row at 3); expanded gives 7 (entries 0-5
        // and the "collapse" row at 6). With fewer than 4 entries the count is just the entry
        // count and no toggle row exists.
        int size = mdata.get(groupPosition).getMember_lists().size();
        if (size >= 4) {
            if (mdata.get(groupPosition).isMore) {
                // One extra position, equal to the entry count, holds the collapse row.
                size = size + 1;
            } else {
                // Three entries plus the "more" row; entries from index 3 on stay hidden.
                size = 4;
            }
        }
        return size;

    }

    @Override
    public Object getGroup(int groupPosition) {
        // No group or child object is exposed; rows are built from mdata by position, so getGroup
        // and getChild both hand back null.
        return null;

    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child reports id 0 whatever its position.
        return 0;

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }


    @Override
    public boolean hasStableIds() {
        return true;

    }


    //return a new view object for the group list
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        View v;

        // A new row is inflated on every call and convertView is not reused, so no state carries
        // over from an earlier bind.
        v = View.inflate(parent.getContext(), R.layout.activity_myember_item, null);
        // When the key is non-empty the name must be non-null, since indexOf is called on it.
        String name = mdata.get(groupPosition).getTC_COMPANY_NAME();
        String key = sharedPreferencesTool.read_Key();
        // A null or empty key skips highlighting, and the row shows plain text.
        if (key != null && key.length() > 0) {
            // Only the key's first and last characters are matched, each by its first occurrence
            // in the name; characters between them in the key are never compared. Example: key
            // "abc" and name "xabcx" give temp_start 1 and temp_end 3.
            String start = key.substring(0, 1);
            String end = key.substring(key.length() - 1, key.length());
            int temp_start = name.indexOf(start);
            int temp_end = name.indexOf(end);
            // The span is applied only when the key's first character occurs in the name and the
            // last character's first occurrence is not before it; otherwise the name is shown
            // without colour.
            if (temp_start >= 0 && temp_end >= temp_start) {
                final TextView tv = (TextView) v.findViewById(R.id.group_name);
                tv.setText(name);
                TextView group_service_name = (TextView) v.findViewById(R.id.group_service_name);
                // The second field shows UR_NAME as plain text in every branch; only the company
                // name is ever highlighted.
                group_service_name.setText(mdata.get(groupPosition).getUR_NAME());

                // The span is set on a copy of the plain name, and the styled text then replaces
                // it in the view.
                SpannableStringBuilder builder = new SpannableStringBuilder(tv.getText().toString());
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);

                // The end index is exclusive, so +1 takes in the matched last character: in the
                // example above the span is [1, 4) and colours "abc". A one-character key gives
                // equal indexes and colours that single character.
                builder.setSpan(redSpan, temp_start, (temp_end + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv.setText(builder);
            } else {
                final TextView tv = (TextView) v.findViewById(R.id.group_name);
                tv.setText(name);
                TextView group_service_name = (TextView) v.findViewById(R.id.group_service_name);
                group_service_name.setText(mdata.get(groupPosition).getUR_NAME());
            }
        } else {
            final TextView tv = (TextView) v.findViewById(R.id.group_name);
            tv.setText(name);
            TextView group_service_name = (TextView) v.findViewById(R.id.group_service_name);
            group_service_name.setText(mdata.get(groupPosition).getUR_NAME());
        }


        return v;

    }

    /**
     * return a new view object for the child list
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        View v;
        // The entry count picks the layout scheme and must agree with getChildrenCount: below 4
        // every position is an entry, otherwise isMore decides where the toggle row sits.
        int size = mdata.get(groupPosition).getMember_lists().size();

        // No toggle row in this case, so childPosition indexes the entry list directly.
        if (size < 4) {
            v = View.inflate(parent.getContext(),
                    R.layout.activity_myember_item2, null);
            String name = mdata.get(groupPosition)
                    .getMember_lists().get(childPosition).getTR_NAME();
            String key = sharedPreferencesTool.read_Key();
            // Same highlight rule as the group rows, applied to the entry's TR_NAME; phone and
            // position are set as plain text in every branch.
            if (key != null && key.length() > 0) {
                String start = key.substring(0, 1);
                String end = key.substring(key.length() - 1, key.length());
                int temp_start = name.indexOf(start);
                int temp_end = name.indexOf(end);
                if (temp_start >= 0 && temp_end >= temp_start) {
                    final TextView tv = (TextView) v.findViewById(R.id.group_name);
                    tv.setText(name);

                    SpannableStringBuilder builder = new SpannableStringBuilder(tv.getText().toString());
                    //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);

                    builder.setSpan(redSpan, temp_start, (temp_end + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(builder);
                    TextView group_service_phone = (TextView) v
                            .findViewById(R.id.group_service_phone);
                    group_service_phone.setText(mdata.get(groupPosition).getMember_lists()
                            .get(childPosition).getTR_PHONE());
                    TextView group_service_post = (TextView) v
                            .findViewById(R.id.group_service_post);
                    group_service_post.setText(mdata.get(groupPosition)
                            .getMember_lists().get(childPosition).getTR_POSITION());
                } else {
                    final TextView tv = (TextView) v.findViewById(R.id.group_name);
                    tv.setText(name);
                    TextView group_service_phone = (TextView) v
                            .findViewById(R.id.group_service_phone);
                    group_service_phone.setText(mdata.get(groupPosition).getMember_lists()
                            .get(childPosition).getTR_PHONE());
                    TextView group_service_post = (TextView) v
                            .findViewById(R.id.group_service_post);
                    group_service_post.setText(mdata.get(groupPosition)
                            .getMember_lists().get(childPosition).getTR_POSITION());
                }
            } else {
                final TextView tv = (TextView) v.findViewById(R.id.group_name);
                tv.setText(mdata.get(groupPosition)
                        .getMember_lists().get(childPosition).getTR_NAME());
                TextView group_service_phone = (TextView) v
                        .findViewById(R.id.group_service_phone);
                group_service_phone.setText(mdata.get(groupPosition).getMember_lists()
                        .get(childPosition).getTR_PHONE());
                TextView group_service_post = (TextView) v
                        .findViewById(R.id.group_service_post);
                group_service_post.setText(mdata.get(groupPosition)
                        .getMember_lists().get(childPosition).getTR_POSITION());
            }
        } else {
            // Expanded: positions 0 to size-1 are entries and position size is the collapse row.
            if (mdata.get(groupPosition).isMore) {
                // This position is the extra slot added by getChildrenCount; it must be tested
                // before any entry is read, since get(size) on the entry list would be out of
                // range.
                if (childPosition == mdata.get(groupPosition).getMember_lists().size()) {
                    v = View.inflate(parent.getContext(), R.layout.item_more, null);
                    final TextView tv = (TextView) v.findViewById(R.id.tv);
                    tv.setText("点击收起");
                    // groupPosition is final so the listener can reach it and knows which group to
                    // change.
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing the flag and then notifying makes getChildrenCount return 4
                            // again, and the list rebinds with the "more" row.
                            mdata.get(groupPosition).isMore = false;
                            notifyDataSetChanged();
                        }
                    });

                } else {
                    // Entries of an expanded group use the same layout and highlight rule as short
                    // groups.
                    v = View.inflate(parent.getContext(), R.layout.activity_myember_item2, null);
                    String name = mdata.get(groupPosition).
                            getMember_lists().get(childPosition).getTR_NAME();

                    String key = sharedPreferencesTool.read_Key();
                    if (key != null && key.length() > 0) {
                        String start = key.substring(0, 1);
                        String end = key.substring(key.length() - 1, key.length());
                        int temp_start = name.indexOf(start);
                        int temp_end = name.indexOf(end);
                        if (temp_start >= 0 && temp_end >= temp_start) {
                            final TextView tv = (TextView) v.findViewById(R.id.group_name);
                            tv.setText(name);

                            SpannableStringBuilder builder = new SpannableStringBuilder(tv.getText().toString());
                            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);

                            builder.setSpan(redSpan, temp_start, (temp_end + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv.setText(builder);
                            TextView group_service_phone = (TextView) v
                                    .findViewById(R.id.group_service_phone);
                            group_service_phone.setText(mdata.get(groupPosition).getMember_lists()
                                    .get(childPosition).getTR_PHONE());
                            TextView group_service_post = (TextView) v
                                    .findViewById(R.id.group_service_post);
                            group_service_post.setText(mdata.get(groupPosition)
                                    .getMember_lists().get(childPosition).getTR_POSITION());
                        } else {
                            ((TextView) v.findViewById(R.id.group_name)).setText(name);
                            TextView group_service_phone = (TextView) v
                                    .findViewById(R.id.group_service_phone);
                            group_service_phone.setText(mdata.get(groupPosition).getMember_lists()
                                    .get(childPosition).getTR_PHONE());
                            TextView group_service_post = (TextView) v
                                    .findViewById(R.id.group_service_post);
                            group_service_post.setText(mdata.get(groupPosition)
                                    .getMember_lists().get(childPosition).getTR_POSITION());
                        }
                    } else {
                        final TextView tv = (TextView) v.findViewById(R.id.group_name);
                        tv.setText(mdata.get(groupPosition)
                                .getMember_lists().get(childPosition).getTR_NAME());
                        TextView group_service_phone = (TextView) v
                                .findViewById(R.id.group_service_phone);
                        group_service_phone.setText(mdata.get(groupPosition).getMember_lists()
                                .get(childPosition).getTR_PHONE());
                        TextView group_service_post = (TextView) v
                                .findViewById(R.id.group_service_post);
                        group_service_post.setText(mdata.get(groupPosition)
                                .getMember_lists().get(childPosition).getTR_POSITION());
                    }
                }

            } else {

                // Collapsed with 4 or more entries: position 3 is the last one getChildrenCount
                // allows, so it becomes the "more" row and the entries from index 3 on are not
                // shown.
                if (childPosition == 3) {

                    v = View.inflate(parent.getContext(), R.layout.item_more, null);
                    final TextView tv = (TextView) v.findViewById(R.id.tv);
                    tv.setText("点击查看更多");
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Setting the flag and notifying raises the child count to size+1, so
                            // every entry and the collapse row appear.
                            mdata.get(groupPosition).isMore = true;
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    // Positions 0-2 of a collapsed group are bound as ordinary entries with the
                    // same highlight rule.
                    v = View.inflate(parent.getContext(), R.layout.activity_myember_item2, null);
                    String name = mdata.get(groupPosition)
                            .getMember_lists().get(childPosition).getTR_NAME();
                    String key = sharedPreferencesTool.read_Key();
                    if (key != null && key.length() > 0) {
                        String start = key.substring(0, 1);
                        String end = key.substring(key.length() - 1, key.length());
                        int temp_start = name.indexOf(start);
                        int temp_end = name.indexOf(end);
                        if (temp_start >= 0 && temp_end >= temp_start) {
                            final TextView tv = (TextView) v.findViewById(R.id.group_name);
                            tv.setText(name);

                            SpannableStringBuilder builder = new SpannableStringBuilder(tv.getText().toString());
                            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);

                            builder.setSpan(redSpan, temp_start, (temp_end + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv.setText(builder);
                            TextView group_service_phone = (TextView) v
                                    .findViewById(R.id.group_service_phone);
                            group_service_phone.setText(mdata.get(groupPosition).getMember_lists()
                                    .get(childPosition).getTR_PHONE());
                            TextView group_service_post = (TextView) v
                                    .findViewById(R.id.group_service_post);
                            group_service_post.setText(mdata.get(groupPosition)
                                    .getMember_lists().get(childPosition).getTR_POSITION());
                        } else {
                            ((TextView) v.findViewById(R.id.group_name)).setText(name);
                            TextView group_service_phone = (TextView) v
                                    .findViewById(R.id.group_service_phone);
                            group_service_phone.setText(mdata.get(groupPosition).getMember_lists()
                                    .get(childPosition).getTR_PHONE());
                            TextView group_service_post = (TextView) v
                                    .findViewById(R.id.group_service_post);
                            group_service_post.setText(mdata.get(groupPosition)
                                    .getMember_lists().get(childPosition).getTR_POSITION());
                        }
                    } else {
                        final TextView tv = (TextView) v.findViewById(R.id.group_name);
                        tv.setText(mdata.get(groupPosition)
                                .getMember_lists().get(childPosition).getTR_NAME());
                        TextView group_service_phone = (TextView) v
                                .findViewById(R.id.group_service_phone);
                        group_service_phone.setText(mdata.get(groupPosition).getMember_lists()
                                .get(childPosition).getTR_PHONE());
                        TextView group_service_post = (TextView) v
                                .findViewById(R.id.group_service_post);
                        group_service_post.setText(mdata.get(groupPosition)
                                .getMember_lists().get(childPosition).getTR_POSITION());
                    }

                }

            }
        }

        // Each branch above assigns v, so a view is returned for every position.
        return v;

    }


    /**
     * Whether the child at the specified position is selectable.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        // All child rows, the "more" and "collapse" rows included, report selectable; the toggles
        // act through the click listeners set on their labels.
        return true;

    }
}
