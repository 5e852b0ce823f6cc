/*
 * Sends a click on the book screen to its buy handler or its back handler, chosen by the action
 * code.
 */
package air.com.musclemotion.view.activities;

import android.view.View;

public final class BookClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Only 0 means buy. Every other code, such as 1, runs the back handler.
        switch (action) {
            case 0:
                BookActivity.onBuyClick(bookActivity, v);
                return;
            default:
                BookActivity.onBackClick(bookActivity, v);
        }
    }

    public final BookActivity bookActivity;
    public final int action;

    public BookClickListener(BookActivity bookActivity, int action) {
        this.action = action;
        this.bookActivity = bookActivity;
    }
}
