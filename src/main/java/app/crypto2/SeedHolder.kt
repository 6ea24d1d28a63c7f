/*
 * Builds seedState from the factory's lazily supplied byte array, then passes itself to
 * Lazies.create inside a ViewModelFactoryAction.
 */
package app.crypto2

import app.media.ViewModelFactoryAction
import app.meta.Lazies
import app.ui.factory.BundleViewModelFactory
import tr.i_2

class SeedHolder(factory: BundleViewModelFactory) {
    /**
     * A ClassCastException is thrown if args is not a Lazy or its value is not a ByteArray.
     */
    @JvmField val seedState: i_2 = i_2((factory.args as Lazy<*>).value as ByteArray)

    init {
        // The returned value is not kept.
        Lazies.create(ViewModelFactoryAction(this, 1))
    }
}
