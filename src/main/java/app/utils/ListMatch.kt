package app.utils

/** Whether any item of the list meets [predicate] (the wallet groups' detected-balance check, app.wallet.ripple.WalletStateCombiner). */
fun <T> List<T>.anyMatch(predicate: (T) -> Boolean): Boolean = any(predicate)
