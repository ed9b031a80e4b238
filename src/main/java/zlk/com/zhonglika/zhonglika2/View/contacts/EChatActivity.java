/*
 * Shows a one-to-one chat with a single friend through the Hyphenate chat client and sends text
 * messages to that friend. onCreate loads a snapshot of the stored conversation into messages,
 * which MessageAdapter renders. send hands each outgoing message to the chat manager and appends
 * it to the same list. userId both addresses the conversation and decides, in isMine, which side
 * of the row a message is drawn on. This class registers no listener, so messages received while
 * the screen is open are not added to the list.
 */
package zlk.com.zhonglika.zhonglika2.View.contacts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 * 单聊界面：标题是好友的名字，列表是和他的会话（他的消息在左，我的在右），底部输入框和“发送”。
 * Extras (from DetailForMokuaiActivity, ClienteleAddressActivity, CompanyAddressActivity):
 * "userId" the friend's chat user name, "chatType" the friend's name (despite the key),
 * "other_img" the friend's head, "Me_name" my name, "Me_Url" my head.
 */
public class EChatActivity extends BaseActivity {

    /**
     * The friend's chat user name. When it is null or empty nothing is loaded and send refuses, so
     * the list stays empty and isMine is never reached with it unset.
     */
    private String userId;
    private String otherImg;
    private String meUrl;

    private ListView lvMessages;
    private EditText edInput;
    /**
     * A local copy of the conversation plus the messages sent from here; the adapter reads only
     * this list.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_echat);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra("userId");
        String name = getIntent().getStringExtra("chatType");
        otherImg = getIntent().getStringExtra("other_img");
        meUrl = getIntent().getStringExtra("Me_Url");

        ((TextView) findViewById(R.id.echat_title)).setText(TextUtils.isEmpty(name) ? userId : name);
        lvMessages = (ListView) findViewById(R.id.echat_list);
        edInput = (EditText) findViewById(R.id.echat_input);

        // The conversation so far; there is none before the first message.
        EMConversation conversation = TextUtils.isEmpty(userId) ? null
                : EMClient.getInstance().chatManager().getConversation(userId);
        if (conversation != null) {
            // Copies what getAllMessages returns at this moment; the list does not follow later
            // changes to the conversation.
            messages.addAll(conversation.getAllMessages());
        }
        adapter = new MessageAdapter();
        lvMessages.setAdapter(adapter);
        // Opens at the newest message, and does nothing for an empty conversation.
        scrollToLast();

        findViewById(R.id.echat_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.echat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    /** Sends the typed text to the friend, shows it at the end of the list and clears the field. */
    private void send() {
        String content = edInput.getText().toString();
        // Whitespace-only input is refused, but the text that is sent keeps its surrounding
        // spaces.
        if (TextUtils.isEmpty(content.trim())) {
            showToast("请输入内容");
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            showToast("找不到聊天对象");
            return;
        }
        // The message joins the local list right after sendMessage is called, without waiting for
        // delivery, so it shows whatever the sending outcome.
        EMMessage message = EMMessage.createTxtSendMessage(content, userId);
        EMClient.getInstance().chatManager().sendMessage(message);
        messages.add(message);
        adapter.notifyDataSetChanged();
        // Refused input returns before this point, so only text that was handed to sendMessage is
        // cleared.
        edInput.setText("");
        scrollToLast();
    }

    private void scrollToLast() {
        if (!messages.isEmpty()) {
            // Selecting the last index scrolls the list to the newest message; with 12 messages,
            // index 11 is selected.
            lvMessages.setSelection(messages.size() - 1);
        }
    }

    /** A message is the friend's when he sent it; everything else in the conversation is mine. */
    private boolean isMine(EMMessage message) {
        // equals is called on userId rather than on the sender, so a message with a null sender
        // counts as mine.
        return !userId.equals(message.getFrom());
    }

    private static String textOf(EMMessage message) {
        EMMessageBody body = message.getBody();
        // Non-text bodies, such as images, show as an empty bubble.
        return body instanceof EMTextMessageBody ? ((EMTextMessageBody) body).getMessage() : "";
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row is inflated once and its holder is stored in the tag; recycled rows reuse
            // both.
            if (convertView == null) {
                convertView = LayoutInflater.from(EChatActivity.this)
                        .inflate(R.layout.item_chat_message, parent, false);
                convertView.setTag(new ViewHolder(convertView));
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            EMMessage message = messages.get(position);
            // Both halves are set every time, because a recycled row may still show the other side
            // from its last message.
            if (isMine(message)) {
                holder.mine.setVisibility(View.VISIBLE);
                holder.other.setVisibility(View.GONE);
                holder.mineText.setText(textOf(message));
                // The head images come from the URLs passed in the extras, the same one for every
                // row on a side.
                ImageLoaderUtil.getInstance().loadImage(meUrl, holder.mineHead);
            } else {
                holder.other.setVisibility(View.VISIBLE);
                holder.mine.setVisibility(View.GONE);
                holder.otherText.setText(textOf(message));
                ImageLoaderUtil.getInstance().loadImage(otherImg, holder.otherHead);
            }
            return convertView;
        }
    }

    /**
     * Holds the two mirrored halves of a message row, each with its head and text, found once per
     * inflated row.
     */
    private static class ViewHolder {
        private final View other;
        private final CircularImage otherHead;
        private final TextView otherText;
        private final View mine;
        private final CircularImage mineHead;
        private final TextView mineText;

        ViewHolder(View view) {
            other = view.findViewById(R.id.chatmsg_other);
            otherHead = (CircularImage) view.findViewById(R.id.chatmsg_other_head);
            otherText = (TextView) view.findViewById(R.id.chatmsg_other_text);
            mine = view.findViewById(R.id.chatmsg_mine);
            mineHead = (CircularImage) view.findViewById(R.id.chatmsg_mine_head);
            mineText = (TextView) view.findViewById(R.id.chatmsg_mine_text);
        }
    }
}
