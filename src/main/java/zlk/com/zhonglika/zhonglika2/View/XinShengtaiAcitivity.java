/*
 * Shows a list of activities loaded from a SOAP web service, titled with the "name" intent extra.
 * onCreate sets up row-click navigation, shows a dialog and calls getServerData. That method's
 * callback replaces list_st with the parsed JSON and then creates or refreshes MyAdapter.
 * MyAdapter reads list_st from the activity on every call, so a replaced list appears after
 * notifyDataSetChanged. Tapping a row's apply or favourite icon calls applyOrshoucang, which calls
 * getServerData again on success so the icons come from fresh server data.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.SidonghuiBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

public class XinShengtaiAcitivity extends BaseActivity {

    @InjectView(R.id.tetle_back)
    ImageView tetleBack;
    @InjectView(R.id.tetle_text)
    TextView tetleText;
    @InjectView(R.id.lv_list)
    ListView lvList;
    /**
     * Stays null until the first response has been handled; getServerData uses that null to decide
     * between attaching a new adapter and notifying the existing one.
     */
    private MyAdapter adapter;
    /**
     * Each successful parse in getServerData replaces this list rather than filling it in place.
     * It starts empty, so getCount returns 0 until data arrives.
     */
    private List<SidonghuiBean> list_st;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_xinshengtai);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getServerData reads the same "name" extra again to choose which NT_ID to request.
        tetleText.setText(getIntent().getStringExtra("name"));
        list_st = new ArrayList<SidonghuiBean>();

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(XinShengtaiAcitivity.this, DetailActivity.class);
                // The row position indexes list_st, the list the adapter is showing, so the item's
                // id, title and cover image are the ones passed to DetailActivity as AC_ATY_ID,
                // name and imgUrl.
                intent.putExtra("AC_ATY_ID", list_st.get(position).getATY_ID());
                intent.putExtra("name", list_st.get(position).getATY_TITLE());
                intent.putExtra("imgUrl", list_st.get(position).getATY_COVER_IMAGE());
                startActivity(intent);
            }
        });
        // This dialog is dismissed by closeDialog at the start of the request callback, whatever
        // the result.
        showDialog();
        getServerData();
    }

    /**
     * 获取服务器数据
     */
    private void getServerData() {
        // WebServiceUtils keeps the URL and namespace in static fields, and
        // XueXitaiActivity.getBanner sets the URL to a different value, so both fields are set
        // again before each call.
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        String name=getIntent().getStringExtra("name");
        // The screen name picks the NT_ID value. For example, "考察报告", which XueXitaiActivity
        // passes from its fifth grid cell, sends NT_ID "16". A name matching neither case sends no
        // NT_ID.
        switch (name){
            //新生态
            case "新生代":
                map.put("NT_ID", "11");
                break;
            //考察报告
            case "考察报告":
                map.put("NT_ID","16");
                break;
        }
        map.put("Types", "0");
        // UNION_ID is the id stored through the shared tool, so results follow the current user.
        map.put("UNION_ID", getSharedToolInstance().readId());
        WebServiceUtils.CallWebService(UrlTools.GETACTIVITYS, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                closeDialog();
                if (null != result) {
                    // The response holds a property named after the method plus "Result". Its
                    // property 0 is a JSON array whose first object carries the "result" code, and
                    // its property 1 is the data JSON.
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETACTIVITYS + "Result");
                    if (null != resultObject) {
                        String resultJson = resultObject.getProperty(0).toString();
                        String dataJson = resultObject.getProperty(1).toString();
                        try {
                            JSONArray jsonArray = new JSONArray(resultJson);
                            String code = jsonArray.getJSONObject(0).getString("result");
                            // Only RESULT_1 replaces list_st. RESULT2 and RESULT8 show a toast and
                            // keep the previous list, and any other code leaves the list unchanged
                            // with no message.
                            if (code.equals(UrlTools.RESULT_1)) {
                                Gson gson = new Gson();
                                list_st = gson.fromJson(dataJson, new TypeToken<List<SidonghuiBean>>() {
                                }.getType());
                            } else if (code.equals(UrlTools.RESULT2)) {
                                showToast("网络异常");
                            } else if (code.equals(UrlTools.RESULT8)) {
                                showToast("没有数据");
                            }
                            // This step runs for every code, so the list view gets its adapter
                            // even when the first response has no data.
                            if (adapter == null) {
                                adapter = new MyAdapter();
                                lvList.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            // If the status JSON is malformed, the exception is only printed, and
                            // list_st and the adapter stay as they were.
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                }
            }
        });
    }

    @OnClick(R.id.tetle_back)
    public void onClick() {
        finish();
    }

    /**
     * Serves list_st to the list view. Each row is inflated from item_baogao once, and its child
     * views are cached in a ViewHolder stored as the view's tag.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list_st.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled convertView already has its ViewHolder, so inflating and view lookups
            // happen only for new rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(XinShengtaiAcitivity.this).inflate(R.layout.item_baogao, null);
                convertView.setTag(new ViewHolder(convertView));
            }
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            initializeViews(position, viewHolder);
            return convertView;
        }

        /**
         * 初始化数据
         */
        private void initializeViews(final int position, ViewHolder holder) {
            // Every view, icon and listener is set again on each bind because recycled rows still
            // carry the previous row's state. For example, tvNum is cleared to "" when the count
            // is "0".
            holder.tvTag.setText(list_st.get(position).getATY_TITLE());
            holder.tvContent.setText(list_st.get(position).getATY_ABSTRACT());
            holder.tvAddress.setText("地点：" + list_st.get(position).getATY_ADDRESS());
            holder.tvApplytime.setText("申请时间：" + list_st.get(position).getATY_SIGN_BEGIN_DATE() + " To " + list_st.get(position).getATY_SIGN_END_DATE());
            holder.tvTime.setText("活动时间：" + list_st.get(position).getATY_START_DATE() + " To " + list_st.get(position).getATY_END_DATE());
            ImageLoaderUtil.getInstance().loadImage(list_st.get(position).getATY_COVER_IMAGE(), holder.ivImage);
            // A flag equal to "1" selects the "done" icon, and any other value selects the
            // alternate icon; the favourite flag below follows the same rule.
            if (list_st.get(position).getCheckshenqing().equals("1")) {
                holder.ivEdit.setImageResource(R.mipmap.shenqing1);
            } else {
                holder.ivEdit.setImageResource(R.mipmap.shenqing2);
            }
            if (list_st.get(position).getCheckshoucang().equals("1")) {
                holder.ivZan.setImageResource(R.mipmap.shouchang1);
            } else {
                holder.ivZan.setImageResource(R.mipmap.shoucang2);
            }
            // Any count other than "0" shows the people1 icon with the count as text; "0" shows
            // people2 with no text.
            if (!list_st.get(position).getShenqingzongshu().equals("0")) {
                holder.ivPerson.setImageResource(R.mipmap.people1);
                holder.tvNum.setText(list_st.get(position).getShenqingzongshu());
            } else {
                holder.ivPerson.setImageResource(R.mipmap.people2);
                holder.tvNum.setText("");
            }
            //申请
            holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list_st.get(position).getCheckshenqing().equals("1")) {
                        showToast("已申请，无需重复申请");
                        return;
                    }
                    applyOrshoucang(position, "1");
                }
            });
            //收藏
            holder.ivZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list_st.get(position).getCheckshoucang().equals("1")) {
                        showToast("已收藏，无需重复收藏");
                        return;
                    }
                    applyOrshoucang(position, "2");
                }
            });
        }

        /**
         * Holds the row's child views, looked up once in the constructor and reused on every bind.
         */
        protected class ViewHolder {
            private TextView tvTag;
            private TextView tvContent;
            private ImageView ivImage;
            private TextView tvAddress;
            private TextView tvApplytime;
            private ImageView ivEdit;
            private TextView tvTime;
            private TextView tvNum;
            private ImageView ivZan;
            private ImageView ivPerson;

            public ViewHolder(View view) {
                this.tvTag = (TextView) view.findViewById(R.id.tv_tag);
                this.tvContent = (TextView) view.findViewById(R.id.tv_content);
                this.ivImage = (ImageView) view.findViewById(R.id.iv_image);
                this.tvAddress = (TextView) view.findViewById(R.id.tv_address);
                this.tvApplytime = (TextView) view.findViewById(R.id.tv_applytime);
                this.tvNum = (TextView) view.findViewById(R.id.tv_num);
                this.tvTime = (TextView) view.findViewById(R.id.tv_time);
                this.ivEdit = (ImageView) view.findViewById(R.id.iv_edit);
                this.ivZan = (ImageView) view.findViewById(R.id.iv_zan);
                this.ivPerson = (ImageView) view.findViewById(R.id.iv_person);

            }
        }
    }

    /**
     * 申请或收藏活动（actType: "1" 申请, "2" 收藏）
     */
    private void applyOrshoucang(final int position, final String actType) {
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        // The request names the target by the row's ATY_ID, with the fixed ObjectType
        // "APP_ativity", the action type and the user's UNION_ID.
        map.put("ObjectID", list_st.get(position).getATY_ID());
        map.put("ObjectType", "APP_ativity");
        map.put("actType", actType);
        map.put("UNION_ID", getSharedToolInstance().readId());
        WebServiceUtils.CallWebService(UrlTools.ADDACTION, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                closeDialog();
                if (null != result) {
                    // The response has the same two-property shape that getServerData parses,
                    // looked up under ADDACTION plus "Result".
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.ADDACTION + "Result");
                    if (null != resultObject) {
                        String resultJson = resultObject.getProperty(0).toString();
                        String dataJson = resultObject.getProperty(1).toString();
                        try {
                            JSONArray jsonArray = new JSONArray(resultJson);
                            String code = jsonArray.getJSONObject(0).getString("result");
                            if (code.equals(UrlTools.RESULT_1)) {
                                // The success toast is chosen by actType: "1" shows the apply
                                // message, and any other value shows the favourite message.
                                if (actType.equals("1")) {
                                    showToast("申请成功");
                                } else {
                                    showToast("收藏成功");
                                }
                                // Reloads the whole list so the row's flags, and with them its
                                // icons and duplicate-tap checks, reflect the server after the
                                // change.
                                getServerData();
                            } else if (code.equals(UrlTools.RESULT2)) {
                                showToast("网络异常");
                            } else if (code.equals(UrlTools.RESULT8)) {
                                showToast("没有数据");
                            }
                        } catch (JSONException e) {
                            // A malformed status array is only printed: no toast appears and the
                            // list is not refreshed.
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                }
            }
        });
    }

}
