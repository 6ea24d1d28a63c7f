package rvmodels

/** The transaction-push switch's choice: pushes for the wallet's transactions on or off. */
enum class TransactionType {
    ENABLED,
    DISABLED,
}
