package external

import rawtx.RawPayload

/** An account whose key the wallet does not hold: only its public [key]. */
class ExternalAccount(val key: String) : RawPayload
