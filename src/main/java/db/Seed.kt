package db

/** The wallet seed of a stored credential (credentials.seed, kept encrypted in the table). */
class Seed(@JvmField val bytes: ByteArray) {
    /** [bytes] under the name the first commit's evm.EvmDataGateway reads them. */
    val value: ByteArray get() = bytes
}
