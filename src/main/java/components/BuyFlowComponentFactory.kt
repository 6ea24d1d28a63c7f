package components

import buydi.SolroLinComponent
import config.ConfigurationScreen
import io.noone.androidwallet.App
import app.solrolin.SolroLinFragment

/** Makes the component of an opening buy flow from the app's root and the flow's arguments. */
class BuyFlowComponentFactory(private val fragment: SolroLinFragment) : () -> SolroLinComponent {
    override fun invoke(): SolroLinComponent =
        SolroLinComponent(App.appComponent, ConfigurationScreen.values()[fragment.configurationScreenOrdinal])
}
