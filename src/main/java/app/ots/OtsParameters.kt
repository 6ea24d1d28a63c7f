package app.ots

/**
 * The shape of a one-time-signature public key: [keyCount] hash chains, each [digestSize] bytes long
 * (DispatchingFunction's key constructor checks a key against them).
 */
class OtsParameters(val keyCount: Int, val digestSize: Int)
