/*
 * Adds a toolbar to the MVP base. Subclasses give their layout through getLayoutResource, which
 * the final getLayoutResId feeds to the base onCreate, and they build their views in initView.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.R;
import air.com.musclemotion.interfaces.presenter.IBasePA;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

/**
 * A screen whose layout carries its own toolbar (id toolbar), used as the action bar with an up
 * arrow that acts as back. initView runs once the layout, the extras and the presenter are there.
 */
public abstract class BaseToolbarViewActivity<P extends IBasePA.VA> extends BaseViewActivity<P> {

    @LayoutRes
    public abstract int getLayoutResource();

    public abstract void initView();

    @Override
    public final int getLayoutResId() {
        return getLayoutResource();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate, which has set the layout.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        // When the layout has no toolbar this may still be an action bar from the theme, and the
        // up arrow goes on that one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        initView();
    }

    /**
     * Up goes through the back handling, so the screen's back callbacks run.
     */
    @Override
    public boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    public void setToolbarTitle(@Nullable String title) {
        // A String overload beside the base class's string-resource version.
        setTitle(title);
    }
}
