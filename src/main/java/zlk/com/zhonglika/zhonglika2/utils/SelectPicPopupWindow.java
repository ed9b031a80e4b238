package zlk.com.zhonglika.zhonglika2.utils;

import android.widget.PopupWindow;

/**
 * 选择图片的弹窗；行程界面只声明了这个类型的字段
 */
public class SelectPicPopupWindow extends PopupWindow {
}
