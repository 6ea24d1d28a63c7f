package app.buy

import app.di2.AppComponent
import app.exchangedetails.ExchangeItemsMapper
import app.swap2.BuyPresentationModel

/**
 * Makes the model of the Buy screen over the calviLio form (app.swap2.BuyFragment; app.swap2.LazyFactory kind 0) from
 * the app's root: the form's rows are read with the app's resources.
 */
internal class BuyViewModelFactory(private val root: AppComponent) {

    fun create(): BuyPresentationModel = BuyPresentationModel(ExchangeItemsMapper(root.application.resources))
}
