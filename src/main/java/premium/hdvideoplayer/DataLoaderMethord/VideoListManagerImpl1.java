package premium.hdvideoplayer.DataLoaderMethord;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import premium.hdvideoplayer.Extra.ShortingData;
import premium.hdvideoplayer.Extra.WdConstant;
import premium.hdvideoplayer.Model.AlbumDetails;
import premium.hdvideoplayer.Model.VideoDetails;

/**
 * Reads the device's videos from MediaStore, sorts them, groups them by folder into
 * WdConstant.groups and reports the result to the registered listener. The sort indexes are
 * those of the sort_by_labels array: name, date, size, duration, resolution, type, location.
 */
public class VideoListManagerImpl1 implements VideoListManager1 {
    private static final String[] PROJECTION = {
            MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media._ID};
    private static final Comparator<VideoDetails>[] VIDEO_ORDER = new Comparator[]{
            ShortingData.byTitle, ShortingData.byDate, ShortingData.bySize,
            ShortingData.byDuration, ShortingData.byResolution, ShortingData.byType,
            ShortingData.byLocation};

    private final Context mContext;
    private VideoListManagerListener mListener;

    public VideoListManagerImpl1(Context context) {
        mContext = context;
    }

    @Override
    public void getVideosWithNewSorting(int selectedSortIndex) {
        ArrayList<VideoDetails> videos = new ArrayList<>();
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null, null);
        if (cursor != null) {
            DateFormat dateFormat = DateFormat.getDateInstance();
            while (cursor.moveToNext()) {
                VideoDetails video = new VideoDetails();
                video.path = cursor.getString(0);
                video.title = cursor.getString(1);
                video.bucket_name = cursor.getString(2);
                video.mime_type = cursor.getString(3);
                video.size = String.valueOf(cursor.getLong(4));
                video.duration = cursor.getInt(5);
                video.width = cursor.getInt(6);
                video.height = cursor.getInt(7);
                video.date1 = cursor.getLong(8);
                video.date = dateFormat.format(new Date(video.date1 * 1000));
                video.id = cursor.getLong(9);
                videos.add(video);
            }
            cursor.close();
        }
        Collections.sort(videos, VIDEO_ORDER[selectedSortIndex]);

        Map<String, ArrayList<VideoDetails>> byFolder = new LinkedHashMap<>();
        for (VideoDetails video : videos) {
            String folder = new File(video.path).getParent();
            if (!byFolder.containsKey(folder)) {
                byFolder.put(folder, new ArrayList<VideoDetails>());
            }
            byFolder.get(folder).add(video);
        }
        ArrayList<AlbumDetails> albums = new ArrayList<>();
        for (Map.Entry<String, ArrayList<VideoDetails>> folder : byFolder.entrySet()) {
            long bytes = 0;
            for (VideoDetails video : folder.getValue()) {
                bytes += Long.parseLong(video.size);
            }
            albums.add(new AlbumDetails(folder.getValue().get(0).bucket_name, folder.getKey(), String.valueOf(bytes), folder.getValue()));
        }
        Collections.sort(albums, selectedSortIndex == 2 ? ShortingData.byFolderSize
                : selectedSortIndex == 6 ? ShortingData.byFolderLocation : ShortingData.byFolderTitle);

        WdConstant.groups.clear();
        WdConstant.groups.addAll(albums);
        if (mListener != null) {
            mListener.onVideoListUpdate(new VideoListInfo1(videos, albums));
        }
    }

    @Override
    public void registerListener(VideoListManagerListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void unRegisterListener() {
        mListener = null;
    }
}
