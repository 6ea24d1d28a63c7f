package holders

import app.wallet10.Wallet
import coins.CoinKind

/**
 * What a coin screen was opened on: a [wallet], a [balance] of a token, or a bare [token]; the first one set tells the
 * coin's kind (app.meta.TypeUtils.coinKindOf).
 */
class CoinSource(val wallet: Wallet?, val balance: Balance?, val token: Token?) {
    /** A balance held of [token]. */
    class Balance(val token: Token)

    /** A token and the kind of asset it is. */
    class Token(val kind: CoinKind)
}
