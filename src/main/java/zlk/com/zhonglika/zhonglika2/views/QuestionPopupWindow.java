package zlk.com.zhonglika.zhonglika2.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.AskActivity;
import zlk.com.zhonglika.zhonglika2.adapter.ViewPagerAdpater;
import zlk.com.zhonglika.zhonglika2.fragment.ZlzxFragment1;

/**
 * 咖友会的提问菜单（问答页、搜索页右上角的问号）：“我要提问”打开 AskActivity，“取消”或点在卡片外面关闭。
 * 调用方用 showAtLocation(view, Gravity.CENTER, 0, 0) 显示。
 */
public class QuestionPopupWindow extends PopupWindow {

    /**
     * The question type of each page of the Q&A screens: ZlzxAcitivity and KayouhuiFragment put
     * ZlzxFragment1("3"), ("2"), ("1") on pages 0, 1 and 2.
     */
    private static final String[] PAGE_TYPE_IDS = {"3", "2", "1"};

    private final Context context;

    public QuestionPopupWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_question, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // The dimmed area around the card closes the menu; the card itself is clickable, so a tap
        // on it does not reach the root.
        view.findViewById(R.id.popq_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.popq_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.popq_ask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAsk(QuestionPopupWindow.this.context);
                dismiss();
            }
        });
    }

    /**
     * Opens AskActivity with the "typeID" of the question list the user is looking at, so that the
     * new question is published into that list.
     */
    private static void openAsk(Context context) {
        Intent intent = new Intent(context, AskActivity.class);
        intent.putExtra("typeID", currentTypeId(context));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The type of the question list shown in the context's window: the page of the pager that
     * holds the ZlzxFragment1 lists. Where there is none (the search screen), the first page's
     * type "3".
     */
    static String currentTypeId(Context context) {
        if (context instanceof Activity && ((Activity) context).getWindow() != null) {
            ViewPager pager = findQuestionPager(((Activity) context).getWindow().getDecorView());
            if (pager != null) {
                int page = pager.getCurrentItem();
                if (page >= 0 && page < PAGE_TYPE_IDS.length) {
                    return PAGE_TYPE_IDS[page];
                }
            }
        }
        return PAGE_TYPE_IDS[0];
    }

    private static ViewPager findQuestionPager(View view) {
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            PagerAdapter adapter = pager.getAdapter();
            if (adapter instanceof ViewPagerAdpater && pager.getCurrentItem() < adapter.getCount()
                    && ((ViewPagerAdpater) adapter).getItem(pager.getCurrentItem()) instanceof ZlzxFragment1) {
                return pager;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findQuestionPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
