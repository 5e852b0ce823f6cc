/*
 * Carries an error message for display, plus header, button text and error type when the
 * four-argument constructor is used; afterwards only the message can be read or replaced.
 */
package air.com.musclemotion.common;

/**
 * An error for the view to show: a message and, for some server errors, a header, a button text
 * and the server's error type.
 */
public class AppError {
    private String message;
    private String header;
    private String button;
    private String errorType;

    /**
     * Leaves all four fields null until setMessage is called.
     */
    public AppError() {
    }

    public AppError(String message) {
        this.message = message;
    }

    public AppError(Throwable throwable) {
        // A null throwable gives a null message instead of throwing, and a throwable without a
        // message also leaves the message null.
        this(throwable == null ? null : throwable.getMessage());
    }

    /**
     * The fields take the arguments in parameter order, so swapping two strings here goes
     * unnoticed until the view shows them.
     */
    public AppError(String message, String header, String button, String errorType) {
        this.message = message;
        this.header = header;
        this.button = button;
        this.errorType = errorType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
