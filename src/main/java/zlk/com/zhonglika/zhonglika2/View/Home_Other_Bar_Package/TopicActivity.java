/*
 * Screen where the user writes a discussion topic: a title, a body, up to two tags picked from a
 * server-supplied grid and up to two typed-in tags. On creation it asks a SOAP web service for the
 * tag list, parses the two JSON strings in the reply and fills the GridView. Grid taps fill
 * data_name and the add button fills data_addTag; these lists drive the four tag TextViews, and
 * tapping a tag view removes its entry. Submit reads the fields and joins the non-empty tag texts
 * with commas into sb. If the title, body and tags are all non-empty, it posts them through a
 * second service call. Both calls first set WebServiceUtils' static URL and namespace.
 */
package zlk.com.zhonglika.zhonglika2.View.Home_Other_Bar_Package;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.TopicData_Tag;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.TopicAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

/**
 * Acts as the click listener for its own views; onClick dispatches on the clicked view id.
 */
public class TopicActivity extends BaseActivity implements View.OnClickListener {


    private ImageView tetle_back;
    private TextView topic_submit;//提交
    private TextView title_text;
    private TextView topic_tag;//第一个标签
    private TextView topic_tag1;//第二个标签
    private TextView topic_tag3;//手动输入的标签
    private TextView topic_tag4;//手动输入的标签2
    /**
     * Shows the server tags; an item position indexes straight into list_TopicData_Tag.
     */
    private GridView gridviews;
    private TextView topic_add__tv; //添加标签按钮

    private EditText topic_tetle_et;//讨论主题
    private EditText topic_content_et;//讨论内容
    /**
     * title and contents are captured in onClick at submit time and read by getVideo_TopicSubmit
     * when it builds the request map.
     */
    private String title;
    private String contents;

    private EditText topic_add_tag_et;//一步输入的标签
    /**
     * Raw text of the tag input at submit time, sent as the "tag" parameter apart from the joined
     * tag string in sb.
     */
    private String addtag;

    //标签集合
    private List<String> data_name, data_addTag;
    /**
     * Request parameters, rebuilt on each submit.
     */
    private HashMap<String, String> map;
    //返回的标签的集合
    private static List<TopicData_Tag> list_TopicData_Tag;
    private TopicAdapter adapter;

    //多个标签的拼凑
    StringBuffer sb;

