package app.jalveno.di

import app.jalveno.JalvenoFragment

/**
 * The swap processing sheet's component (app.jalveno.JalvenoFragment): made by the home screen's
 * component (app.home.HomeComponent.jalvenoComponent) and kept per sheet in
 * JalvenoFragment.componentHolder; it sets the sheet's model.
 */
internal interface JalvenoComponent {
    fun inject(fragment: JalvenoFragment)
}
