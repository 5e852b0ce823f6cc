// Stand-in (small replacement) for the app's backend server, used by the tests and the README's start command: a failed call.
package stubserver;

/** Thrown by handlers; the server answers with this status and {"message": ...}. */
final class HttpError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    final int status;

    HttpError(int status, String message) {
        super(message);
        this.status = status;
    }
}
