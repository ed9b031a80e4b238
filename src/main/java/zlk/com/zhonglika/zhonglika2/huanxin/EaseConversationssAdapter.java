/*
 * Keeps two lists: the caller's conversations, held by reference, and shown, the part that matches
 * the current query. getCount and getItem read only shown. applyQuery rebuilds shown in the
 * constructor, in every notifyDataSetChanged, and when the filter publishes a new query, so the
 * query carries over into later refreshes. Each row looks up its friend by conversation id and
 * takes the unread count, last text and time from the conversation. Non-zero colour and size
 * settings are applied on every bind.
 */
package zlk.com.zhonglika.zhonglika2.huanxin;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.EaseConversationList.EaseConversationListHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Contact_normal;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 * 消息中心的会话列表（EaseConversationList 建它）：每行是一个会话，名字、头像、公司取自好友列表
 * （GETMYCONTACTSLIST，会话 id 对好友的 UC_APPLY_TU_ID；不在好友里的会话只显示 id），
 * 再加最后一条消息的内容和时间、未读数。
 * <p>
 * 会话表是调用方的那张表（引用，不复制）：调用方改了表再 notifyDataSetChanged 就显示新内容。
 * getFilter() 按名字或 id 筛选，空串恢复全部；筛选条件在之后的刷新里一直有效。
 * 颜色、字号由 EaseConversationList 从布局属性读出后设进来，字号为 0 时用行布局自己的。
 */
public class EaseConversationssAdapter extends ArrayAdapter<EMConversation> {

    private final LayoutInflater inflater;
    /** 调用方的会话表 */
    private final List<EMConversation> conversations;
    /** 当前筛选条件下显示的会话 */
    private final List<EMConversation> shown = new ArrayList<>();
    /**
     * Searched one by one by getContact, both on every row bind and on every filter match.
     */
    private final List<Contact_normal> contacts;
    /**
     * An empty query means no filtering; it is changed only by publishResults.
     */
    private CharSequence query = "";
    /**
     * Created on the first getFilter call and reused afterwards.
     */
    private Filter filter;

    private EaseConversationListHelper cvsListHelper;
    private int primaryColor;
    private int secondaryColor;
    private int timeColor;
    private int primarySize;
    private int secondarySize;
    private float timeSize;

    /**
     * @param resource 不用：行布局是 item_message_conversation（EaseConversationList 传 0）
     * @param objects  调用方的会话表，按引用保存
     * @param contacts 好友列表（GETMYCONTACTSLIST）
     */
    public EaseConversationssAdapter(Context context, int resource, List<EMConversation> objects,
                                     List<Contact_normal> contacts) {
        // ArrayAdapter receives the same list, but getCount and getItem are overridden to read
        // shown instead.
        super(context, resource, objects == null ? new ArrayList<EMConversation>() : objects);
        this.inflater = LayoutInflater.from(context);
        this.conversations = objects == null ? new ArrayList<EMConversation>() : objects;
        this.contacts = contacts == null ? new ArrayList<Contact_normal>() : contacts;
        // With the empty starting query this copies every conversation into shown, so rows exist
        // before any notify.
        applyQuery();
    }

    /** 第二行文字的来源；null 时显示消息本身的文字。 */
    public void setCvsListHelper(EaseConversationListHelper cvsListHelper) {
        this.cvsListHelper = cvsListHelper;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public void setTimeColor(int timeColor) {
        this.timeColor = timeColor;
    }

    /** 名字的字号（px），0 = 行布局里的 */
    public void setPrimarySize(int primarySize) {
        this.primarySize = primarySize;
    }

    /** 消息内容的字号（px），0 = 行布局里的 */
    public void setSecondarySize(int secondarySize) {
        this.secondarySize = secondarySize;
    }

    /** 时间的字号（px），0 = 行布局里的 */
    public void setTimeSize(float timeSize) {
        this.timeSize = timeSize;
    }

    /** 这个会话 id（对方的聊天账号）对应的好友，不是好友时为 null。 */
    public Contact_normal getContact(String conversationId) {
        // A null id has no friend. Otherwise the first friend whose UC_APPLY_TU_ID equals the id
        // wins, and any later duplicate is never used.
        if (conversationId == null) {
            return null;
        }
        for (Contact_normal contact : contacts) {
            if (conversationId.equals(contact.getUC_APPLY_TU_ID())) {
                return contact;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public EMConversation getItem(int position) {
        return shown.get(position);
    }

    @Override
    public void notifyDataSetChanged() {
        // shown is rebuilt before notifying, so when a caller changes its list, the change appears
        // through the current query and not unfiltered.
        applyQuery();
        super.notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ConversationFilter();
        }
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_message_conversation, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EMConversation conversation = getItem(position);
        Contact_normal contact = getContact(conversation.conversationId());

        holder.name.setText(nameOf(conversation, contact));
        // Set to empty for non-friends and for null values, so a recycled row never keeps the
        // previous company.
        holder.company.setText(contact == null ? "" : nullToEmpty(contact.getUC_COMPANY()));
        String head = contact == null ? null : contact.getTR_HEADIMGURL();
        if (TextUtils.isEmpty(head)) {
            // 复用的行不能留着别人的头像
            holder.avatar.setImageResource(R.drawable.ph_icon);
        } else {
            ImageLoaderUtil.getInstance().loadImage(head, holder.avatar);
        }

        int unread = conversation.getUnreadMsgCount();
        if (unread > 0) {
            // Example: 5 unread shows 5 and 150 shows 99+, while zero hides the badge.
            holder.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            holder.unread.setVisibility(View.VISIBLE);
        } else {
            holder.unread.setVisibility(View.GONE);
        }

        EMMessage last = conversation.getLastMessage();
        if (last == null) {
            holder.message.setText("");
            holder.time.setText("");
        } else {
            // When the helper returns null, the row falls back to the message's own text, so a
            // helper may supply text for only some messages.
            String text = cvsListHelper == null ? null : cvsListHelper.onSetItemSecondaryText(last);
            holder.message.setText(text != null ? text : textOf(last));
            holder.time.setText(formatTime(last.getMsgTime()));
        }

        // Zero doubles as not set, so a value of 0 leaves the colour or size from the row layout.
        if (primaryColor != 0) {
            holder.name.setTextColor(primaryColor);
        }
        if (secondaryColor != 0) {
            holder.message.setTextColor(secondaryColor);
        }
        if (timeColor != 0) {
            holder.time.setTextColor(timeColor);
        }
        if (primarySize != 0) {
            // Sizes are applied as raw pixels through COMPLEX_UNIT_PX.
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, primarySize);
        }
        if (secondarySize != 0) {
            holder.message.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondarySize);
        }
        if (timeSize != 0) {
            holder.time.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize);
        }
        return convertView;
    }

