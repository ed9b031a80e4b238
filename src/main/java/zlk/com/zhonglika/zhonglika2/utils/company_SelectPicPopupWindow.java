/*
 * Builds a full-screen popup from a contact-action layout whose four buttons all report to one
 * caller-supplied listener, while a tap on the surrounding root closes it. The caller must tell
 * the buttons apart by view id and dismiss the window itself, because nothing here dismisses on a
 * button tap.
 */
package zlk.com.zhonglika.zhonglika2.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import zlk.com.zhonglika.zhonglika2.R;

/**
 * 通讯录联系人的联系方式菜单（ClienteleAddressActivity / CompanyAddressActivity）：
 * “发起聊天”(R.id.btn_chat)、“拨打电话”(R.id.btn_photo)、“发送短信”(R.id.btn_zhaoshang_message)、
 * “取消”(R.id.btn_cancel)，四个按钮都交给调用方传入的监听器（调用方按 id 分派并 dismiss）；
 * 点在菜单外的暗色区域关闭。调用方用 showAtLocation(view, Gravity.BOTTOM | CENTER_HORIZONTAL, 0, 0) 显示。
 */
public class company_SelectPicPopupWindow extends PopupWindow {

    public company_SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        // Inflated with no parent, so the layout's root attributes are not applied against any
        // container; the window's own width and height below decide its size.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_company_contact, null);
        setContentView(view);
        // Full-screen width and height let the dimmed root cover the whole screen, so taps outside
        // the card land on the root and close the menu.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set so outside touches and the back key can close the window;
        // it is fully transparent, so the layout's own colors show.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Each id must exist in the layout, because the result of findViewById is used without a
        // null check.
        int[] buttons = {R.id.btn_chat, R.id.btn_photo, R.id.btn_zhaoshang_message, R.id.btn_cancel};
        for (int id : buttons) {
            view.findViewById(id).setOnClickListener(itemsOnClick);
        }
        view.findViewById(R.id.companypop_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
