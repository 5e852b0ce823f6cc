/*
 * Wires up the anatomy drawer once the base class has set the layout. It finds the toolbar and the
 * drawer and adds a toggle that keeps the drawer icon in step with the drawer. It then fills the
 * navigation menu with two checkable entries and checks the one that matches getDrawerId. Choosing
 * the current screen's entry only closes the drawer; choosing the other entry launches its screen.
 * initExtras extends the base version so that initBundle runs there, and getLayoutId defers to
 * getLayoutResource.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.R;
import air.com.musclemotion.interfaces.presenter.IPullToRefreshPA;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * A screen of the anatomy drawer: its layout has a DrawerLayout (drawerLayout) with a toolbar
 * (toolbar) and a NavigationView (navigationView). The drawer lists the anatomy screens; the one
 * whose id getDrawerId returns is this screen, and the others open in its place.
 */
public abstract class DrawerBaseViewActivity<P extends IPullToRefreshPA.VA> extends PullToRefreshActivity<P> {
    /**
     * The drawer id of the muscular anatomy screen, as MuscularAnatomyActivity.getDrawerId gives it.
     */
    protected static final int NAV_MUSCULAR = 803;

    @Nullable
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;

    public abstract int getDrawerId();

    public abstract String getDrawerTitle();

    /**
     * Reads what the screen needs from its intent or saved state, before the presenter is made.
     */
    public void initBundle(Bundle savedInstanceState) {
    }

    /**
     * A drawer screen names its layout here or in getLayoutId.
     */
    @LayoutRes
    public int getLayoutResource() {
        // Zero is no layout, so a subclass must override this method or getLayoutId.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return getLayoutResource();
    }

    @Override
    public void initExtras(@Nullable Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);
        // Because super runs first, PullToRefreshActivity's readTabFromIntent has already run when
        // initBundle is called.
        initBundle(savedInstanceState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawerLayout);
        // super.onCreate has already made the toolbar the action bar when the layout has one, so
        // the drawer title shows there.
        setTitle(getDrawerTitle());
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open_drawer, R.string.close_drawer);
        drawerLayout.addDrawerListener(toggle);
        // syncState sets the toggle icon to match whether the drawer is open, which also holds
        // after a restore.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.navigationView);
        Menu menu = navigationView.getMenu();
        menu.add(Menu.NONE, NAV_MUSCULAR, Menu.NONE, R.string.drawer_muscular).setCheckable(true);
        menu.add(Menu.NONE, R.id.nav_favorites, Menu.NONE, R.string.drawer_favorites).setCheckable(true);
        // findItem returns null when getDrawerId matches neither entry, and then no entry is
        // checked.
        MenuItem current = menu.findItem(getDrawerId());
        if (current != null) {
            current.setChecked(true);
        }
        navigationView.setNavigationItemSelectedListener(this::onDrawerItemSelected);
    }

    private boolean onDrawerItemSelected(MenuItem item) {
        drawerLayout.closeDrawer(GravityCompat.START);
        if (item.getItemId() == getDrawerId()) {
            // Returning true also for reselection leaves the current entry shown as selected.
            return true;
        }
        if (item.getItemId() == NAV_MUSCULAR) {
            launchActivity(MuscularAnatomyActivity.class, true);
        } else if (item.getItemId() == R.id.nav_favorites) {
            launchActivity(FavoritesActivity.class, true);
        }
        return true;
    }
}
