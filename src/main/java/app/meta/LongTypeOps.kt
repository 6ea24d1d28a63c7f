package app.meta

/**
 * Why a sent transaction was made (a plain send, an exchange order, a provider purchase ...):
 * the metadata a receipt carries to the backend. [type] names the kind.
 */
abstract class LongTypeOps(open val type: String) {
    /** The kind, for a metadata class the backend record has no dedicated form for. */
    fun unsupported(): String = type
}
