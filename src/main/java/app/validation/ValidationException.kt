package app.validation

/**
 * A value the user entered was refused; [userMessagePresence] holds the keys of the rules it broke (the
 * transaction settings' "min_slippage" and "max_slippage": app.transaction.settings.SlippageValidator), which
 * pick the message shown (ResultHandler).
 */
class ValidationException(val userMessagePresence: List<String>) : Exception(userMessagePresence.joinToString())
