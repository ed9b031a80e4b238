/*
 * Wires nine entry rows to one click handler that switches on the view id, and shows the stored
 * name and avatar on view creation and again on every resume. Most entries just start an activity.
 * The member entry adds a fixed type and title, and the reset entry passes the stored phone.
 * Logout first shows a confirmation dialog, and only its logout button calls logout, which signs
 * out of chat, clears the stored credentials and moves to the login screen.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.AboutUsActivity;
import zlk.com.zhonglika.zhonglika2.View.ForgetActivity;
import zlk.com.zhonglika.zhonglika2.View.LoginActivity;
import zlk.com.zhonglika.zhonglika2.View.MyJourneyActivity;
import zlk.com.zhonglika.zhonglika2.View.ShenQingActivity;
import zlk.com.zhonglika.zhonglika2.View.ShouCangActivity;
import zlk.com.zhonglika.zhonglika2.View.ZhishiShoucangActivity;
import zlk.com.zhonglika.zhonglika2.View.mymember.MyMemberActivity;
import zlk.com.zhonglika.zhonglika2.View.mymember.MyMemberUnderlingActivity;
import zlk.com.zhonglika.zhonglika2.base.BaseFragment;
import zlk.com.zhonglika.zhonglika2.utils.ActivityCollector;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 * 我的（NavigationTwoActivity 的第 5 页）：登录时存下的头像和名字，
 * 我的收藏、知识收藏、我的申请、我的行程、我的会员、我的下属、关于我们、重置密码几个入口，和退出登录。
 * 退出登录和 MineFragmentForZSy 一样：先确认，退出聊天账号、清掉存的密码和 id，
 * 打开登录页，再关掉所有界面。
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    /** 我的会员（MyMemberActivity）查的权限类型和标题 */
    static final String MEMBER_TYPE = "1";
    /**
     * Sent as the type_name extra alongside MEMBER_TYPE in the member branch of onClick.
     */
    static final String MEMBER_TYPE_NAME = "我的会员";

    /**
     * Null until onViewCreated runs; onResume uses head being set as the sign that both views
     * exist.
     */
    private ImageView head;
    private TextView name;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine_main;
    }

    @Override
    protected void initAll() {
        // 视图在 onViewCreated 里接上（这个类没有生成的注入器）。
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        head = (ImageView) view.findViewById(R.id.minetab_head);
        name = (TextView) view.findViewById(R.id.minetab_name);
        // Every id here has to exist in the layout, since a null from findViewById would throw on
        // setOnClickListener, and each needs a matching case in onClick to do anything.
        int[] entries = {R.id.minetab_shoucang, R.id.minetab_zhishi, R.id.minetab_shenqing, R.id.minetab_journey,
                R.id.minetab_member, R.id.minetab_underling, R.id.minetab_about, R.id.minetab_forget, R.id.minetab_logout};
        for (int id : entries) {
            view.findViewById(id).setOnClickListener(this);
        }
        showUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 头像、名字可能在别处改过
        if (head != null) {
            showUser();
        }
    }

    private void showUser() {
        // Name and avatar are read fresh through getSharedToolInstance on every call, so changes
        // saved elsewhere appear on the next resume.
        name.setText(getSharedToolInstance().readName());
        String url = getSharedToolInstance().readUerHeadImage();
        // An empty or missing stored URL shows the placeholder icon instead of asking the image
        // loader to load nothing.
        if (TextUtils.isEmpty(url)) {
            head.setImageResource(R.drawable.ph_icon);
        } else {
            ImageLoaderUtil.getInstance().loadImage(url, head);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the member and reset branches need extras, so these two share this Intent variable
        // while the others build theirs inline.
        Intent intent;
        switch (v.getId()) {
            case R.id.minetab_shoucang:
                startActivity(new Intent(getActivity(), ShouCangActivity.class));
                break;
            case R.id.minetab_zhishi:
                startActivity(new Intent(getActivity(), ZhishiShoucangActivity.class));
                break;
            case R.id.minetab_shenqing:
                startActivity(new Intent(getActivity(), ShenQingActivity.class));
                break;
            case R.id.minetab_journey:
                startActivity(new Intent(getActivity(), MyJourneyActivity.class));
                break;
            case R.id.minetab_member:
                intent = new Intent(getActivity(), MyMemberActivity.class);
                intent.putExtra("type", MEMBER_TYPE);
                intent.putExtra("type_name", MEMBER_TYPE_NAME);
                startActivity(intent);
                break;
            case R.id.minetab_underling:
                startActivity(new Intent(getActivity(), MyMemberUnderlingActivity.class));
                break;
            case R.id.minetab_about:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.minetab_forget:
                intent = new Intent(getActivity(), ForgetActivity.class);
                // The reset screen receives the stored phone number under the key PHONE.
                intent.putExtra("PHONE", getSharedToolInstance().readPhone());
                startActivity(intent);
                break;
            case R.id.minetab_logout:
                createLogoutDialog();
                break;
            // Any id not listed is ignored.
            default:
                break;
        }
    }

    /** 退出登录前确认（和 MineFragmentForZSy 同一个对话框） */
    private void createLogoutDialog() {
        // A new dialog is built on every tap, and both buttons dismiss it before doing anything
        // else.
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_zsylogout);
        dialog.show();
        Button cancel = (Button) dialog.findViewById(R.id.button_cancel);
        Button logout = (Button) dialog.findViewById(R.id.button_logout);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                logout();
            }
        });
    }

    /**
     * 退出聊天账号，清掉存的密码和 id（下次启动不再自动登录），打开登录页，关掉已打开的界面。
     * 登录页这时还没建好、没登记，所以 finishAll 不会关掉它。
     */
    private void logout() {
        // The chat sign-out is asynchronous, and its result is only logged. The rest of this
        // method runs without waiting for it, so a failed chat logout still signs the user out
        // locally.
        EMClient.getInstance().logout(false, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.i("Text", "chat logout ok");
            }

            @Override
            public void onError(int code, String message) {
                Log.i("Text", "chat logout failed: " + code + " " + message);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // Password and id are overwritten with empty strings rather than removed from storage.
        getSharedToolInstance().savePassword("");
        getSharedToolInstance().saveId("");
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // The login screen receives an empty pwd extra.
        intent.putExtra("pwd", "");
        startActivity(intent);
        ActivityCollector.finishAll();
    }
}
