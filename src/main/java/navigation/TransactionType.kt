package navigation

/** How openScreen puts a screen into its container: replacing the shown one or adding on top. */
enum class TransactionType {
    REPLACE,
    ADD,
}
