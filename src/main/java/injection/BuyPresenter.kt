package injection

import app.buy.BuyViewModelFactory
import app.swap2.BuyFragment
import app.swap2.LazyFactory
import buydi.SolroLinComponent

/**
 * The component of the Buy screen over the calviLio form (app.swap2.BuyFragment), made from the buy flow's component
 * ([create]) and kept per screen in BuyFragment.componentHolder: it gives the screen its model, made from the flow's
 * root by the screen's model factory (app.swap2.LazyFactory kind 0).
 */
class BuyPresenter private constructor(val flow: SolroLinComponent) {

    fun inject(fragment: BuyFragment) {
        fragment.pm = (LazyFactory(flow.root, 0).invoke() as BuyViewModelFactory).create()
    }

    companion object {
        fun create(dependencies: SolroLinComponent): BuyPresenter = BuyPresenter(dependencies)
    }
}
