package premium.hdvideoplayer;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import premium.hdvideoplayer.DataLoaderMethord.VideoListInfo1;
import premium.hdvideoplayer.DataLoaderMethord.VideoListManager1;
import premium.hdvideoplayer.DataLoaderMethord.VideoListManagerImpl1;
import premium.hdvideoplayer.Extra.PreferenceHelper1;
import premium.hdvideoplayer.Extra.WdConstant;
import premium.hdvideoplayer.Extra.preferencesHalper;
import premium.hdvideoplayer.Model.AlbumDetails;
import premium.hdvideoplayer.UI.Activityes.VideoListActivity;
import premium.hdvideoplayer.UI.videovault.FirstActivity;
import premium.hdvideoplayer.UI.videovault.NewActivity1;

/**
 * The main screen: the device's video folders, each with its number of videos.
 */
public class Main2Activity extends AppCompatActivity implements VideoListManager1.VideoListManagerListener {
    private static final String READ_VIDEOS = Build.VERSION.SDK_INT >= 33
            ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;

    private VideoListManager1 videoListManager;
    private ArrayAdapter<String> folderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        ListView folderList = (ListView) findViewById(R.id.folder_list);
        folderAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        folderList.setAdapter(folderAdapter);
        folderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(Main2Activity.this, VideoListActivity.class).putExtra("group", position));
            }
        });
        videoListManager = new VideoListManagerImpl1(this);
        videoListManager.registerListener(this);
        if (ActivityCompat.checkSelfPermission(this, READ_VIDEOS) == PackageManager.PERMISSION_GRANTED) {
            loadVideos();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{READ_VIDEOS}, 1);
        }
    }

    private void loadVideos() {
        videoListManager.getVideosWithNewSorting(preferencesHalper.getSelectedIndex(this, WdConstant.SORTBY_INDEX));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadVideos();
        }
    }

    @Override
    public void onVideoListUpdate(VideoListInfo1 mVideoListInfo1) {
        folderAdapter.clear();
        for (AlbumDetails album : mVideoListInfo1.getAlbumList()) {
            folderAdapter.add(album.getFoldername1() + "\n" + album.getPathlist().size() + " videos");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_sort_by:
                new AlertDialog.Builder(this)
                        .setTitle(R.string.sort_by)
                        .setSingleChoiceItems(R.array.sort_by_labels, preferencesHalper.getSelectedIndex(this, WdConstant.SORTBY_INDEX), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                preferencesHalper.saveSelectedIndex(Main2Activity.this, WdConstant.SORTBY_INDEX, which);
                                dialog.dismiss();
                                loadVideos();
                            }
                        })
                        .show();
                return true;
            case R.id.action_video_vault:
                boolean hasPin = !PreferenceHelper1.getFromUserDefaults(this, WdConstant.PIN).equals("");
                startActivity(new Intent(this, hasPin ? NewActivity1.class : FirstActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        videoListManager.unRegisterListener();
        super.onDestroy();
    }
}
