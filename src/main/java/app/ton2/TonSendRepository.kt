package app.ton2

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import wallet.data2.WalletDataSource
import java.math.BigInteger

/** The TON account's values the TON and jetton sends zip (app.text.CriteriaRouter), each read from the TON gateway when subscribed. */
class TonSendRepository(private val gateway: WalletDataSource) {
    /** The sending account's address. */
    fun wallet(): Single<String> = rxSingle { gateway.getAddress() }

    /** The account's wallet seqno. */
    fun seqno(): Single<BigInteger> = rxSingle { gateway.getNonce() }

    /** The stored TON wallet's balance; none stored yet holds zero. */
    fun balance(): Single<BigInteger> = rxSingle { gateway.getTonWallet()?.availableBalance ?: BigInteger.ZERO }

    /** The owner and jetton master addresses, from which JettonWalletMapper derives the owner's jetton wallet. */
    fun jettonWallet(owner: String, master: String): Single<Pair<String, String>> = Single.just(owner to master)
}