    /**
     * Supplies the activity_topic layout, whose view ids init() looks up.
     */
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_topic);
    }

    /**
     * Loading dialog shown at the start of each service call and closed first thing in its
     * callback.
     */
    public LoadingDialogUitl mDialogUitl;
    private SharedPreferencesTool sharedPreferencesTool;
    /**
     * Holds the reply strings of the latest call: index 0 is a JSON array with the status object,
     * index 1 a JSON array with the payload.
     */
    private List<String> resultList = new ArrayList<>();
    private CustomToast customToast;

    /**
     * The dialog, preferences and toast helpers are built before getVideo_TopicData, which uses
     * them right away. Both tag lists exist before init registers the listeners that add to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogUitl = new LoadingDialogUitl(this);
        sharedPreferencesTool = new SharedPreferencesTool(TopicActivity.this);
        customToast = new CustomToast(this);
        data_name = new ArrayList<>();
        data_addTag = new ArrayList<>();
        getVideo_TopicData();
        init();
    }

    /**
     * Finds the views and registers this activity as click listener for back, the tag input, the
     * add button, the four tag views and submit.
     */
    private void init() {
        title_text = (TextView) findViewById(R.id.tetle_text);
        title_text.setText("我的话题");
        tetle_back = (ImageView) findViewById(R.id.tetle_back);
        tetle_back.setOnClickListener(this);

        topic_tetle_et = (EditText) findViewById(R.id.topic_tetle_et);
        topic_content_et = (EditText) findViewById(R.id.topic_content_et);
        topic_add_tag_et = (EditText) findViewById(R.id.topic_add_tag_et);
        topic_add_tag_et.setOnClickListener(this);
        topic_add__tv = (TextView) findViewById(R.id.topic_add__tv);
        topic_tag = (TextView) findViewById(R.id.topic_tag);
        topic_tag1 = (TextView) findViewById(R.id.topic_tag1);
        topic_tag3 = (TextView) findViewById(R.id.topic_tag3);
        topic_tag4 = (TextView) findViewById(R.id.topic_tag4);

        topic_add__tv.setOnClickListener(this);
        topic_tag.setOnClickListener(this);
        topic_tag1.setOnClickListener(this);
        topic_tag3.setOnClickListener(this);
        topic_tag4.setOnClickListener(this);
        topic_submit = (TextView)findViewById(R.id.topic_submit);
        topic_submit.setOnClickListener(this);


        gridviews = (GridView) findViewById(R.id.topic_gv);

        // Adds the tapped tag's TG_NAME while data_name holds fewer than two, then mirrors entry 0
        // into topic_tag and entry 1 into topic_tag1. Example: first tap gives size 1 and fills
        // topic_tag, second fills both, third shows the limit toast and re-sets both views.
        // Duplicates are not filtered, so tapping the same tag twice fills both slots with it.
        gridviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (data_name.size() < 2) {

                    data_name.add(list_TopicData_Tag.get(position).getTG_NAME());
                } else {
                    Toast toast = Toast.makeText(TopicActivity.this, "只能选择两个标签", Toast.LENGTH_LONG);
                    customToast.showMyToast(toast, 100);
                }
                if (data_name.size() == 1 && data_name.size() > 0) {
                    topic_tag.setText(data_name.get(0).toString());
                } else if (data_name.size() == 2 && data_name.size() > 0) {
                    topic_tag.setText(data_name.get(0).toString());
                    topic_tag1.setText(data_name.get(1).toString());
                } else {
                    Toast toast = Toast.makeText(TopicActivity.this, "只能选择两个标签====", Toast.LENGTH_LONG);
                    customToast.showMyToast(toast, 100);
                }
            }
        });
    }

    //获取话题的界面标签
    private void getVideo_TopicData() {
        // Loads the selectable tags: shows the dialog, calls GetZlqTagForTopic with no parameters
        // and, on a success status, builds the grid adapter from the payload.
        mDialogUitl.showDialog();
        // The URL and namespace are static on WebServiceUtils, so each call re-points them from
        // the stored preference before calling.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        Log.i("Text", " sharedPreferencesTool.read_url()==========" + sharedPreferencesTool.read_url() + "====" + WebServiceUtils.NAMESPACE);
        WebServiceUtils.CallWebService(UrlTools.GetZlqTagForTopic, null, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(19)
            public void CallBack(SoapObject result) {
                // Closing the dialog before any check dismisses it on the success, error and
                // null-result paths alike.
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList = (GetVideo_TopicData(result));
                    // A new list is made for each load, so the adapter below is built over the
                    // fresh tags only.
                    list_TopicData_Tag = new ArrayList<>();
                    list_TopicData_Tag.clear();
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "getVideo_Article_bar我的话题界面标签:============" + json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        // The status object's "result" is compared to UrlTools.RESULT_1. On a
                        // match, each payload object becomes a TopicData_Tag with TG_ID and
                        // TG_NAME; otherwise the first payload object's NG_NAME is shown as the
                        // error text.
                        String str = obj_result.getJSONObject(0).getString("result");
                        if (str.equals(UrlTools.RESULT_1)) {//正确，然后解析
                            for (int i = 0; i < obj.length(); i++) {
                                TopicData_Tag listdata = new TopicData_Tag();
                                listdata.setTG_ID(obj.getJSONObject(i).getString("TG_ID"));
                                listdata.setTG_NAME(obj.getJSONObject(i).getString("TG_NAME"));
                                list_TopicData_Tag.add(listdata);
                            }
                            adapter = new TopicAdapter(TopicActivity.this, list_TopicData_Tag);
                            gridviews.setAdapter(adapter);
                        } else {//错误
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            Toast toast = Toast.makeText(TopicActivity.this, message, Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(TopicActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    //数据的拿到
    private static List<String> GetVideo_TopicData(SoapObject result) {
        List<String> list = new ArrayList<>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GetZlqTagForTopic + "Result");
        if (resultObject == null) {
            return list = null;

        }
        for (int i = 0; i < resultObject.getPropertyCount(); i++) {
            list.add(resultObject.getProperty(i).toString());

        }
        return list;
    }

    /**
     * 讨论提交的
     */
    private void getVideo_TopicSubmit() {
        // Sends the new topic: shows the dialog, repoints the shared service settings and calls
        // AddZlqTopic with the map built below.
        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        Log.i("Text", " sharedPreferencesTool.read_url()==========" + sharedPreferencesTool.read_url() + "====" + WebServiceUtils.NAMESPACE);
        map = new HashMap<String, String>();
        // TR_UNION_ID is the id stored in preferences.
        map.put("TR_UNION_ID", sharedPreferencesTool.readId());
        map.put("TP_TITLE", title);
        map.put("TP_ABSTRACT", contents);
        map.put("tag", addtag);
        // sb must already be built; onClick builds it just before calling this. Example value:
        // "A,B," with a trailing comma after each tag.
        map.put("TP_NG_ID", sb.toString());

        Log.i("Text", " ==========" + sharedPreferencesTool.readId() + "===title=" + title + "=======contents=" + contents);
        WebServiceUtils.CallWebService(UrlTools.AddZlqTopic, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(19)
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();

                // The reply has the same two-string layout as the tag reply. On success only a
                // toast is shown; the form keeps its contents and the screen stays open.
                if (result != null) {
                    resultList = (GetVideo_Topicsubmit(result));
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "getVideo_Article_bar我的话题界面标签:============" + json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String str = obj_result.getJSONObject(0).getString("result");
                        if (str.equals(UrlTools.RESULT_1)) {//正确
                            Toast toast = Toast.makeText(TopicActivity.this, "添加成功", Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        } else {//错误
                            // On failure the message comes from NG_NAME of the first payload
                            // object.
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            Toast toast = Toast.makeText(TopicActivity.this, message, Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(TopicActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    //讨论的提交返回拿数据
    private static List<String> GetVideo_Topicsubmit(SoapObject result) {
        List<String> list = new ArrayList<>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.AddZlqTopic + "Result");
        if (resultObject == null) {
            return list = null;

        }
        for (int i = 0; i < resultObject.getPropertyCount(); i++) {
            list.add(resultObject.getProperty(i).toString());

        }
        return list;
    }

    /**
     * Handles back, submit, removal of each of the four tag views and adding a typed tag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.tetle_back:

                finish();
                break;
            case R.id.topic_submit:
                // The trimmed values are kept in fields because getVideo_TopicSubmit reads them
                // there.
                title = topic_tetle_et.getText().toString().trim();
                contents = topic_content_et.getText().toString().trim();
                addtag = topic_add_tag_et.getText().toString().trim();
                String text_one = topic_tag.getText().toString();
                String text_two = topic_tag1.getText().toString();
                String text_three = topic_tag3.getText().toString();
                String text_four = topic_tag4.getText().toString();
                // Rebuilt on each submit from the four tag views' current texts, each non-empty
                // one followed by a comma. Example: topic_tag "A", topic_tag1 empty, topic_tag3
                // "B", topic_tag4 empty gives "A,B,". Removed typed tags have their text cleared,
                // so hidden views add nothing.
                sb = new StringBuffer();
                if (text_one != null && !"".equals(text_one)) {
                    Log.i("Text", "111111111=========" + text_one);
                    sb.append(text_one + ",");
                }
                if (text_two != null && !"".equals(text_two)) {
                    Log.i("Text", "222222=========" + text_two);
                    sb.append(text_two + ",");
                }
                if (text_three != null && !"".equals(text_three)) {
                    Log.i("Text", "3333333333333=========" + text_three);
                    sb.append(text_three + ",");
                }
                if (text_four != null && !"".equals(text_four)) {
                    Log.i("Text", "444444444444=========" + text_four);
                    sb.append(text_four + ",");
                }
                Log.i("Text", "标签的内容=【==============================" + sb);

                // Checks run in order title, body, tags. The first empty one shows its toast, and
                // the request is sent only when all three pass.
                if (title.isEmpty()) {
                    Toast toast = Toast.makeText(TopicActivity.this, "讨论主题不能为空", Toast.LENGTH_LONG);
                    customToast.showMyToast(toast, 100);

                }
                else if (contents.isEmpty()) {
                    Toast toast = Toast.makeText(TopicActivity.this, "讨论内容不能为空", Toast.LENGTH_LONG);
                    customToast.showMyToast(toast, 100);
                }
               else if (sb.toString().isEmpty()) {
                    Toast toast = Toast.makeText(TopicActivity.this, "便签不能为空", Toast.LENGTH_LONG);
                    customToast.showMyToast(toast, 100);
                }
                else {
                    /*
                    * 上传讨论
                    * */
                    getVideo_TopicSubmit();
                }
                break;
            case R.id.topic_tag:
                // Tapping a picked tag removes it. With one entry, entry 0 is removed when this
                // view shows it. With two, the entry whose text matches this view is removed.
                String names = topic_tag.getText().toString();

                if (data_name.size() == 1 && names.equals(data_name.get(0))) {
                    topic_tag.setText("");
                    data_name.remove(0);
                } else if (data_name.size() == 2 && data_name.size() > 0) {
                    for (int i = 0; i < data_name.size(); i++) {
                        if (names.equals(data_name.get(i).toString())) {
                            topic_tag.setText("");
                            data_name.remove(i);
                        }
                    }

                }
                break;
            case R.id.topic_tag1:
                // Same removal rule as topic_tag, applied to topic_tag1. The other view keeps its
                // text: with [A,B], tapping topic_tag1 leaves [A] and a blank topic_tag1. The next
                // grid tap (C) gives [A,C] and re-sets topic_tag to A and topic_tag1 to C.
                String names_two = topic_tag1.getText().toString();

                if (data_name.size() == 1 && names_two.equals(data_name.get(0))) {
                    topic_tag1.setText("");
                    data_name.remove(0);
                } else if (data_name.size() == 2 && data_name.size() > 0) {
                    for (int i = 0; i < data_name.size(); i++) {
                        if (names_two.equals(data_name.get(i).toString())) {
                            topic_tag1.setText("");
                            data_name.remove(i);
                        }
                    }
                }
                break;
            case R.id.topic_tag3:
                // With one typed tag, entry 0 is removed and this view cleared and hidden
                // regardless of its text. With two, the entry equal to this view's text is
                // removed. View.GONE also drops the view from the layout.
                String names_three = topic_tag3.getText().toString();

                if (data_addTag.size() == 1 && data_addTag.size() > 0) {
                    topic_tag3.setText("");
                    topic_tag3.setVisibility(View.GONE);
                    data_addTag.remove(0);
                } else if (data_addTag.size() == 2 && data_addTag.size() > 0) {
                    for (int i = 0; i < data_addTag.size(); i++) {
                        if (names_three.equals(data_addTag.get(i).toString())) {
                            topic_tag3.setText("");
                            topic_tag3.setVisibility(View.GONE);
                            data_addTag.remove(i);
                        }
                    }
                }
                break;
            case R.id.topic_tag4:
                // Mirror of the topic_tag3 case for topic_tag4. Example: with [x,y], tapping
                // topic_tag4 leaves [x] and hides it; a later add of z gives [x,z], shown in
                // topic_tag3 and topic_tag4.
                String names_four = topic_tag4.getText().toString();

                if (data_addTag.size() == 1 && data_addTag.size() > 0) {
                    topic_tag4.setText("");
                    topic_tag4.setVisibility(View.GONE);
                    data_addTag.remove(0);
                } else if (data_addTag.size() == 2 && data_addTag.size() > 0) {
                    for (int i = 0; i < data_addTag.size(); i++) {
                        if (names_four.equals(data_addTag.get(i).toString())) {
                            topic_tag4.setText("");
                            topic_tag4.setVisibility(View.GONE);
                            data_addTag.remove(i);
                        }
                    }
                }
                break;
            case R.id.topic_add__tv:
                // The typed text is appended untrimmed and without an empty check. The input is
                // cleared only when it was accepted.
                String name = topic_add_tag_et.getText().toString();

                if (data_addTag.size() < 2) {
                    data_addTag.add(name);
                    topic_add_tag_et.setText("");
                } else {
                    Toast toast = Toast.makeText(TopicActivity.this, "只能选择两个标签", Toast.LENGTH_LONG);
                    customToast.showMyToast(toast, 100);
                }
                // Entry 0 goes to topic_tag3 and entry 1 to topic_tag4, making them visible.
                // Example: adding "x" then "y" shows "x" in topic_tag3 and "y" in topic_tag4.
                if (data_addTag.size() == 1 && data_addTag.size() > 0) {
                    topic_tag3.setVisibility(View.VISIBLE);
                    topic_tag3.setText(data_addTag.get(0).toString());
                } else if (data_addTag.size() == 2 && data_addTag.size() > 0) {
                    topic_tag3.setVisibility(View.VISIBLE);
                    topic_tag4.setVisibility(View.VISIBLE);
                    topic_tag3.setText(data_addTag.get(0).toString());
                    topic_tag4.setText(data_addTag.get(1).toString());

                } else {
                    Toast toast = Toast.makeText(TopicActivity.this, "只能添加两个标签", Toast.LENGTH_LONG);
                    customToast.showMyToast(toast, 100);
                }
                break;
        }
    }
}
