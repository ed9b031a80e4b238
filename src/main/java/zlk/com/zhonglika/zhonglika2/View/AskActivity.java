/*
 * Screen for writing and posting a question, with optional tags and photos, to a SOAP web service.
 * onCreate sets up the lists and the photo grid, then fetches the tag list; the tag grid is built
 * only once that reply arrives. Tapping tags adds or removes their IDs in tags. Photos chosen in
 * ImageGridActivity return through onActivityResult, and setImg turns them into upload strings in
 * img. fabu then sends the title, content, anonymity flag, tags, images and typeID. Both web calls
 * first set the static endpoint fields of WebServiceUtils, because that class keeps them as shared
 * state.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.TagBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.BibeiUtil;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

/**
 * 众律空间里面的提问页面
 */
public class AskActivity extends BaseActivity {
    /**
     * View fields are filled by the ButterKnife injector. They are null until injection and again
     * after reset.
     */
    @InjectView(R.id.tv_cancle)
    TextView tvCancle;
    @InjectView(R.id.tv_fabu)
    TextView tvFabu;
    @InjectView(R.id.ed_question)
    EditText edQuestion;
    @InjectView(R.id.tv_number)
    TextView tvNumber;
    @InjectView(R.id.ed_add)
    EditText edAdd;
    @InjectView(R.id.iv_down)
    ImageView ivDown;
    @InjectView(R.id.iv_niming)
    ImageView ivNiming;
    @InjectView(R.id.iv_biaoqian)
    ImageView ivBiaoqian;
    @InjectView(R.id.iv_image)
    ImageView ivImage;
    @InjectView(R.id.fragment_layout)
    FrameLayout fragmentLayout;
    @InjectView(R.id.grid)
    GridView grid;
    @InjectView(R.id.girdphoto)
    GridView girdphoto;
    @InjectView(R.id.ll_photo)
    LinearLayout ll_photo;


    private List<TagBean> list_tag;//标签数据集合
    private List<String> tags;//需要上传的标签数据集合

    /**
     * Encoded images for upload, built from imageUrls by setImg in the same order; a path whose
     * file cannot be opened adds no entry.
     */
    private List<String> img;
    /**
     * Local file paths of the picked photos. The photo grid shows these after its fixed first
     * cell.
     */
    private ArrayList<String> imageUrls;
    private MyAdpater myAdpater;

