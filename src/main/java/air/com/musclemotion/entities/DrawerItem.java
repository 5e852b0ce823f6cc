/*
 * Drawer entry type whose constructors hand an id, and optionally title and icon resource ids and
 * an enabled flag, unchanged to BaseDrawerItem.
 */
package air.com.musclemotion.entities;

import java.util.ArrayList;
import java.util.List;

public class DrawerItem extends BaseDrawerItem {

	public DrawerItem(int id) {
		super(id);
	}

	public static List<DrawerItem> getMainDrawerItems(final boolean isFeedbackEnable, final boolean isSettingsEnable) {
		final List<DrawerItem> drawerItems = new ArrayList<>();
		return drawerItems;
	}

	public DrawerItem(int id, final int titleRes, final int iconRes, final boolean isEnable) {
		super(id, titleRes, iconRes, isEnable);
	}

}
