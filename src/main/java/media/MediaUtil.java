package media;

public final class MediaUtil {
    public static final String DEFAULT_TEXT = "";
}
