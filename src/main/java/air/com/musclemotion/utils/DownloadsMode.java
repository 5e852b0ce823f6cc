/*
 * The four combinations of streamed or offline play and paid or free access.
 */
package air.com.musclemotion.utils;

/**
 * Whether content is streamed or played from downloads, for a paying or a free user.
 */
public enum DownloadsMode {
    ONLINE_PAID,
    ONLINE_FREE,
    OFFLINE_PAID,
    OFFLINE_FREE
}
