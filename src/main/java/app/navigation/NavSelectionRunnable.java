/*
 * Runnable that selects a bottom nav bar item from a value the fragment supplies when it runs.
 */
package app.navigation;

import io.noone.androidwallet.feature.navbar.CustomBottomNavBar;

public final class NavSelectionRunnable implements Runnable {

    public final CustomBottomNavBar navBar;

    public final BottomNavFragment presenter;

    public NavSelectionRunnable(CustomBottomNavBar navBar, BottomNavFragment presenter) {
        this.navBar = navBar;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        BottomNavFragment bottomNavFragment = this.presenter;
        // Read at run time rather than at construction, so a posted runnable uses the fragment's
        // value as of execution.
        int itemId = bottomNavFragment.getNavItemCount();
        this.navBar.setSelectedItemId(itemId);
    }
}
