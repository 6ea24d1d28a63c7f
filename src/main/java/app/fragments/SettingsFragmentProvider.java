/*
 * Shared screen factory whose createFragment builds a new MarketFragment on every call; the
 * factory itself holds no state.
 */
package app.fragments;

import androidx.fragment.app.Fragment;

import zg.MarketFragment;

import navigation.ScreenFactory;

public final class SettingsFragmentProvider extends ScreenFactory {
    public static final SettingsFragmentProvider instance = new SettingsFragmentProvider();

    @Override // app.navigation.ScreenFactory
    public final Fragment createFragment() {
        return new MarketFragment();
    }
}
