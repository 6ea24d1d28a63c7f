package solana.data

import account.EmptyAccountResponse
import common.Optional

object OptionalWrapMapper : io.reactivex.rxjava3.functions.Function<EmptyAccountResponse, Optional<Any?>> {
    override fun apply(f: EmptyAccountResponse): Optional<Any?> {
        // Wraps the value, which may be null, in an Optional.
        return Optional(f.value)
    }
}
