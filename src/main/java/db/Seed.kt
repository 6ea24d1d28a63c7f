package db

/** The wallet seed of a stored credential (credentials.seed, kept encrypted in the table). */
class Seed(@JvmField val bytes: ByteArray)
