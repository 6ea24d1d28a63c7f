package rawtx

/** What a loaded account key decodes to: a key of the wallet's own ([accounts.KeyAccount]) or an outside one ([external.ExternalAccount]). */
interface RawPayload
