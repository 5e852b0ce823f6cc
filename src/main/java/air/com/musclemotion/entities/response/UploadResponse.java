/*
 * Read-only holder of one uploaded file's url; getUrl gives null until something fills the field.
 */
package air.com.musclemotion.entities.response;

/**
 * Where the server stored an uploaded file.
 */
public class UploadResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
