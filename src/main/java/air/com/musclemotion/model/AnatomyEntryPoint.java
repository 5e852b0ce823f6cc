/*
 * Being Serializable, a value can be put in a Bundle or an Intent extra.
 */
package air.com.musclemotion.model;

import java.io.Serializable;

/**
 * Where a muscle was opened from, for the analytics of its overview.
 */
public enum AnatomyEntryPoint implements Serializable {
    MODEL, SEARCH, DEEP_LINK
}