    /**
     * Read once from the launching intent and passed unchanged as the typeID parameter when
     * posting.
     */
    private String typeID;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_ask);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three lists must exist before any adapter's getCount runs; the tag grid's adapter
        // reads list_tag as soon as it is set.
        list_tag = new ArrayList<>();
        tags = new ArrayList<>();
        img = new ArrayList<>();

        imageUrls = new ArrayList<String>();
        myAdpater = new MyAdpater();
        // Once set, the photo grid shows only the add tile, because imageUrls is still empty.
        girdphoto.setAdapter(myAdpater);

        typeID = getIntent().getStringExtra("typeID");

        edQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length against 50; for example, 12 typed
                // characters show "12/50". No limit is enforced here.
                int number = s.length();
                tvNumber.setText(number + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Called last, so that the dialog and web call start only after every field and listener
        // is ready.
        getTag();
    }


    /**
     * Fetches the question tags and fills the tag grid when the reply arrives. The endpoint fields
     * are static, so they are set here again in case another caller changed them.
     */
    private void getTag() {
        showDialog();
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        // The running package name picks the APPType: 1 for zlk.com.zhonglika.zhonglika2, and 2
        // for any other package.
        if (BibeiUtil.getPackageName(this).equals("zlk.com.zhonglika.zhonglika2")) {
            map.put("APPType", "1");
        } else {
            map.put("APPType", "2");
        }
        WebServiceUtils.CallWebService(UrlTools.GETQUESTIONTAGLIST, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                // The dialog is closed first, so it closes on every reply, including a null one.
                closeDialog();
                if (result != null) {
                    // The reply wraps a "<method>Result" object. Its property 0 holds a JSON array
                    // whose first element has a "result" status code, and its property 1 holds the
                    // data JSON.
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETQUESTIONTAGLIST + "Result");
                    if (resultObject != null) {
                        String resultJson = resultObject.getProperty(0).toString();
                        String dataJson = resultObject.getProperty(1).toString();
                        try {
                            String result1 = new JSONArray(resultJson).getJSONObject(0).getString("result");
                            if (result1.equals(UrlTools.RESULT_1)) {
                                Gson gson = new Gson();
                                // list_tag is replaced only on success, so on any other status the
                                // tag grid is never given an adapter.
                                list_tag = gson.fromJson(dataJson, new TypeToken<List<TagBean>>() {
                                }.getType());
                                setTagAdpater();
                            } else if (result1.equals(UrlTools.RESULT2)) {
                                showToast("网络异常");
                            } else if (result1.equals(UrlTools.RESULT8)) {
                                showToast("没有数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                }
            }
        });
    }

    /**
     * A new adapter is set rather than notifying an old one, because no adapter exists until the
     * tags first load.
     */
    private void setTagAdpater() {
        grid.setAdapter(new MyAdapter());
    }


    @OnClick({R.id.tv_cancle, R.id.tv_fabu, R.id.iv_down, R.id.iv_niming, R.id.iv_biaoqian, R.id.iv_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_fabu:
                // Posting needs at least 5 characters of title; "abcd" gives a toast, while
                // "abcde" calls fabu.
                if (!TextUtils.isEmpty(edQuestion.getText().toString())
                        && edQuestion.getText().toString().length() >= 5) {
                    fabu();
                } else {
                    showToast("请输入5字以上的评论");
                }
                break;
            case R.id.iv_down:
                fragmentLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_niming:
                // Each tap flips the selected state, and fabu reads that state as the anonymity
                // flag. The toast only appears when the state turns on.
                ivNiming.setSelected(!ivNiming.isSelected() ? true : false);
                if (ivNiming.isSelected()) {
                    showToast("已匿名提问");
                }
                break;
            case R.id.iv_biaoqian:
                // fragmentLayout holds both panels, and tag and image mode show exactly one of
                // grid and ll_photo.
                fragmentLayout.setVisibility(View.VISIBLE);
                grid.setVisibility(View.VISIBLE);
                ll_photo.setVisibility(View.GONE);
                break;
            case R.id.iv_image:
                fragmentLayout.setVisibility(View.VISIBLE);
                grid.setVisibility(View.GONE);
                ll_photo.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Adapter for the tag grid, with one text cell per TagBean in list_tag.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // This is zero until a successful getTag reply replaces list_tag.
            return list_tag.size();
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
        public View getView(final int position, final View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder holder = null;
            //1.复用convertView
            if (view == null) {
                view = LayoutInflater.from(AskActivity.this).inflate(R.layout.item_text, null);
                holder = new ViewHolder(view);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }
            initializeViews(position, holder);
            return view;

        }

        /**
         * The position and holder are captured final so that the click listener acts on the same
         * tag ID and cell it was bound with.
         */
        private void initializeViews(final int position, final ViewHolder holder) {
            // Cells are recycled, so the selection, text color and background are set on every bind.
            boolean selected = tags.contains(list_tag.get(position).getTG_ID());
            holder.tvTitle.setSelected(selected);
            holder.tvTitle.setTextColor(AskActivity.this.getResources().getColor(selected ? R.color.uititleColor : R.color.uitextcolor));
            holder.tvTitle.setBackgroundDrawable(getResources().getDrawable(selected ? R.drawable.bg_goid : R.color.uiitemColor));
            holder.tvTitle.setText(list_tag.get(position).getTG_NAME());
            holder.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Because a bind sets the selected state from tags, a selected cell means its
                    // ID is in tags. The ID is removed only when selected and added only when not,
                    // so each ID stays in tags at most once.
                    if (holder.tvTitle.isSelected()) {
                        tags.remove(list_tag.get(position).getTG_ID());
                        holder.tvTitle.setSelected(!holder.tvTitle.isSelected());
                        holder.tvTitle.setTextColor(AskActivity.this.getResources().getColor(R.color.uitextcolor));
                        holder.tvTitle.setBackgroundDrawable(getResources().getDrawable(R.color.uiitemColor));

                    } else {
                        holder.tvTitle.setSelected(holder.tvTitle.isSelected() ? false : true);
                        tags.add(list_tag.get(position).getTG_ID());
                        holder.tvTitle.setTextColor(AskActivity.this.getResources().getColor(R.color.uititleColor));
                        holder.tvTitle.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_goid));
                    }
                }
            });
        }

        protected class ViewHolder {
            private TextView tvTitle;

            public ViewHolder(View view) {
                tvTitle = (TextView) view.findViewById(R.id.tv_title);
            }
        }
    }


    /**
     * Posts the question and shows the dialog until the reply arrives. Every parameter is read
     * from the current view state at call time.
     */
    private void fabu() {
        showDialog();
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("title", edQuestion.getText().toString());
        map.put("Content", edAdd.getText().toString());
        map.put("userID", getSharedToolInstance().readId());
        // A selected anonymity toggle sends "0", and an unselected one sends "1".
        map.put("IsPublic", ivNiming.isSelected() ? "0" : "1");
        // List.toString gives "[a, b]", so cutting the first and last characters leaves "a, b"
        // with a comma and space between entries. An empty list gives "[]", which becomes an empty
        // string.
        map.put("TagList", tags.toString().trim().substring(1, tags.toString().trim().length() - 1));//获取[1,2,3] 去掉中括号
        // The same bracket trimming as TagList is used, applied to the encoded images from setImg.
        map.put("ImgUrlList", img.toString().trim().substring(1, img.toString().trim().length() - 1));
        map.put("typeID", typeID);
        Log.i("ImgUrlList", img.toString());
        WebServiceUtils.CallWebService(UrlTools.ADDQUESTION, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                closeDialog();
                if (result != null) {
                    // This reply has the same shape as the tag list reply, but only the status in
                    // property 0 is used.
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.ADDQUESTION + "Result");
                    if (resultObject != null) {
                        String resultJson = resultObject.getProperty(0).toString();
                        resultObject.getProperty(1).toString();
                        try {
                            String result1 = new JSONArray(resultJson).getJSONObject(0).getString("result");
                            // Only RESULT_1 counts as success and opens ZlzxAcitivity; every other
                            // status shows a failure toast.
                            if (result1.equals(UrlTools.RESULT_1)) {
                                showToast("发布成功");
                                Intent intent = new Intent(AskActivity.this, ZlzxAcitivity.class);
                                startActivity(intent);

                            } else {
                                showToast("发布失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast("网络异常");
                }
            }
        });
    }


    /**
     * The returned "imgurl" path list replaces the previous photos rather than adding to them.
     * Both lists are emptied first, so img is rebuilt only from the new paths.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //返回码为0时
        if (resultCode == 0 && data != null) {
            imageUrls.clear();
            img.clear();
            imageUrls = data.getStringArrayListExtra("imgurl");
            // setImg must run after imageUrls is reassigned, because it walks imageUrls to fill
            // img.
            setImg();
            myAdpater.notifyDataSetChanged();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adapter for the photo grid: position 0 is always the add tile, and positions 1 to n show
     * imageUrls entries 0 to n-1.
     */
    class MyAdpater extends BaseAdapter {
        @Override
        public int getCount() {
            // The extra count is for the add tile; two photos give 3 cells, and cell 2 shows
            // imageUrls.get(1).
            return imageUrls.size() + 1;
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
        public View getView(final int position, final View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder holder = null;
            //1.复用convertView
            if (view == null) {
                view = LayoutInflater.from(AskActivity.this).inflate(R.layout.item_image, null);
                holder = new ViewHolder(view);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }

            initializeViews(position, holder);

            return view;

        }

        /**
         * Cells are recycled, so each branch sets the image, the listener and iv_select visibility
         * itself.
         */
        private void initializeViews(final int position, final ViewHolder holder) {

            if (position == 0) {
                holder.image.setImageResource(R.mipmap.update);
                holder.iv_select.setVisibility(View.GONE);
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(AskActivity.this, ImageGridActivity.class);
                        // Request code 100 is sent, but onActivityResult checks only the result
                        // code and data.
                        startActivityForResult(intent, 100);
                    }
                });
            } else {
                // This clears any add-tile listener left on a recycled cell, so tapping a photo
                // does not open the picker.
                holder.image.setOnClickListener(null);
                ImageLoaderUtil.getInstance().loadImage("file://" + imageUrls.get(position - 1), holder.image);
                holder.iv_select.setVisibility(View.GONE);
            }

        }

        protected class ViewHolder {
            private ImageView image;
            private ImageView iv_select;

            public ViewHolder(View view) {
                image = (ImageView) view.findViewById(R.id.image);
                iv_select = (ImageView) view.findViewById(R.id.iv_select);
            }
        }
    }

    /**
     * Reads each path in imageUrls in order, decodes it to a Bitmap and appends BibeiUtil's string
     * form to img.
     */
    private void setImg() {
        for (int i = 0; i < imageUrls.size(); i++) {
            FileInputStream inputStream = null;
            try {
                try {
                    //将选中的图片逐个转换，用于上传
                    inputStream = new FileInputStream(imageUrls.get(i));
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    img.add(BibeiUtil.bitmapToByte(bitmap));

                } catch (FileNotFoundException e) {
                    // A missing file is logged and skipped, and the loop continues with the next
                    // path.
                    e.printStackTrace();
                }
            } finally {
                // The close is in finally, so each opened stream is closed whether or not decoding
                // succeeds.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
