package premium.hdvideoplayer.Extra;

/**
 * Splits a path into its parts, for example "/v/clip.mp4" gives the file name "clip".
 */
public class Filename {
    private final String fullPath;
    private final char pathSeparator;
    private final char extensionSeparator;

    public Filename(String str, char sep, char ext) {
        fullPath = str;
        pathSeparator = sep;
        extensionSeparator = ext;
    }

    /** The name without its folder and extension. */
    public String filename() {
        int dot = fullPath.lastIndexOf(extensionSeparator);
        int sep = fullPath.lastIndexOf(pathSeparator);
        return fullPath.substring(sep + 1, dot > sep ? dot : fullPath.length());
    }
}
