/*
 * Maps one input by kind: kind 2 registers a push token with the incoming String and page as its
 * two arguments, and every other kind parses a wallet URI from a present Optional wallet and the
 * page string. Apart from that String, page also holds the split parameters that
 * AssetPairSelector.decompose reads.
 */
package app.di2

import app.gateway.PushTokenRepository
import app.ui.send2.WalletViewModel2
import app.wallet.sync.WalletUriParser
import app.wallet10.Wallet
import common.Optional
import functions.Function
import java.net.URISyntaxException

class WalletLookupMapper : Function<Any, Any> {
    val kind: Int
    val view: Any?
    var page: Any? = null

    /** As the main component's builder (AppComponent.walletLookupMapper(), read by app.navigation.ComponentProvider): the root graph that made it. */
    @JvmField
    var owner: Any? = null

    /** The builder's navigator holder, which ComponentProvider sets before it builds MainComponent. */
    @JvmField
    var key: Any? = null

    constructor(arg1: Int, repository: Any?, arg2: Any?) {
        kind = arg1
        this.view = repository
        this.page = arg2
    }

    constructor(repository: AmountPolicy) {
        kind = 0
        this.view = repository
    }

    @Throws(URISyntaxException::class)
    override fun apply(`object`: Any): Any {
        when (kind) {
            2 -> {
                val registerNewWallet = `object` as String
                return (view as PushTokenRepository).pushTokenApi.registerToken(
                    registerNewWallet,
                    page as String,
                )
            }
            else -> {
                val d = `object` as Optional<*>
                val parser: WalletUriParser = (view as WalletViewModel2).configuration
                // Both the Optional value and page must be non-null, or the !! operators throw
                // NullPointerException.
                val wallets = d.value!! as Wallet
                val policies = (page as String?)!!
                return WalletUriParser.parse(wallets, policies)
            }
        }
    }
}
