/*
 * Shared screen factory whose createFragment builds a new MainFeedFragment on every call, so no
 * fragment instance is reused between calls.
 */
package app.fragments;

import androidx.fragment.app.Fragment;

import app.mainscreen.MainFeedFragment;

import navigation.ScreenFactory;

public final class HomeFragmentProvider extends ScreenFactory {
    public static final HomeFragmentProvider instance = new HomeFragmentProvider();

    @Override // app.navigation.ScreenFactory
    public final Fragment createFragment() {
        return new MainFeedFragment();
    }
}
