package premium.hdvideoplayer.Model;

import java.util.ArrayList;

/**
 * One folder of videos: its name, its path, its total size in bytes and its videos.
 */
public class AlbumDetails {
    private final String foldername1;
    private final String folderPath1;
    private final String size;
    private ArrayList<VideoDetails> pathlist;

    public AlbumDetails(String foldername1, String folderPath1, String size, ArrayList<VideoDetails> pathlist) {
        this.foldername1 = foldername1;
        this.folderPath1 = folderPath1;
        this.size = size;
        this.pathlist = pathlist;
    }

    public String getFoldername1() {
        return foldername1;
    }

    public String getFolderPath1() {
        return folderPath1;
    }

    public String getSize() {
        return size;
    }

    public ArrayList<VideoDetails> getPathlist() {
        return pathlist;
    }

    public void setPathlist(ArrayList<VideoDetails> pathlist) {
        this.pathlist = pathlist;
    }
}
