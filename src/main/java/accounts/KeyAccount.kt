package accounts

import rawtx.RawPayload

/** A key of the wallet's own: [Derived] from the seed along [Derived.path], or a [Single] imported key. */
sealed class KeyAccount : RawPayload {
    class Derived(val key: String, val path: String) : KeyAccount()

    class Single(val key: String) : KeyAccount()
}
