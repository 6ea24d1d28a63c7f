package app.cardano

import app.ada.FixedFeeOption as AdaWalletItem
import app.asset4.Asset
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.di2.CryptoUtils
import app.di4.ByteUtils
import app.fiat.FiatCurrencyGateway
import app.model.AdaWallet
import app.wallet.dao.AdaWalletDao
import cardano.CardanoExtendedKey
import chains.data.CoinQuotes
import com.example.cardano.data.network.ApiErrorSource
import encoding.encodeWithChecksum
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.bouncycastle.crypto.digests.SHA512Digest
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator
import org.bouncycastle.crypto.params.KeyParameter
import org.web3j.crypto.MnemonicUtils
import request.AddressUtxosRequest
import storage.AppStorage
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The Cardano (ADA) gateway over ada_wallets (with its wallets row) and the backend's Cardano API. The
 * account key is m/1852'/1815'/0' of the credential's mnemonic (Icarus master key: PBKDF2-HMAC-SHA512 of the
 * entropy, 4096 rounds, 96 bytes, clamped); addresses are Shelley base addresses of the external (0) or
 * change (1) key at an index with stake key 2/0.
 */
class CardanoGateway(
    val credentialRepository: CoinUsdRateDaoContract,
    val walletDao: AdaWalletDao,
    val transactionClient: ApiErrorSource,
    val assetDao: AssetDao,
    val coinUsdRateDao: CoinPriceDao,
    val dbAssetMapper: AppStorage,
    val fiatCurrencyGateway: FiatCurrencyGateway,
) {
    private val quotes = CoinQuotes("ada", assetDao, coinUsdRateDao, fiatCurrencyGateway)
    private val keyMutex = Mutex()
    private var accountKey: CardanoExtendedKey? = null

    /** The account key m/1852'/1815'/0', derived once. */
    suspend fun getAccountKey(): CardanoExtendedKey = keyMutex.withLock {
        accountKey ?: withContext(Dispatchers.IO) {
            val entropy = MnemonicUtils.generateEntropy(credentialRepository.getAllCredentials().first().mnemonic)
            val generator = PKCS5S2ParametersGenerator(SHA512Digest())
            generator.init(ByteArray(0), entropy, 4096)
            val master = (generator.generateDerivedParameters(96 * 8) as KeyParameter).key
            master[0] = (master[0].toInt() and 0xf8).toByte()
            master[31] = (0x40 or (master[31].toInt() and 0x1f)).toByte()
            var key = CardanoExtendedKey(master.copyOfRange(0, 64), master.copyOfRange(64, 96))
            for (index in intArrayOf(1852, 1815, 0)) key = key.deriveChild(index, true)
            key
        }.also { accountKey = it }
    }

    /** The base address of key [role]/[index] (role 0 receive, 1 change) with the account's stake key. */
    suspend fun getAddress(role: Int = 0, index: Int = 0): String {
        val account = getAccountKey()
        val paymentKey = account.deriveChild(role, false).deriveChild(index, false).getPublicKey()
        val payload = ByteUtils.concat(CryptoUtils.hash224(paymentKey), CryptoUtils.hash224(stakeKey(account)))
        return "addr1" + encodeWithChecksum("addr", ByteUtils.concat(byteArrayOf(1), payload))
    }

    /** The reward address of the account's stake key 2/0. */
    suspend fun getStakeAddress(): String =
        "stake1" + encodeWithChecksum("stake", ByteUtils.concat(byteArrayOf(0xe1.toByte()), CryptoUtils.hash224(stakeKey(getAccountKey()))))

    private fun stakeKey(account: CardanoExtendedKey) = account.deriveChild(2, false).deriveChild(0, false).getPublicKey()

    /** The stored wallets shown with the ADA asset and its price in the selected fiat. */
    @Suppress("UNCHECKED_CAST")
    fun observeWallets(): Flow<List<AdaWalletItem>> =
        quotes.observe((walletDao.observeWallets() as Flowable<List<AdaWallet>>).asFlow()) { row, quote ->
            AdaWalletItem(
                name = quote.asset.name,
                shortName = quote.asset.shortName,
                fiatName = quote.fiat.code,
                fiatSymbol = quote.fiat.symbol,
                era = AdaWalletItem.Era.fromId(row.addressType),
                fiatPrice = quote.fiatPrice,
                growth = quote.growth,
                decimals = quote.asset.decimals,
                lastSyncTime = row.lastUpdated,
                assetId = row.assetId,
                availableBalance = row.balance,
                receiveIndex = row.epoch,
                changeIndex = row.slot,
                address = row.description,
                delegated = row.active,
                stakePoolId = row.stakePoolId.ifEmpty { null },
                stakeReward = row.stakeReward,
                stakePoolName = row.poolName,
                stakeApy = row.stakeApy,
                stakeAddress = row.stakeAddress,
                lightIconUrl = quote.asset.lightLogo ?: "",
                darkIconUrl = quote.asset.darkLogo ?: "",
                sorting = row.category,
            )
        }

    suspend fun getWallets(): List<AdaWalletItem> = observeWallets().first()

    /** Stores a new empty wallet for the asset (the stored ADA asset when null) at the given sorting position. */
    suspend fun createWallet(asset: Asset?, sorting: Int): AdaWalletItem = withContext(Dispatchers.IO) {
        val walletAsset = asset ?: dbAssetMapper.toAsset(quotes.storedAsset())
        val wallet = AdaWalletItem(
            name = walletAsset.name,
            shortName = walletAsset.shortName,
            decimals = walletAsset.decimals,
            assetId = walletAsset.identifier,
            sorting = sorting,
            address = getAddress(),
            stakeAddress = getStakeAddress(),
            lightIconUrl = walletAsset.lightLogo ?: "",
            darkIconUrl = walletAsset.darkLogo ?: "",
            assetAppearance = walletAsset.appearance,
        )
        walletDao.replaceWallet(toRecord(wallet, BigInteger.ZERO))
        wallet
    }

    /**
     * The lovelace of the wallet's unspent outputs over its receive and change addresses (each up to its
     * index + 20, the gap the wallet scans), page by page, and the chain's block height.
     */
    suspend fun fetchBalance(wallet: AdaWalletItem): Pair<BigInteger, BigInteger> = withContext(Dispatchers.IO) {
        val addresses = (0..wallet.receiveIndex + 20).map { getAddress(0, it) } + (0..wallet.changeIndex + 20).map { getAddress(1, it) }
        var balance = BigInteger.ZERO
        var page = 1
        while (true) {
            val utxos = transactionClient.getAddressUtxos(AddressUtxosRequest(page++, addresses)).await()
            if (utxos.isEmpty()) break
            for (utxo in utxos) for (amount in utxo.amount.orEmpty()) {
                if (amount.unit == "lovelace") balance += amount.quantity ?: BigInteger.ZERO
            }
        }
        Pair(balance, BigInteger.valueOf(transactionClient.getTip().await().height ?: 0L))
    }

    /** Stores the wallet's balance and block height, synced at [time]. */
    suspend fun saveBalance(wallet: AdaWalletItem, balance: BigInteger, blockHeight: BigInteger, time: Long) {
        withContext(Dispatchers.IO) {
            walletDao.updateWalletEntity(toRecord(wallet.copy(availableBalance = balance, lastSyncTime = time), blockHeight))
        }
    }

    private suspend fun toRecord(wallet: AdaWalletItem, blockHeight: BigInteger) = AdaWallet(
        credentialRepository.getIdCredential(), wallet.era.id, wallet.decimals, wallet.name, wallet.shortName, "",
        blockHeight, wallet.availableBalance, wallet.sorting, wallet.lastSyncTime, wallet.receiveIndex, wallet.changeIndex,
        wallet.address, wallet.delegated, wallet.stakeAddress, wallet.stakeReward, wallet.stakePoolId ?: "",
        wallet.stakeApy, wallet.stakePoolName, wallet.id, wallet.assetId,
    )
}
