/*
 * Plays one video from a fixed web address in a VideoView paired with an on-screen
 * MediaController. onCreate builds the controller, then init looks up the title bar views and the
 * video view, then openVideo gives the view its address and links it to the controller. Only the
 * back arrow has a click action, which closes the screen.
 */
package zlk.com.zhonglika.zhonglika2.video_f;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;

/**
 * 视频的打开
 */
public class OpenVideoActivity extends BaseActivity implements View.OnClickListener {
    private VideoView video_view;
    /**
     * Built in onCreate before init and openVideo run, because openVideo hands it to the video
     * view.
     */
    private MediaController mxontroller;
    private ImageView tetle_back;
    private TextView tetle_tv_ok;
    private TextView tetle_text;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_openvideo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mxontroller = new MediaController(this);
        init();
        // Must come after init, which assigns video_view; called earlier, openVideo would
        // dereference a null view.
        openVideo();
    }

    private void init() {
        tetle_back = (ImageView) findViewById(R.id.tetle_back);
        tetle_back.setOnClickListener(this);
        tetle_tv_ok = (TextView) findViewById(R.id.tetle_tv_ok);
        tetle_tv_ok.setOnClickListener(this);
        tetle_text = (TextView) findViewById(R.id.tetle_text);
        tetle_text.setText("视频播放");
        video_view = (VideoView) findViewById(R.id.video_view);
    }
    //视频的打开
    private void openVideo() {
        Uri uri = Uri.parse("http://www.iqiyi.com/v_19rrok4nt0.html?src=frbdaldjunest&vfm=bdvcsplld&frp=v.baidu.com%2Fcomic_intro%2Fbrowse&bl=jp_video&kwid=4601");
        video_view.setVideoURI(uri);
        video_view.setMediaController(mxontroller);
        // The link goes both ways: the view shows this controller when touched, and the
        // controller's play, pause and seek buttons act on the view.
        mxontroller.setMediaPlayer(video_view);

        video_view.requestFocus();//取得焦点
    }
    public  void pause(){
        // Stops and releases the player; to play again the view needs a new setVideoURI.
        video_view.stopPlayback();
    }
    @Override
    public void onClick(View v) {
        // tetle_tv_ok also routes its clicks here but reaches default and does nothing.
        switch (v.getId()){
            case R.id.tetle_back:
                finish();
                break;
            default:
                break;
        }
    }

}
