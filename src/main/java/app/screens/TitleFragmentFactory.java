/*
 * Creates a BuyFragment for navigation with two arguments: the fixed title resource under
 * ARGS_TITLE_SCREEN and the constructor's showToolbar flag under ARGS_IS_SHOW_TOOLBAR. Instances
 * therefore differ only in that flag.
 */
package app.screens;

import app.extensions.FragmentArgsKt;

import androidx.fragment.app.Fragment;

import kotlin.Pair;

import actions.BuyFragment;

import navigation.ScreenFactory;

public final class TitleFragmentFactory extends ScreenFactory {
    public final boolean showToolbar;
    // String resource id of the screen title.
    public final int titleResId = 2131952876;

    public TitleFragmentFactory(boolean showToolbar) {
        this.showToolbar = showToolbar;
    }

    @Override // navigation.FragmentScreen
    public final Fragment createFragment() {
        BuyFragment.Companion.getClass();
        BuyFragment buyFragment = new BuyFragment();
        FragmentArgsKt.withArgs(buyFragment, new Pair("ARGS_TITLE_SCREEN", this.titleResId), new Pair("ARGS_IS_SHOW_TOOLBAR", this.showToolbar));
        return buyFragment;
    }
}
