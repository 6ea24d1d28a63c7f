/*
 * Creates one BitcoinCashDataGateway on the first access to session and reuses it.
 */
package app.session

internal class SessionHolder {

    val session: Lazy<BitcoinCashDataGateway> = lazy {
        BitcoinCashDataGateway()
    }
}
