package components

import app.media.ViewModelFactoryAction
import buy.di.BuyDependencies
import buydi.SolroLinComponent
import io.noone.androidwallet.App
import app.solrolin.SolroLinFragment

/** Makes the component of an opening buy flow from the app's root and the flow's dependencies (app.media.ViewModelFactoryAction kind 2). */
class BuyFlowComponentFactory(private val fragment: SolroLinFragment) : () -> SolroLinComponent {
    override fun invoke(): SolroLinComponent {
        val dependencies = ViewModelFactoryAction(fragment, 2).invoke() as BuyDependencies
        return SolroLinComponent(App.appComponent, dependencies.configuration, dependencies.addressParser)
    }
}
