package premium.hdvideoplayer.UI.Activityes;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;

import premium.hdvideoplayer.Extra.preferencesHalper;
import premium.hdvideoplayer.Model.VideoDetails;
import premium.hdvideoplayer.R;

/**
 * Plays "Data"[position] and keeps it as its folder's last played video.
 */
public class VideoPlayActivity extends Activity {
    /** Set while the floating player's service plays. */
    public static boolean isFromService;
    /** The floating player's MediaPlayer. */
    public static MediaPlayer mediaPlayer1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ArrayList<VideoDetails> videos = (ArrayList<VideoDetails>) getIntent().getSerializableExtra("Data");
        VideoDetails video = videos.get(getIntent().getIntExtra("position", 0));
        ((TextView) findViewById(R.id.video_title)).setText(video.title);
        preferencesHalper.saveSettings(this, video.bucket_name, video.title);
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(video.path);
        videoView.start();
    }
}
