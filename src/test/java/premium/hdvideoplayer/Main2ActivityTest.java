/*
 * Robolectric tests of the folder screen and of the ShortingData comparators. With the video
 * permission granted, Main2Activity reads the MediaStore videos into the static WdConstant.groups
 * and lists each folder with its count in folder_list. The sort dialog reorders both, and its
 * index is stored in preferences, so a newly built screen reloads in the same order. Without the
 * permission nothing is read and READ_MEDIA_VIDEO is requested. The comparators are checked on
 * hand-built values, so their orders can be read off without a device.
 */
package premium.hdvideoplayer;

import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import premium.hdvideoplayer.Extra.ShortingData;
import premium.hdvideoplayer.Extra.WdConstant;
import premium.hdvideoplayer.Extra.preferencesHalper;
import premium.hdvideoplayer.Model.AlbumDetails;
import premium.hdvideoplayer.Model.VideoDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    /**
     * Runs before each test and does not grant the permission, which lets the no-permission test
     * use the same fixture. In Camera, b.mp4 is the smaller and older of the two files, so name
     * order and date order disagree.
     */
    @Before
    public void device() throws Exception {
        Device.start();
        Device.addVideo("Camera", "b.mp4", 100, 1000, 640, 480, 10);
        Device.addVideo("Camera", "a.mp4", 200, 2000, 640, 480, 20);
        Device.addVideo("Movies", "film.mp4", 5000, 3000, 1920, 1080, 30);
    }

    /**
     * Joins each adapter item's string form with ';', so an entry such as "Camera\n2 videos"
     * checks both the folder name and the count line under it.
     */
    private static String folders(Main2Activity main) {
        ListView list = (ListView) main.findViewById(R.id.folder_list);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.append(list.getAdapter().getItem(i)).append(';');
        }
        return shown.toString();
    }

    /**
     * Flattens the static groups into "folder/title" words in iteration order, so one string
     * checks both the order of the folders and the order of the videos inside each folder.
     */
    private static String groups() {
        StringBuilder names = new StringBuilder();
        for (AlbumDetails album : WdConstant.groups) {
            for (VideoDetails video : album.getPathlist()) {
                names.append(album.getFoldername1()).append('/').append(video.title).append(' ');
            }
        }
        return names.toString().trim();
    }

    @Test
    public void listsFoldersAndKeepsTheChosenSort() {
        Device.grantVideos();
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        assertEquals("Camera\n2 videos;Movies\n1 videos;", folders(main));
        // Under the default choice, position 0 as checked below, Camera comes before Movies and
        // a.mp4 comes before b.mp4.
        assertEquals("Camera/a.mp4 Camera/b.mp4 Movies/film.mp4", groups());

        shadowOf(main).clickMenuItem(R.id.action_sort_by);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(0, choices.getCheckedItemPosition());
        // Choosing position 2 puts Movies, whose single 5000-byte video is the largest and newest,
        // ahead of Camera, in both the static groups and the visible list.
        choices.performItemClick(null, 2, 2);
        assertEquals("Movies/film.mp4 Camera/a.mp4 Camera/b.mp4", groups());
        assertEquals("Movies\n1 videos;Camera\n2 videos;", folders(main));

        // Groups are cleared before a new screen is built, so the order seen afterwards must come
        // from the stored index and not from what is left in memory.
        WdConstant.groups.clear();
        Robolectric.buildActivity(Main2Activity.class).setup();
        assertEquals(2, preferencesHalper.getSelectedIndex(main, WdConstant.SORTBY_INDEX));
        assertEquals("Movies/film.mp4 Camera/a.mp4 Camera/b.mp4", groups());
    }

    @Test
    public void withoutThePermissionNothingIsReadAndItIsAskedFor() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        assertEquals("", folders(main));
        assertTrue(WdConstant.groups.isEmpty());
        assertEquals(Arrays.asList(android.Manifest.permission.READ_MEDIA_VIDEO),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
    }

    /**
     * The results below show that sizes compare as numbers ("10" beats "9", which string order
     * would reverse), largest first. Duration and resolution also put the largest first. Type
     * compares in descending order ignoring case: a case-sensitive comparison would put
     * "video/MP4" below "video/avi", but avi comes last. Date puts the newest first, and because
     * Collections.sort is stable, small (date 5) stays ahead of big (also 5).
     */
    @Test
    public void theSortOrdersOfShortingData() {
        VideoDetails small = video("b", "video/mp4", "9", 100, 640, 480, 5);
        VideoDetails big = video("A", "video/avi", "10", 200, 1920, 1080, 5);
        VideoDetails early = video("c", "video/MP4", "10", 200, 1280, 720, 1);
        ArrayList<VideoDetails> videos = new ArrayList<>(Arrays.asList(small, big, early));

        Collections.sort(videos, ShortingData.byTitle);
        assertEquals(Arrays.asList(big, small, early), videos);
        Collections.sort(videos, ShortingData.bySize);
        assertEquals(big, videos.get(0));
        assertEquals(small, videos.get(2));
        Collections.sort(videos, ShortingData.byDuration);
        assertEquals(small, videos.get(2));
        Collections.sort(videos, ShortingData.byResolution);
        assertEquals(Arrays.asList(big, early, small), videos);
        Collections.sort(videos, ShortingData.byType);
        assertEquals(big, videos.get(2));
        videos = new ArrayList<>(Arrays.asList(small, early, big));
        Collections.sort(videos, ShortingData.byDate);
        assertEquals(Arrays.asList(small, big, early), videos);

        // Folder size also compares numerically, so "10" sorts before "9", and "A" sorts before
        // "b" by title.
        ArrayList<AlbumDetails> albums = new ArrayList<>(Arrays.asList(
                new AlbumDetails("b", "/x/b", "9", null), new AlbumDetails("A", "/x/A", "10", null)));
        Collections.sort(albums, ShortingData.byFolderSize);
        assertEquals("A", albums.get(0).getFoldername1());
        Collections.sort(albums, ShortingData.byFolderTitle);
        assertEquals("A", albums.get(0).getFoldername1());
    }

    /**
     * Sets only the fields that the comparators read.
     */
    private static VideoDetails video(String title, String mime, String size, int duration, int width, int height, long date) {
        VideoDetails video = new VideoDetails();
        video.title = title;
        video.mime_type = mime;
        video.size = size;
        video.duration = duration;
        video.width = width;
        video.height = height;
        video.date1 = date;
        return video;
    }
}
