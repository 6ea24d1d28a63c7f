package app.wallet.balance

import app.cardano.CardanoGateway
import address.AddressType
import cardano.CardanoExtendedKey
import doge.gateway.DogeGateway
import hdwallet.AddressChain
import hdwallet.Chain
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import wallet.doge.ChainOptions

/*
 * The names AssetFeeMapper's per-family steps (the answer to the socket's public_keys_required) call the chain gateways'
 * keys by: the two address branches of a Bitcoin-like account (receive first, then change), or Cardano's account key.
 * Each is derived from the gateway's own account key.
 */

/** The receive branch (m/44'/3'/0'/0) of the Dogecoin account: the first key of the chain pair. */
fun DogeGateway.getXpub(type: ChainOptions.AddressType): Single<Chain> = rxSingle { account().child(AddressChain.RECEIVE) }

/** The change branch (m/44'/3'/0'/1) of the Dogecoin account: the second key of the chain pair. */
fun DogeGateway.getChains(type: ChainOptions.AddressType): Single<Chain> = rxSingle { account().child(AddressChain.CHANGE) }

/** The Cardano account key (m/1852'/1815'/0'). */
fun CardanoGateway.getAccount(): Single<CardanoExtendedKey> = rxSingle { getAccountKey() }
