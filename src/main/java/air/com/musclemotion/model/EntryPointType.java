package air.com.musclemotion.model;

/**
 * Where a video or exercise was opened from, for analytics.
 */
public enum EntryPointType {
    SEARCH, NEW, POPULAR, THEORY, WORKOUT, MUSCULAR, KINESIOLOGY, MY_COLLECTION, DEEP_LINK
}
