package storage

/** Values kept by key for a later step (WalletViewMapper's map role): [stash] a value, [getOrPop] reads it. */
interface ValueStore {
    fun getOrPop(key: String): Any?
    fun stash(value: Any?, key: String)
}
