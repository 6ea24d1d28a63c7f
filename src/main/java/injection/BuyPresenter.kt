package injection

import app.exchangedetails.ExchangeItemsMapper
import app.swap2.BuyFragment
import app.swap2.BuyPresentationModel
import buydi.SolroLinComponent

/**
 * The component of the Buy screen over the calviLio form (app.swap2.BuyFragment), made from the buy flow's component
 * ([create]) and kept per screen in BuyFragment.componentHolder: it gives the screen its model, whose rows are read with
 * the screen's resources.
 */
class BuyPresenter private constructor(val flow: SolroLinComponent) {

    fun inject(fragment: BuyFragment) {
        fragment.pm = BuyPresentationModel(ExchangeItemsMapper(fragment.resources))
    }

    companion object {
        fun create(dependencies: SolroLinComponent): BuyPresenter = BuyPresenter(dependencies)
    }
}
