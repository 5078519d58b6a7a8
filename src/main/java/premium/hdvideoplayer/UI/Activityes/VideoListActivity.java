package premium.hdvideoplayer.UI.Activityes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import premium.hdvideoplayer.Extra.WdConstant;
import premium.hdvideoplayer.Model.AlbumDetails;
import premium.hdvideoplayer.R;
import premium.hdvideoplayer.UI.Adatpters.VideoGridAdapter;

/**
 * The videos of one folder, WdConstant.groups' entry "group", in a grid.
 */
public class VideoListActivity extends AppCompatActivity {
    private VideoGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        int group = getIntent().getIntExtra("group", 0);
        AlbumDetails album = WdConstant.groups.get(group);
        ((TextView) findViewById(R.id.folder_name)).setText(album.getFoldername1());
        RecyclerView grid = (RecyclerView) findViewById(R.id.video_grid);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new VideoGridAdapter(this, this, album.getPathlist(), group);
        grid.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            // Draws the rows again, so that the video just played shows in the accent colour.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        if (adapter.getSelectedCount() > 0) {
            adapter.removeSelection();
        } else {
            super.onBackPressed();
        }
    }
}
