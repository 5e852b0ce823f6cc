/*
 * Captures a page-change callback and a page position so the scroll handling can run later as a
 * Runnable. It targets either the muscular or the skeletal overview callback.
 */
package air.com.musclemotion.view.activities;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeRunnable implements Runnable {
    @Override
    public final void run() {
        // Kind 0 handles the muscular callback and any other kind the skeletal one. The position
        // used is the one fixed at construction, not the pager's position at run time.
        switch (kind) {
            case 0:
                MuscularOverviewActivity$2.handlePageScrolled((MuscularOverviewActivity$2) callback, position);
                return;
            default:
                SkeletalOverviewActivity$1.handlePageScrolled((SkeletalOverviewActivity$1) callback, position);
        }
    }

    // Selects which page callback handles the position.
    public final int kind;
    public final ViewPager2.OnPageChangeCallback callback;
    public final int position;

    public PageChangeRunnable(ViewPager2.OnPageChangeCallback callback, int position, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.position = position;
    }
}
