/*
 * Picks the entered amount out of four combined inputs as text, turning a null amount into an
 * empty string.
 */
package actions

import common.Optional
import io.reactivex.rxjava3.functions.Function4

internal object AmountStringSelector :
    Function4<Optional<*>, Unit, Optional<*>, Unit, String> {
    override fun apply(
        selectedFiat: Optional<*>,
        _t2: Unit,
        enteredAmount: Optional<*>,
        _t4: Unit
    ) = (enteredAmount.value as String?).orEmpty()
}
