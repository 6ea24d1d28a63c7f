/*
 * Syncs an ADA wallet and discovers its addresses in pages of 20. syncWallet loads the wallet for
 * an era and flat-maps it through WalletSyncMapper, which receives this instance. fetchAddresses
 * derives and queries one page, and AddressPageFetcher then calls it again at the next offset
 * until a page holds 20 addresses in a row without transactions.
 */
package app.wallet.ada

import app.ada.AdaAddress
import app.ada.FixedFeeOption as AdaWallet
import app.api2.ApiClient
import app.api3.NotificationRepository
import app.api3.RequestFactory
import app.coinrate.CoinUsdRateDaoContract
import app.di2.CryptoUtils
import app.di4.ByteUtils
import app.wallet.balance.WalletDataSource
import app.wallet.sync.AssetSyncer
import cardano.CardanoExtendedKey
import encoding.encodeWithChecksum
import common.Optional
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import kotlinx.coroutines.rx3.await

class AdaWalletSync(val cardanoGateway: ApiClient, val walletRepository: NotificationRepository,
			val tokenRepository: AssetSyncer, val addressRepository: RequestFactory,
			val addressGenerator: WalletDataSource, val cardanoTokenRepository: CoinUsdRateDaoContract)
{
	class AddressSets(val usedAddresses: HashSet<AdaAddress>, val emptyAddresses: HashSet<AdaAddress>)

	fun syncWallet(wallet: AdaWallet?, isShelley: Boolean): SingleFlatMap<*, *>
	{
		val api = cardanoGateway
		/**
		 * A null wallet falls back to the SHELLY era.
		 */
		val stream = api.observeAdaWallet(wallet?.era ?: AdaWallet.Era.SHELLY) as Flowable<Optional<*>>
		/**
		 * firstOrError takes only the first emission and fails the Single if the stream completes
		 * empty.
		 */
		val loaded = stream.firstOrError().map(AdaWalletFromResult)
		val mapper = WalletSyncMapper(isShelley, this)
		return SingleFlatMap(loaded, mapper)
	}

	/** A Cardano token's sync (app.asset2.MultiActionHandler kind 11): the ADA wallet of the token's address era, whose addresses hold it. */
	suspend fun syncWallet(token: app.ada.CardanoToken)
	{
		(syncWallet(app.ada.FixedFeeOption(era = token.addressType), token.addressType == app.ada.FixedFeeOption.Era.SHELLY) as io.reactivex.rxjava3.core.Single<*>).await()
	}

	companion object
	{
		// cuts the list right after the first of 20 consecutive addresses without transactions
		@JvmStatic
		fun trimUnused(addresses: List<AdaAddress>): HashSet<AdaAddress>
		{
			var index = addresses.size
			var withoutTx = 0
			var addrSize = addresses.size
			var i = 0
			while (i < addrSize) {
				val transactions = addresses[i].transactions
				if (transactions.isEmpty())
				{
					withoutTx++
					if (withoutTx >= 20)
					{
						// Example: there are transactions at index 4 and none from 5 to 24. The
						// count reaches 20 at i = 24, so index = 6 and indexes 0 to 5 are kept.
						// Without such a run, every address is kept.
						index = i - 18
						break
					}
				}
				else
				{
					withoutTx = 0
				}
				i++
			}
			return addresses.subList(0, index).toHashSet()
		}

		@JvmStatic
		fun fetchAddresses(sync: AdaWalletSync, extendedKey: CardanoExtendedKey, fromIndex: Int): Observable<List<AdaAddress>>
		{
			val api = sync.cardanoGateway
			// The range excludes its end, so this builds 20 addresses, fromIndex to fromIndex + 19,
			// and the next page starts at fromIndex + 20.
			val items = (fromIndex until fromIndex + 20).map {
				val key = extendedKey.deriveChild(it, false)
				// blockingGet runs for each of the 20 derivations and makes the calling thread
				// wait for the stake chain key.
				val accountKey = (api.stakeChain.blockingGet() as CardanoExtendedKey).deriveChild(0, false)
				// The payload is the payment key hash followed by the stake key hash, and a byte 1
				// is put in front before checksum encoding.
				val payload = ByteUtils.concat(CryptoUtils.hashKey(key.getPublicKey()), CryptoUtils.hashKey(accountKey.getPublicKey()))
				"addr1" + encodeWithChecksum("addr", ByteUtils.concat(byteArrayOf(1), payload)) }
			// The fetcher gets this page's start and adds 20 itself.
			return api.getAddresses(items).toObservable().concatMap { AddressPageFetcher(sync, extendedKey, fromIndex).apply(it) as Observable<List<AdaAddress>> }
		}
	}
}
