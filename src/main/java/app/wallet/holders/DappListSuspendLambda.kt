/*
 * Lets callers run the holder's wallet dapp-list lookup as a suspend call.
 */
package app.wallet.holders

class DappListSuspendLambda(val interactor: BalanceHolder) {
  suspend operator fun invoke() = interactor.wallet.getDappList()
}
