package app.cardano

import app.ada.FixedFeeOption
import common.Optional
import io.reactivex.rxjava3.functions.Function

/** The ADA wallet the wallet stream holds (app.text.CriteriaRouter's token send pays from it); an empty value throws. */
object FirstAddressMapper : Function<Optional<*>, FixedFeeOption> {
    override fun apply(wallet: Optional<*>): FixedFeeOption = wallet.value as FixedFeeOption
}
