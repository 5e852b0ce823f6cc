/*
 * Holds one message field only.
 */
package air.com.musclemotion.entities.response;

/**
 * The server's answer to deleting the account, and its error body on 401.
 */
public class DeleteAccountResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
