package air.com.musclemotion.entities.response;

import java.util.List;

/**
 * What the sync call reports: the server's time of the sync and which kinds of content changed.
 */
public class ServerUpdateData {
    private long lastSync;
    private List<String> updated;

    public long getLastSync() {
        return lastSync;
    }

    public List<String> getUpdated() {
        return updated;
    }
}
