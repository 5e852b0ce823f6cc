/*
 * Plain holder of the sync reply. No setter or constructor fills the fields, so they are set from
 * outside. Each getter hands back the field itself, so callers share the same lists and may get
 * null when nothing set a field.
 */
package air.com.musclemotion.entities.response;

import air.com.musclemotion.entities.AssetCJ;

import java.util.List;

/**
 * What the sync call reports: the server's time of the sync, which kinds of content changed, and
 * the content assets that changed.
 */
public class ServerUpdateData {
    /**
     * Zero until set, the default of a Java long field.
     */
    private long lastSync;
    private List<String> updated;
    private List<AssetCJ> assets;

    public long getLastSync() {
        return lastSync;
    }

    public List<String> getUpdated() {
        return updated;
    }

    public List<AssetCJ> getAssets() {
        return assets;
    }
}
