package premium.hdvideoplayer.Model;

import java.io.Serializable;

/**
 * One video of the device: a row of the folder grid (view type 1).
 */
public class VideoDetails implements Serializable {
    /** MediaStore row id. */
    public long id;
    public String title;
    public String path;
    public String bucket_name;
    public String mime_type;
    /** Decimal byte count. */
    public String size;
    /** Milliseconds. */
    public int duration;
    /** The date shown. */
    public String date;
    /** The modified time, for sorting. */
    public long date1;
    public int width;
    public int height;

    public int getViewType() {
        return 1;
    }
}
