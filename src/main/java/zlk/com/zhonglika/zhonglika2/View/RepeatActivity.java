/*
 * Lets the user write an answer to a question, optionally with attached images and an anonymity
 * toggle, and submits it to a SOAP web service. onCreate reads QID and the question text from the
 * launching intent and binds the grid adapter. The grid's first tile starts ImageGridActivity for
 * a result, and onActivityResult takes the returned file paths, converts them through setImg into
 * img and refreshes the grid. Tapping tvFabu checks the text and calls tijiao, which sends
 * everything and finishes with result code 1 on success.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.BibeiUtil;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

public class RepeatActivity extends BaseActivity {

    @InjectView(R.id.tv_cancle)
    TextView tvCancle;
    @InjectView(R.id.tv_fabu)
    TextView tvFabu;
    @InjectView(R.id.tv_question)
    TextView tvQuestion;
    @InjectView(R.id.ed_add)
    EditText edAdd;
    @InjectView(R.id.iv_down)
    ImageView ivDown;
    @InjectView(R.id.iv_niming)
    ImageView ivNiming;
    @InjectView(R.id.iv_image)
    ImageView ivImage;
    @InjectView(R.id.girdphoto)
    GridView girdphoto;
    @InjectView(R.id.ll_photo)
    LinearLayout llPhoto;
    @InjectView(R.id.fragment_layout)
    FrameLayout fragmentLayout;
    @InjectView(R.id.ll_edit)
    LinearLayout llEdit;
    /**
     * Both come from the launching intent's extras, and QID is sent back unchanged with the
     * answer.
     */
    private String QID;
    private String question;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_repeat);
    }
    /**
     * imageUrls holds the picked paths that the grid shows. img holds one BibeiUtil.bitmapToByte
     * string for each file that could be opened, so it can be shorter than imageUrls.
     */
    private List<String> img;
    private MyAdpater myAdpater;
    private ArrayList<String> imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        QID = getIntent().getStringExtra("QID");
        question = getIntent().getStringExtra("question");
        tvQuestion.setText(question);
        img = new ArrayList<>();
        imageUrls=new ArrayList<>();
        myAdpater=new MyAdpater();
        girdphoto.setAdapter(myAdpater);
    }

    @OnClick({R.id.tv_cancle, R.id.tv_fabu, R.id.iv_down, R.id.iv_niming, R.id.iv_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_fabu:

                // The check trims the text, but tijiao sends the field exactly as typed, spaces
                // included.
                if (TextUtils.isEmpty(edAdd.getText().toString().trim())) {
                    showToast("请输入回答内容");
                } else {
                  tijiao();
                }
                break;
            case R.id.iv_down:
                fragmentLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_niming:
                // The selection state is the anonymity flag that tijiao reads; each tap flips it,
                // and the toast shows only when it turns on.
                ivNiming.setSelected(!ivNiming.isSelected() ? true : false);
                if (ivNiming.isSelected())
                    showToast("已匿名提问");
                break;
            case R.id.iv_image:
                fragmentLayout.setVisibility(View.VISIBLE);
                llPhoto.setVisibility(View.VISIBLE);

                break;
        }

    }

    private void tijiao() {
        showDialog();
        // CallWebService reads the URL and namespace from WebServiceUtils' static fields, so they
        // are set just before the call; here the URL is the fixed UrlTools.URL_https.
        WebServiceUtils.WEB_SERVICE_URL= UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String,String> map=new HashMap<>();

        map.put("QID", QID);
        map.put("Content", edAdd.getText().toString());
        map.put("userID",getSharedToolInstance().readId());
        // A selected ivNiming sends IsPublic "0", and an unselected one sends "1".
        map.put("IsPublic",ivNiming.isSelected()?"0":"1");
        // List.toString gives "[a, b]", and cutting the first and last characters leaves "a, b";
        // an empty list, "[]", becomes "".
        map.put("ImgUrlList",img.toString().trim().substring(1, img.toString().trim().length() - 1));

        WebServiceUtils.CallWebService(UrlTools.ADDANSWER, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                // The dialog closes before the result is read, so it is dismissed on every
                // outcome.
                closeDialog();
                if (result != null) {
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.ADDANSWER + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString();
                        String json_item = resultObject.getProperty(1).toString();
                        try {
                            JSONArray jsonArray = new JSONArray(json);
                            JSONObject resultjsonobject = jsonArray.getJSONObject(0);
                            String str = resultjsonobject.getString("result");
                            if (str.equals(UrlTools.RESULT_1)) {
                                showToast("提交成功");
                                // Result code 1 with the original intent tells the caller that the
                                // answer went through.
                                setResult(1,getIntent());
                               finish();
                            }else{
                                showToast("提交失败");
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



    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        // Only result code 0 with data is handled. The returned imgurl list replaces imageUrls and
        // img is rebuilt from it, so a new pick discards the earlier images rather than adding to
        // them.
        if (resultCode ==0 && data != null) {
            imageUrls.clear();
            img.clear();
            imageUrls=data.getStringArrayListExtra("imgurl");
            setImg();
            myAdpater.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Each path is opened, decoded into a Bitmap and converted by BibeiUtil.bitmapToByte. A file
     * that cannot be found is logged and skipped, and the stream is closed in finally either way.
     */
    private void setImg(){
        for (int i = 0; i < imageUrls.size(); i++) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(imageUrls.get(i));
                Bitmap bitmap  = BitmapFactory.decodeStream(fis);
                img.add(BibeiUtil.bitmapToByte(bitmap));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }finally {
                if(fis!=null){
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }
    class MyAdpater extends BaseAdapter {
        @Override
        public int getCount() {
            // The extra cell is the add tile at position 0, so two picked images give a count of
            // 3.
            return imageUrls.size()+1;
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
            if (convertView == null) {
                convertView = LayoutInflater.from(RepeatActivity.this).inflate(R.layout.item_image, null);
                convertView.setTag(new ViewHolder(convertView));
            }

            initializeViews(position, (ViewHolder) convertView.getTag());
            return convertView;
        }

        private void initializeViews(int position, ViewHolder holder) {
            if (position ==0) {
                holder.image.setImageResource(R.mipmap.update);
                holder.iv_select.setVisibility(View.GONE);
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(RepeatActivity.this,ImageGridActivity.class);

                        startActivityForResult(intent, 100);
                    }
                });
            } else {
                ImageLoaderUtil.getInstance().loadImage("file://" + imageUrls.get(position-1),holder.image);
                // Views are recycled, so a cell that was once the add tile would keep its listener
                // and open the picker when tapped unless the listener is cleared here.
                holder.image.setOnClickListener(null);
                holder.iv_select.setVisibility(View.GONE);
            }
        }


        /**
         * Caches the two ImageViews of an item_image cell in the view's tag, so getView looks them
         * up only once per inflated view.
         */
        protected class ViewHolder {
            private ImageView image;
            private ImageView iv_select;

            public ViewHolder(View view) {
                image = (ImageView) view.findViewById(R.id.image);
                iv_select = (ImageView) view.findViewById(R.id.iv_select);
            }
        }
    }
}
