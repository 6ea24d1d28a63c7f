/*
 * Suspending helper that returns the repository's private key unchanged.
 */
package swap

suspend fun SendExchangeInteractor.sendTransactionCoroutine(): Any? {
    return accountRepository.getPrivateKey()
}
