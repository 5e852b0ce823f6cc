/*
 * Callbacks from the fragment up to its host: one for navigation and two for the space above the
 * fragment. The heights come back as plain ints, in the host's unit.
 */
package air.com.musclemotion.interfaces;

/**
 * The host of MuscularAnatomyFragment: it opens a sub-muscle chosen there and tells how much of
 * the screen its own views cover above the fragment.
 */
public interface MuscularFragmentEventListener {
    void showSubMuscle(String id);

    int getToolbarHeight();

    /**
     * Height of the toolbar, the search field and the filters together.
     */
    int getTopViewsHeight();
}
