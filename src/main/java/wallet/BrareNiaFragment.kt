/*
 * Dialog fragment whose presenter is injected rather than built in place: onPreCreate reads a
 * parcelable model from the arguments, wraps it with the exchange component in a BrareNiaPmFactory
 * and injects through a companion-level registry, and onDestroy releases that entry. Injection has
 * to finish before providePresentationModel is called, because that method returns the lateinit
 * field directly.
 */
package wallet

import assetsearch.SearchListPresenter
import app.exchange3.ShowingBrareNiaModel
import injection2.ModelInjector
import app.components.ComponentLookup as ComponentLocator
import registry.InstanceRegistry
import app.selector.ui.ItemListDialog

public class BrareNiaFragment public constructor() : ItemListDialog() {

    /**
     * Filled only by the injection in onPreCreate, so reading it when no exchange component was
     * found throws an uninitialised-property error.
     */
    public lateinit var brareNiaPm: SearchListPresenter<*>

    override fun providePresentationModel(): SearchListPresenter<*> =
        brareNiaPm

    override fun onPreCreate() {
        // Null when the argument is absent, and that null goes on to the factory unchanged.
        val model: ShowingBrareNiaModel? = requireArguments().getParcelable("coin_selector_model")
        // When no app component is found, nothing is injected and brareNiaPm stays
        // uninitialised.
        ComponentLocator.findExchangeComponent(this)?.let {
            val factory = BrareNiaPmFactory(model, it)
            // The registry sits in the companion object, so every instance of this fragment shares
            // it; the release in onDestroy is the matching step for this call.
            modelInjectors.getOrCreate(this, factory).inject(this)
        }
    }

    override fun onDestroy() {
        // Released before the superclass teardown runs.
        modelInjectors.release(this)
        super.onDestroy()
    }

    public companion object {

        private val modelInjectors = InstanceRegistry<ModelInjector>()

    }

}