    /** 好友的名字；不是好友（或没有名字）时用会话 id。 */
    private static String nameOf(EMConversation conversation, Contact_normal contact) {
        if (contact != null && !TextUtils.isEmpty(contact.getTR_NAME())) {
            return contact.getTR_NAME();
        }
        return conversation.conversationId();
    }

    private static String textOf(EMMessage message) {
        EMMessageBody body = message.getBody();
        // Any body that is not a text body gives an empty second line, unless the helper supplied
        // text.
        return body instanceof EMTextMessageBody ? nullToEmpty(((EMTextMessageBody) body).getMessage()) : "";
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /** 今天的只显示时分，今年的显示月日时分，更早的显示年月日。 */
    static String formatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        // Year is compared first because DAY_OF_YEAR repeats every year. Example: now on day 40
        // and a message on day 40 of last year yields yyyy-MM-dd, not HH:mm.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        // A new SimpleDateFormat is made per call, using the device's default locale and time
        // zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** 按当前条件从调用方的会话表里重新挑出要显示的会话。 */
    private void applyQuery() {
        shown.clear();
        // The query is trimmed and lower-cased once per rebuild, so a blank query such as two
        // spaces keeps every conversation.
        String q = query == null ? "" : query.toString().trim().toLowerCase(Locale.getDefault());
        for (EMConversation conversation : conversations) {
            if (q.isEmpty() || matches(conversation, q)) {
                shown.add(conversation);
            }
        }
    }

    private boolean matches(EMConversation conversation, String q) {
        String id = conversation.conversationId();
        // Case-insensitive substring match on the id first; example: query ab matches id xABy.
        // Only when the id does not match is the friend's TR_NAME tried.
        if (id != null && id.toLowerCase(Locale.getDefault()).contains(q)) {
            return true;
        }
        Contact_normal contact = getContact(id);
        return contact != null && contact.getTR_NAME() != null
                && contact.getTR_NAME().toLowerCase(Locale.getDefault()).contains(q);
    }

    /**
     * 筛选条件在主线程上生效（publishResults），会话表只在主线程上读，
     * 不在 Filter 的后台线程里碰调用方的表。
     */
    private class ConversationFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Only the text is passed on; null becomes an empty string, which brings back every
            // conversation.
            results.values = constraint == null ? "" : constraint.toString();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // This calls the class's own notifyDataSetChanged, so applyQuery rebuilds shown with
            // the new query before the list redraws.
            query = (CharSequence) results.values;
            notifyDataSetChanged();
        }
    }

    private static class ViewHolder {
        final CircularImage avatar;
        final TextView unread;
        final TextView name;
        final TextView company;
        final TextView time;
        final TextView message;

        ViewHolder(View view) {
            avatar = (CircularImage) view.findViewById(R.id.msgrow_avatar);
            unread = (TextView) view.findViewById(R.id.msgrow_unread);
            name = (TextView) view.findViewById(R.id.msgrow_name);
            company = (TextView) view.findViewById(R.id.msgrow_company);
            time = (TextView) view.findViewById(R.id.msgrow_time);
            message = (TextView) view.findViewById(R.id.msgrow_message);
        }
    }
}
