package zlk.com.zhonglika.zhonglika2.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import zlk.com.zhonglika.zhonglika2.R;

/**
 * 咖友会的“咨询”弹窗（ZlzxAcitivity 标题栏右边的“咨询”）：“我要咨询”打开提问页 AskActivity，
 * “取消”或点在卡片外面关闭。调用方用 showAtLocation(view, Gravity.CENTER, 0, 0) 显示。
 */
public class AskPopupWindow extends PopupWindow {

    private final Context context;

    public AskPopupWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_ask, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        view.findViewById(R.id.popask_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.popask_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.popask_ask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same ask screen and question type as the question menu.
                QuestionPopupWindow.openAsk(AskPopupWindow.this.context);
                dismiss();
            }
        });
    }
}
