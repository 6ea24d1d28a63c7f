package tracking

/** Where a name lookup comes from (WalletViewMapper.resolveClass looks up nested classes for the Java class loader). */
enum class LookupOrigin {
    FROM_JAVA_LOADER,
}
