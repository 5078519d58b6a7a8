/*
 * Contract for a source that re-sorts its video list by a sort index and pushes the resulting
 * VideoListInfo1 to a registered listener.
 */
package premium.hdvideoplayer.DataLoaderMethord;

public interface VideoListManager1 {

    public void getVideosWithNewSorting(int selectedSortIndex);

    public void registerListener(VideoListManagerListener mListener);

    public void unRegisterListener();


    public interface VideoListManagerListener {
        public void onVideoListUpdate(VideoListInfo1 mVideoListInfo1);
    }

    public interface AlbumListManagerListener {
        public void onAlbumListUpdate(VideoListInfo1 mVideoListInfo1);
    }
}
