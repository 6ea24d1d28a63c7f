package app.di8

import actions.BuyFragment

/** Gives a buy screen its model (made by the buy flow's component). */
internal fun interface FragmentComponent {
    fun inject(fragment: BuyFragment)
}
