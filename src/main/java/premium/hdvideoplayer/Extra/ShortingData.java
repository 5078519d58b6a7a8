/*
 * Holds shared Comparator instances for sorting album and video lists by path, name, size,
 * duration, type, date or pixel area. Text keys compare case-insensitively in ascending order,
 * except byType, which is reversed. Numeric keys put the largest value first. Both size
 * comparators parse the stored size strings with Long.parseLong on every comparison, so a
 * non-numeric size throws NumberFormatException partway through a sort.
 */
package premium.hdvideoplayer.Extra;

import android.util.Log;

import java.util.Comparator;

import premium.hdvideoplayer.Model.AlbumDetails;
import premium.hdvideoplayer.Model.VideoDetails;

public class ShortingData {
    public static Comparator<AlbumDetails> byFolderLocation = new Comparator<AlbumDetails>() {
        public int compare(AlbumDetails o1, AlbumDetails o2) {
            return o1.getFolderPath1().compareToIgnoreCase(o2.getFolderPath1());
        }
    };
    /**
     * Swapped arguments put bigger folders first: with o1 size "500" and o2 size "2000",
     * Long.compare(2000, 500) returns 1, so the 2000 folder sorts ahead.
     */
    public static Comparator<AlbumDetails> byFolderSize = new Comparator<AlbumDetails>() {
        public int compare(AlbumDetails o1, AlbumDetails o2) {
            return Long.compare(Long.parseLong(o2.getSize()), Long.parseLong(o1.getSize()));
        }
    };

    public static Comparator<AlbumDetails> byFolderTitle = new Comparator<AlbumDetails>() {
        public int compare(AlbumDetails o1, AlbumDetails o2) {
            return o1.getFoldername1().compareToIgnoreCase(o2.getFoldername1());
        }
    };
    public static Comparator<VideoDetails> byLocation = new Comparator<VideoDetails>() {
        public int compare(VideoDetails o1, VideoDetails o2) {
            return o1.bucket_name.compareToIgnoreCase(o2.bucket_name);
        }
    };

    public static Comparator<VideoDetails> byDuration = new Comparator<VideoDetails>() {
        public int compare(VideoDetails o1, VideoDetails o2) {
            // Subtracting o1 from o2 puts the longest first: with o1 at 90000 and o2 at 30000 this
            // returns -60000, so o1 goes first.
            return o2.duration - o1.duration;

        }
    };
    public static Comparator<VideoDetails> bySize = new Comparator<VideoDetails>() {
        public int compare(VideoDetails o1, VideoDetails o2) {
            return Long.compare(Long.parseLong(o2.size), Long.parseLong(o1.size));

        }
    };
    public static Comparator<VideoDetails> byType = new Comparator<VideoDetails>() {
        public int compare(VideoDetails o1, VideoDetails o2) {
            // The receiver is o2, so the order is reverse alphabetical by MIME type, ignoring
            // case.
            return o2.mime_type.compareToIgnoreCase(o1.mime_type);
        }
    };
    public static Comparator<VideoDetails> byTitle = new Comparator<VideoDetails>() {
        public int compare(VideoDetails o1, VideoDetails o2) {
            return o1.title.compareToIgnoreCase(o2.title);
        }
    };
    public static Comparator<VideoDetails> byDate = new Comparator<VideoDetails>() {
        public int compare(VideoDetails o1, VideoDetails o2) {
            // Puts the newest first: a larger date1 returns -1 and sorts ahead, and equal dates
            // tie at 0.
            return o1.date1 > o2.date1 ? -1 : (o1.date1 < o2.date1 ? 1 : 0);
        }
    };
    public static Comparator<VideoDetails> byResolution = new Comparator<VideoDetails>() {
        public int compare(VideoDetails o1, VideoDetails o2) {
            // Logs the area difference on every comparison before returning it. The larger pixel
            // area goes first: o1 at 1280x720 (921600) against o2 at 1920x1080 (2073600) returns
            // 1152000, placing o2 ahead.
            Log.e("sortingresolution", String.valueOf(o2.width * o2.height - o1.width * o1.height));
            return o2.width * o2.height - o1.width * o1.height;
        }
    };


}
