/*
 * Lets a list holder apply a deletion or rename of a video by position.
 */
package premium.hdvideoplayer.DataLoaderMethord;

public interface VideoListUpdateManager1 {
    public void updateForDeleteVideo(int position);
    public void updateForRenameVideo(int position,String filePath,String groupName);
}
