/*
 * Gathers string keys and names used across the app, plus a few mutable static fields shared
 * process-wide. Only the string values matter at runtime, and some differ from their constant
 * names, such as LAST_POSITION holding "LAST_POSITON". Where a value serves as a stored key,
 * changing it leaves data saved under the old string unread. SHARED_PREFS1 names the preferences
 * file that preferencesHalper opens for every read and write.
 */
package premium.hdvideoplayer.Extra;

import java.util.ArrayList;

import premium.hdvideoplayer.Model.AlbumDetails;

public class WdConstant {
    public static final String LAST_VIDEO_PATH1 = "LAST_VIDEO_PATH1";
    public static final String LAST_PLAYED_VIDEO = "last_played_video";

    public static final String LAST_PLAYED_POS = "LAST_PLAYED_POS";
    public static final String LAST_POSITION = "LAST_POSITON";
    public static final String SHOW_RESUME = "SHOW_RESUME";
    public static final String HOUR = "hour";
    public static final String FILE_EXTENSION = "file_extention";
    public static final String MINUTE = "minute";
    public static final String SECOND = "second";
    public static final String THUMBNAIL = "thumbnail";
    public static final String SIZE = "size";

    public static final String DURATION = "duration";
    public static final String RESOLUTION = "resolution";
    public static final String LOCATION = "location";
    public static final String TOTAL_HOUR = "total_hour";
    public static final String TOTAL_MINUTE = "total_minute";
    public static final String TOTAL_SECOND = "total_second";
    public static final String LENGTH = "length";
    public static final String PIN = "PIN";
    public static final String FIELDS_INDEX = "FIELDS_INDEX";
    public static final String LAST_GROUP_POSITION = "LAST_GROUP_POSITON";

    /**
     * Static, so one list lives for the whole process and every caller sees and changes the same
     * contents. It starts empty and has no synchronization.
     */
    public static ArrayList<AlbumDetails> groups = new ArrayList<AlbumDetails>();

    public static final String LAST_BUCKET_ID = "LAST_BUCKET_ID";
    /**
     * Process-wide flag that starts false and keeps the last assigned value until the process is
     * recreated.
     */
    public static boolean searchable1 = false;
    public static final String VIDEOS_COUNT = "VIDEOS_COUNT";
    public static final String SORTBY_INDEX = "SORTBY_INDEX";
    //security
    public static final String PARAM_VALID_PASSWORD = "PARAM_VALID_PASSWORD";
    public static final String PARAM_VALID_BACKGROUND = "PARAM_VALID_BACKGROUND";
    public static final String PARAM_VALID_SOUND = "PARAM_VALID_SOUND";
    public static final String AUTO_ROTATED = "AUTO_ROTATED";
    public static final String LOGIN_TYPE = "LOGIN_TYPE";
    public static final String SHARED_PREFS1 = "SHARED_PREFS1";
    public static final String VIDEOS_HIDE = "VIDEOS_HIDE";
    /**
     * Starts at 0 and, like the other static fields, resets only when the process is recreated.
     */
    public static int ForgotPass = 0;

    public static final String SECURITY_ANSWER = "SECURITY_ANSWER";
    public static final String SECURITY_QUESTION = "SECURITY_QUESTION";


}
