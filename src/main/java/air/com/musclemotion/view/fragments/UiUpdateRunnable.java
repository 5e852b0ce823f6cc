/*
 * Holds a pending UI change for a video page so that it can be posted to a handler and applied to
 * the page later.
 */
package air.com.musclemotion.view.fragments;

/**
 * A UI update of a video page run later on its handler. Action 1 shows the progress view, for
 * buffering that lasted (see BaseVideoFragment.showDelayProgressView).
 */
final class UiUpdateRunnable implements Runnable {
    static final int SHOW_PROGRESS_VIEW = 1;

    private final BaseVideoFragment<?> fragment;
    private final int action;

    UiUpdateRunnable(BaseVideoFragment<?> fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void run() {
        // Any other action value is ignored.
        if (action == SHOW_PROGRESS_VIEW) {
            fragment.showProgressView();
        }
    }
}
