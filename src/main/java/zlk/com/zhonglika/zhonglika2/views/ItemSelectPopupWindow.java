/*
 * Inflates a full-screen menu and wires one shared close listener to the dimmed root and the close
 * button. Each of four entries is routed through bindEntry, which starts its target screen and
 * then closes the menu. The context passed to the constructor is kept for those starts, so the
 * window holds it for as long as the menu lives.
 */
package zlk.com.zhonglika.zhonglika2.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.PlayZlKaActivity;
import zlk.com.zhonglika.zhonglika2.View.RemenActivity;
import zlk.com.zhonglika.zhonglika2.View.VideoActivity;
import zlk.com.zhonglika.zhonglika2.View.XueXitaiActivity;

/**
 * 首页（HomePageFragment1）右上角 iv_more 打开的“更多栏目”菜单：顶部一张卡片，列出首页上没有别的入口的栏目，
 * 点一项打开对应页面并关闭菜单；点卡片外的暗处、“关闭”或返回键也关闭。
 * <ul>
 * <li>学习台 → XueXitaiActivity（标题“知识”：在线视频、学习文章、案例、专题、考察报告的宫格）</li>
 * <li>在线视频 → VideoActivity（在线视频，按栏目分页）</li>
 * <li>热门 → RemenActivity（企业推荐列表）</li>
 * <li>玩转中力咖 → PlayZlKaActivity（玩转中力咖指南文章）</li>
 * </ul>
 * 四个页面都不读 Intent 的附加数据。调用方用 showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0) 显示。
 */
public class ItemSelectPopupWindow extends PopupWindow {

    /**
     * Kept from the constructor because entries start activities only when tapped, long after
     * construction.
     */
    private final Context context;

    public ItemSelectPopupWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_item_select, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // One listener instance serves both the root and the close button, since both only
        // dismiss.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        view.findViewById(R.id.popsel_root).setOnClickListener(close);
        view.findViewById(R.id.popsel_close).setOnClickListener(close);
        bindEntry(view, R.id.popsel_xuexitai, XueXitaiActivity.class);
        bindEntry(view, R.id.popsel_video, VideoActivity.class);
        bindEntry(view, R.id.popsel_remen, RemenActivity.class);
        bindEntry(view, R.id.popsel_playzlka, PlayZlKaActivity.class);
    }

    /**
     * Binds one entry id to one target screen; the id must exist in the layout, because
     * findViewById's result is used without a check.
     */
    private void bindEntry(View root, int id, final Class<? extends Activity> target) {
        root.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, target);
                // Starting an activity from a context that is not an Activity, such as the
                // application context, requires FLAG_ACTIVITY_NEW_TASK; an Activity keeps the new
                // screen in its own task.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                // Dismissed only after startActivity has been called, so the menu is already gone
                // when the user comes back.
                dismiss();
            }
        });
    }
}
