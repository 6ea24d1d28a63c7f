package solana.data

import account.EmptyAccountResponse
import util.Optional

object OptionalWrapMapper : mn.l_2<EmptyAccountResponse, Optional<Any?>> {
    override fun apply_2(f: EmptyAccountResponse): Optional<Any?> {
        // Wraps the value, which may be null, in an Optional.
        return Optional(f.value)
    }
}
