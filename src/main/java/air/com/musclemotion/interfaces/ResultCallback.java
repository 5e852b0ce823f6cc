/*
 * Generic single-method callback. The type parameter fixes what onResult receives, for example
 * ResultCallback<String> for an id.
 */
package air.com.musclemotion.interfaces;

/**
 * Hands back one result, e.g. the item a list row was clicked for.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
