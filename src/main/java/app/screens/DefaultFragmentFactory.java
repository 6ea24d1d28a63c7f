package app.screens;

import androidx.fragment.app.Fragment;

import app.buy.providers.ProvidersFragment;

import navigation.ScreenFactory;

public final class DefaultFragmentFactory extends ScreenFactory {
    static {
        // An instance is created at class load and not kept.
        new DefaultFragmentFactory();
    }

    @Override
    public final Fragment createFragment() {
        // Each call returns a new fragment with no arguments.
        return new ProvidersFragment();
    }
}
