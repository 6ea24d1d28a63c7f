/*
 * Wraps an AccountResponse's value, which may be null, in an Optional for downstream mapping.
 */
package solana.data

import app.solana.model.AccountResponse
import util.Optional

object OptionalWrapMapper : io.reactivex.rxjava3.functions.Function<AccountResponse, Optional<Any?>> {
    override fun apply(f: AccountResponse): Optional<Any?> {
        return Optional(f.value)
    }
}
