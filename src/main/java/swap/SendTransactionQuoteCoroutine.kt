/*
 * Suspending helper that returns the repository's account address unchanged.
 */
package swap

suspend fun SendExchangeInteractor.sendTransactionQuoteCoroutine(): Any? {
    return accountRepository.getAddress()
}
