package vp

/** What tx.FieldUtils' first constructor starts on the storage it is built over. */
fun interface StorageManager {
    fun a()
}
