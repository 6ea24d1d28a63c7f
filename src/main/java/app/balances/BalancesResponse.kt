package app.balances

import java.math.BigInteger

/** The balances answer: each account's token balances. */
class BalancesResponse(val data: Data) {
    class Data(val accounts: List<Account>) {
        class Account(val balances: List<Balance>) {
            class Balance(val tokenId: String, val amount: BigInteger)
        }
    }
}
