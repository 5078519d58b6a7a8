package premium.hdvideoplayer.DataLoaderMethord;

import java.util.ArrayList;

import premium.hdvideoplayer.Model.AlbumDetails;
import premium.hdvideoplayer.Model.VideoDetails;

/**
 * One load's result: the videos in the chosen order and the folders that hold them.
 */
public class VideoListInfo1 {
    private final ArrayList<VideoDetails> videoList;
    private final ArrayList<AlbumDetails> albumList;

    public VideoListInfo1(ArrayList<VideoDetails> videoList, ArrayList<AlbumDetails> albumList) {
        this.videoList = videoList;
        this.albumList = albumList;
    }

    public ArrayList<VideoDetails> getVideoList() {
        return videoList;
    }

    public ArrayList<AlbumDetails> getAlbumList() {
        return albumList;
    }
}
