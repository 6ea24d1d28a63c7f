/*
 * Holds the decoder, DAOs and BTC API that a transaction mapper reads from its deps property.
 */
package bitcoin.decode

import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao as CoinUsdRateDao
import app.coinrate.CredentialDaoImpl as CredentialDao
import btc.api.BtcApi
import txdecoder.BitcoinTransactionDecoder

class TransactionMapperDeps(
    val bitcoinTransactionDecoder: BitcoinTransactionDecoder,
    val credentialDao: CredentialDao,
    val coinUsdRateDao: CoinUsdRateDao,
    val assetDao: AssetDao,
    val btcApi: BtcApi
)
