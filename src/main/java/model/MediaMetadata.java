package model;

import java.util.LinkedHashMap;

/** Text frames of a tag, frame id to text, in tag order. */
public class MediaMetadata extends LinkedHashMap<String, String> {
}
