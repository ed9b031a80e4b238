/*
 * Collects the chat conversations that have a last message, newest first, into one list that is
 * never replaced. The same list is handed to the conversation list view. initAll fills the list
 * once. onViewCreated wires the list, the three entry buttons and the search box. Each onResume
 * refills the list and calls init on the view again. Tapping a row marks that conversation read
 * and starts the chat screen. The partner's name and avatar are looked up through the adapter's
 * friend list, and the user's own name and avatar are read through getSharedToolInstance.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.contacts.AddFriendActivity;
import zlk.com.zhonglika.zhonglika2.View.contacts.ClienteleAddressActivity;
import zlk.com.zhonglika.zhonglika2.View.contacts.CompanyAddressActivity;
import zlk.com.zhonglika.zhonglika2.View.contacts.EChatActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Contact_normal;
import zlk.com.zhonglika.zhonglika2.base.BaseFragment;
import zlk.com.zhonglika.zhonglika2.huanxin.EaseConversationList;
import zlk.com.zhonglika.zhonglika2.huanxin.EaseConversationssAdapter;

/**
 * 消息中心（NavigationTwoActivity 的第 4 页）：和好友的会话，最近的在上。
 * 列表是 huanxin.EaseConversationList，它自己取好友列表（GETMYCONTACTSLIST）来给会话配名字和头像，
 * 好友列表回来之前列表是空的。点一个会话进 EChatActivity 和他聊；回到这一页时重新读会话。
 * 上面还有客户通讯录、部门通讯录、添加好友三个入口和按名字筛选会话的搜索框。
 */
public class EaseListFragment1 extends BaseFragment {

    /** 交给 EaseConversationList 的会话表；每次刷新都改这一张（适配器按引用拿着它）。 */
    private final List<EMConversation> conversations = new ArrayList<>();
    /**
     * Stays null until onViewCreated looks it up, and onResume tests it to skip the refresh while
     * the view is not wired.
     */
    private EaseConversationList conversationList;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_message_center;
    }

    @Override
    protected void initAll() {
        // 视图在 onViewCreated 里接上（这个类没有生成的注入器）；这里先读出会话。
        loadConversations();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        conversationList = (EaseConversationList) view.findViewById(R.id.msgc_list);
        // An AdapterView shows its empty view both while the adapter is null and while it has no
        // rows, so this also covers the time before the friend list arrives.
        conversationList.setEmptyView(view.findViewById(R.id.msgc_empty));
        conversationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // Positions count visible rows, and under a search filter these are only part of
                // the conversations field, so the field is not indexed directly here.
                openChat(conversationList.getItem(position));
            }
        });

        view.findViewById(R.id.msgc_clientele).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ClienteleAddressActivity.class));
            }
        });
        view.findViewById(R.id.msgc_company).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CompanyAddressActivity.class));
            }
        });
        view.findViewById(R.id.msgc_addfriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AddFriendActivity.class));
            }
        });

        EditText search = (EditText) view.findViewById(R.id.msgc_search);
        // Only afterTextChanged does work, and it passes the whole box content each time, so the
        // filter follows the full text rather than the last edit.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 好友列表回来之前还没有适配器，也就没有可筛的
                if (conversationList.getAdapter() != null) {
                    conversationList.filter(s.toString());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 聊天回来后最后一条消息、未读数、好友都可能变了：重取好友列表，回来后建适配器
        if (conversationList != null) {
            // Refilled before init so init receives the new order and membership in the same list
            // instance.
            loadConversations();
            conversationList.init(conversations);
        }
    }

    /** 从聊天 SDK 读出有消息的会话，最后一条消息最新的排前面。 */
    private void loadConversations() {
        // Built in a temporary list so the shared list is only cleared once the new contents are
        // ready.
        List<EMConversation> all = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Dropping conversations without a last message is also what lets the comparator below
            // call getLastMessage without a null check.
            if (conversation.getLastMessage() != null) {
                all.add(conversation);
            }
        }
        Collections.sort(all, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                long ta = a.getLastMessage().getMsgTime();
                long tb = b.getLastMessage().getMsgTime();
                // Descending by time: for ta = 200 and tb = 100 the result is -1, so a sorts
                // before b, and equal times keep their order because Collections.sort is stable.
                return ta == tb ? 0 : (ta > tb ? -1 : 1);
            }
        });
        // Cleared and refilled rather than reassigned, because the field is final and is the
        // instance the list view was given.
        conversations.clear();
        conversations.addAll(all);
    }

    /**
     * 和这个会话的对方聊天：标了已读，带上 EChatActivity 要的 userId（对方账号）、chatType（对方名字）、
     * other_img（对方头像）、Me_name / Me_Url（自己的名字和头像）。
     */
    private void openChat(EMConversation conversation) {
        // Marked read before leaving, so the unread badge is already gone when onResume rebuilds
        // the list.
        conversation.markAllMessagesAsRead();
        String userId = conversation.conversationId();
        // A row can only be tapped once an adapter exists, so getAdapter is non-null here, and
        // getContact matches the id against each friend's UC_APPLY_TU_ID.
        Contact_normal friend = ((EaseConversationssAdapter) conversationList.getAdapter()).getContact(userId);
        // Example: with no friend for the id, or a friend with an empty TR_NAME, the chat title is
        // the raw id, and a missing avatar is sent as an empty string rather than null.
        String name = friend == null || TextUtils.isEmpty(friend.getTR_NAME()) ? userId : friend.getTR_NAME();
        String head = friend == null || friend.getTR_HEADIMGURL() == null ? "" : friend.getTR_HEADIMGURL();

        Intent intent = new Intent(getActivity(), EChatActivity.class);
        intent.putExtra("userId", userId);
        // The chat screen receives the partner's display name under the key chatType.
        intent.putExtra("chatType", name);
        intent.putExtra("other_img", head);
        intent.putExtra("Me_name", getSharedToolInstance().readName());
        intent.putExtra("Me_Url", getSharedToolInstance().readUerHeadImage());
        startActivity(intent);
    }
}
