package app.transfer

import app.meta.LongTypeOps

/** A transaction made for a provider (a purchase): the kind "provider" and the provider's name. */
class ProviderMetadata(val provider: String) : LongTypeOps("provider")
