/*
 * Draws one dot per page of a ViewPager2, filling the dot of the current page. setViewPager reads
 * the page count and current page, then follows page changes through a callback that redraws the
 * view.
 */
package air.com.musclemotion.view.custom;

import air.com.musclemotion.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A row of dots, one per page of a ViewPager2, the current page's filled.
 */
public class AppCirclePageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int count;
    private int current;

    public AppCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 4 dp turned into pixels, so dots are the same size on any screen density.
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager2 viewPager) {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        // The count is read only once, here. It is 0 when the pager has no adapter yet, so
        // setViewPager must be called after the adapter is set. A later change in page count only
        // shows after another call.
        count = adapter == null ? 0 : adapter.getItemCount();
        current = viewPager.getCurrentItem();
        // Each call registers another callback on the pager. None is ever removed.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centres of the dots are four radii apart, which leaves a gap of two radii between
        // dots.
        float step = radius * 4;
        // This centres the row of dots. For example, with a width of 200 px, a radius of 4 px
        // (step 16) and 3 pages, x is (200 - 32) / 2 = 84, so the dots sit at 84, 100 and 116.
        // With 0 pages nothing is drawn.
        float x = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == current ? R.color.plan_yellow : R.color.gray));
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
