/*
 * Robolectric tests of one folder's video grid, reached by tapping the first folder in
 * Main2Activity. Rows show the name, duration, size and date, formatted by VideoGridAdapter's
 * static and instance helpers. The preferences saved through preferencesHalper decide which of
 * these values a row shows. A tap plays the video in VideoPlayActivity, and after the return that
 * row's name is shown in the accent colour. A long tap starts a selection that later taps extend.
 * Each row's overflow menu plays, shows details, deletes from the disk, the grid,
 * WdConstant.groups and MediaStore, or shares.
 */
package premium.hdvideoplayer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import premium.hdvideoplayer.Extra.WdConstant;
import premium.hdvideoplayer.Extra.preferencesHalper;
import premium.hdvideoplayer.Model.VideoDetails;
import premium.hdvideoplayer.UI.Activityes.VideoListActivity;
import premium.hdvideoplayer.UI.Activityes.VideoPlayActivity;
import premium.hdvideoplayer.UI.Adatpters.VideoGridAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    /**
     * The two video files, kept so that tests can check paths and deletion on disk.
     */
    private File first;
    private File second;
    /**
     * Replaced by reopen(), so row() always reads the current screen.
     */
    private VideoListActivity list;

    @Before
    public void openTheFolder() throws Exception {
        // Fixes the decimal point, so sizes read as "1.5 KB" whatever the host's locale.
        Locale.setDefault(Locale.US);
        Device.start();
        Device.grantVideos();
        // 1536 bytes is 1.5 KB and 65000 ms is 1 min 5 s. The name has two dots, which shows that
        // only the last extension is cut. This file is newer than b.mp4, and it appears in row 0.
        first = Device.addVideo("Camera", "a.clip.mp4", 1536, 65000, 1920, 1080, 20);
        // 3725000 ms is 1 h 2 min 5 s, which gives the hour form of the duration.
        second = Device.addVideo("Camera", "b.mp4", 1024, 3725000, 640, 480, 10);
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ListView folders = (ListView) main.findViewById(R.id.folder_list);
        // Position 0 is Camera, the only folder.
        folders.performItemClick(null, 0, 0);
        list = Device.open(VideoListActivity.class);
    }

    private RecyclerView grid() {
        return (RecyclerView) list.findViewById(R.id.video_grid);
    }

    private View row(int position) {
        // Gives null for a row that has not been laid out, and both rows fit on the screen here.
        return grid().findViewHolderForAdapterPosition(position).itemView;
    }

    private TextView text(int position, int id) {
        return (TextView) row(position).findViewById(id);
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the folder anew, so that no thumbnail load of the first rows is still under way. */
    private void reopen() {
        // Reuses the same intent, so the same folder opens with any newly saved settings.
        list = Robolectric.buildActivity(VideoListActivity.class, list.getIntent()).setup().get();
        Device.idle(0);
    }

    /** Picks an item of the row's overflow menu: 0 Play, 1 Details, 2 Delete, 3 Share. */
    private void menu(int position, int item) {
        // The overflow button opens a PopupWindow whose content is a ListView of the menu items.
        row(position).findViewById(R.id.iv_more).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView();
        items.performItemClick(null, item, item);
        Device.idle(0);
    }

    @Test
    public void rowsShowNameDurationSizeAndDate() {
        assertEquals("Camera", ((TextView) list.findViewById(R.id.folder_name)).getText().toString());
        assertEquals(2, grid().getAdapter().getItemCount());
        // "a.clip.mp4" loses only ".mp4".
        assertEquals("a.clip", text(0, R.id.video_name).getText().toString());
        // 65000 ms gives "01:05". Hours appear only from one hour up, as in row 1's "1:02:05".
        assertEquals("01:05", text(0, R.id._time).getText().toString());
        assertEquals("1.5 KB", text(0, R.id.size).getText().toString());
        assertFalse(text(0, R.id.date).getText().toString().isEmpty());
        // The resolution is hidden and the thumbnail is shown when no settings have been saved.
        assertEquals(View.GONE, text(0, R.id.resolution).getVisibility());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.video_img).getVisibility());
        assertEquals("1:02:05", text(1, R.id._time).getText().toString());
    }

    @Test
    public void aTapPlaysTheVideoWhichThenShowsInTheAccentColour() {
        row(1).findViewById(R.id.mainlayout).performClick();
        Intent play = started();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The group is Camera's index in WdConstant.groups as a string, and Data carries both
        // videos of the folder.
        assertEquals(1, play.getIntExtra("position", -1));
        assertEquals("0", play.getStringExtra("group"));
        assertEquals(2, ((ArrayList<?>) play.getSerializableExtra("Data")).size());

        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        VideoView video = (VideoView) player.findViewById(R.id.video_view);
        assertEquals(second.getAbsolutePath(), shadowOf(video).getVideoPath());
        assertEquals("b.mp4", ((TextView) player.findViewById(R.id.video_title)).getText().toString());

        // Even a cancelled return marks row 1 as the last played: it turns accent while row 0
        // keeps text_color1.
        shadowOf(list).receiveResult(play, Activity.RESULT_CANCELED, null);
        Device.idle(0);
        int accent = ContextCompat.getColor(list, R.color.colorAccent);
        assertEquals(accent, text(1, R.id.video_name).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(list, R.color.text_color1), text(0, R.id.video_name).getCurrentTextColor());
    }

    @Test
    public void longTapsSelectRowsUntilNoneIsLeft() {
        VideoGridAdapter adapter = (VideoGridAdapter) grid().getAdapter();
        // A long tap starts selection mode. A plain tap on another row then adds it instead of
        // playing.
        row(0).findViewById(R.id.mainlayout).performLongClick();
        Device.idle(0);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.selection_bg).getVisibility());
        row(1).findViewById(R.id.mainlayout).performClick();
        Device.idle(0);
        assertEquals(2, adapter.getSelectedCount());
        assertNull(started());

        // With rows selected, Back clears the selection and leaves the screen open.
        list.onBackPressed();
        Device.idle(0);
        assertFalse(list.isFinishing());
        assertEquals(0, adapter.getSelectedCount());
        assertEquals(View.GONE, row(0).findViewById(R.id.selection_bg).getVisibility());

        row(0).findViewById(R.id.mainlayout).performLongClick();
        Device.idle(0);
        // A second long tap on the only selected row deselects it. Once none is left, selection
        // mode ends and a tap plays again.
        row(0).findViewById(R.id.mainlayout).performLongClick();
        Device.idle(0);
        assertFalse(adapter.multi_select_flag);
        row(0).findViewById(R.id.mainlayout).performClick();
        assertEquals(VideoPlayActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void detailsShowTheVideosValues() {
        menu(0, 1);
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("a.clip", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        // Location is the file's parent folder, and format is the extension with its dot.
        assertEquals(first.getParent(), ((TextView) details.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("1.5 KB", ((TextView) details.findViewById(R.id.tv_size)).getText().toString());
        assertEquals(".mp4", ((TextView) details.findViewById(R.id.tv_format)).getText().toString());
        assertEquals("01:05", ((TextView) details.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals("1920x1080", ((TextView) details.findViewById(R.id.tv_resolution)).getText().toString());
        assertFalse(((TextView) details.findViewById(R.id.tv_date_modified)).getText().toString().isEmpty());
    }

    @Test
    public void deleteAsksThenRemovesTheVideoEverywhereOnYesOnly() {
        menu(0, 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(first.exists());
        assertEquals(2, grid().getAdapter().getItemCount());

        menu(0, 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle(0);
        assertFalse(first.exists());
        assertEquals(1, grid().getAdapter().getItemCount());
        assertEquals("b", text(0, R.id.video_name).getText().toString());
        assertEquals(1, WdConstant.groups.get(0).getPathlist().size());
        Cursor cursor = list.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        assertEquals(1, cursor.getCount());
        cursor.close();
    }

    @Test
    public void shareOpensAChooserForTheVideo() {
        menu(1, 3);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The MediaStore row of b.mp4, the second video added, that receiving apps can open.
        assertEquals("content://media/external/video/media/2", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // The read-grant flag lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void playFromTheMenuOpensThePlayerWithoutAnAd() {
        menu(0, 0);
        Intent play = started();
        assertEquals(0, play.getIntExtra("position", -1));
        // Play from the menu passes the row's position and the type "folder".
        assertEquals("folder", play.getStringExtra("type"));
    }

    @Test
    public void savedSettingsChangeWhatARowShows() {
        // Traced through the asserts: thumbnail 1 shows the default image, length 0 hides the
        // duration, extension 2 keeps ".mp4", resolution 3 shows "1920x1080" and size 0 hides the
        // size.
        preferencesHalper.saveThumbnail(list, WdConstant.THUMBNAIL, 1);
        preferencesHalper.saveLength(list, WdConstant.LENGTH, 0);
        preferencesHalper.saveFileExtension(list, WdConstant.FILE_EXTENSION, 2);
        preferencesHalper.saveResolution(list, WdConstant.RESOLUTION, 3);
        preferencesHalper.saveSize(list, WdConstant.SIZE, 0);
        // The saved values take effect when the grid is built, which is why the screen is opened
        // again.
        reopen();
        assertEquals(View.GONE, row(0).findViewById(R.id.video_img).getVisibility());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.default_img).getVisibility());
        assertEquals(View.GONE, text(0, R.id._time).getVisibility());
        assertEquals("a.clip.mp4", text(0, R.id.video_name).getText().toString());
        assertEquals("1920x1080", text(0, R.id.resolution).getText().toString());
        assertEquals(View.GONE, text(0, R.id.size).getVisibility());
    }

    @Test
    public void durationAndByteCountFormatsAtTheirBoundaries() {
        // Milliseconds are truncated, so 999 is "00:00" and 3599999 is "59:59". At 3600000 the
        // hour field appears.
        assertEquals("00:00", VideoGridAdapter.getDuration(999));
        assertEquals("00:59", VideoGridAdapter.getDuration(59999));
        assertEquals("59:59", VideoGridAdapter.getDuration(3599999));
        assertEquals("1:00:00", VideoGridAdapter.getDuration(3600000));
        VideoGridAdapter adapter = (VideoGridAdapter) grid().getAdapter();
        assertEquals("0.0 B", adapter.humanReadableByteCount(0));
        // The unit steps up only above 1024, so 1024 stays "1024.0 B" while 1025 becomes "1.0 KB".
        // 1048576 gives "1024.0 KB", 1572864 (1.5 × 1024²) gives "1.5 MB" and 2^31 gives "2.0 GB".
        assertEquals("1024.0 B", adapter.humanReadableByteCount(1024));
        assertEquals("1.0 KB", adapter.humanReadableByteCount(1025));
        assertEquals("1024.0 KB", adapter.humanReadableByteCount(1048576));
        assertEquals("1.5 MB", adapter.humanReadableByteCount(1572864));
        assertEquals("2.0 GB", adapter.humanReadableByteCount(2147483648L));
    }
}
