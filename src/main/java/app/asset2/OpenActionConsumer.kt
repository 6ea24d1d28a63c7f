package app.asset2

import app.details.AssetDetails
import app.screens.NavigationEvent
import app.viewmodel.send
import io.reactivex.rxjava3.functions.Consumer

/** Opens the details a tapped action of the asset screen asks for. */
class OpenActionConsumer(private val viewModel: AssetsViewModel) : Consumer<Any> {
    override fun accept(value: Any) {
        viewModel.events.send(NavigationEvent.OpenDetails(value as AssetDetails))
    }
}
