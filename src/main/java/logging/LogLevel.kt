package logging

/**
 * How much a logger writes, in rising order (tx.WalletTransactionHelper.isEnabled): a level is written when it is
 * declared no earlier than the logger's minimum, so a minimum of NONE writes nothing.
 */
enum class LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE,
}
