/*
 * Unwraps an Optional's value as a FeeItem; an absent or differently typed value throws.
 */
package app.elneren.confirm

import app.alerts2.Fee as FeeItem
import app.state.Optional
import io.reactivex.rxjava3.functions.Function

internal val FeeItemExtractor = Function<Optional<FeeItem>, FeeItem> {
    it.value as FeeItem
}
