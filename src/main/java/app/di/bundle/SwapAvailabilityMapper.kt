/*
 * Treats a fee state as usable only if it is enabled and checking its items against the selected
 * country reports no errors.
 */
package app.di.bundle

import app.buy.model.AvailableCountries.Country
import actions.FeeState
import io.reactivex.rxjava3.functions.Function

internal class SwapAvailabilityMapper(
    private val store: ServiceBundle,
    private val selection: Country
) : Function<FeeState, Boolean> {
    override fun apply(result: FeeState): Boolean = result.enabled && !store.networkMonitor.check(
        result.items,
        null,
        selection
    ).hasErrors
}
