package app.gateway

/**
 * A gateway whose API answers a request about one wallet: app.wallet4.WalletAssetMapper's mode 3 hands it the
 * wallet's id and the text of the value it holds, and returns the API's answer as it comes.
 */
interface WalletGateway {
    val api: Api

    interface Api {
        fun request(walletId: String, value: String): Any
    }
}
