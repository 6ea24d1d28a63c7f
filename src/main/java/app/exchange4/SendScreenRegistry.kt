package app.exchange4

import androidx.fragment.app.Fragment
import app.ripple.data.RippleDataGateway
import app.sendlimit.DailyLimitsHolderFactory
import io.noone.androidwallet.App
import send.flow.WalletSender

/** The open send screens and their models: SendFragment looks itself up when it is created and leaves when it is destroyed. */
object ScreenRegistry {
    private val screens = java.util.IdentityHashMap<Fragment, SendScreenCallback>()

    /** The entry of [fragment], [callback] if it has none yet. */
    fun find(fragment: Fragment, callback: SendScreenCallback): SendScreenCallback? =
        synchronized(screens) { screens.getOrPut(fragment) { callback } }

    fun unregister(fragment: Fragment) {
        synchronized(screens) { screens.remove(fragment) }
    }
}

/** The screen registry of the application. */
val App.Companion.screenRegistry: ScreenRegistry get() = ScreenRegistry

/** Builds the send screen's model for [args] from the root component and hands it to the screen. */
class SendScreenCallback(val fragment: SendFragment, val args: SendArgs?) {
    private val model by lazy {
        val root = App.appComponent
        SendAmountModel(
            args, root.getAllWalletsUseCaseProvider.get(),
            WalletSender(
                root.tronGatewayProvider.get(), root.solanaGatewayProvider.get(),
                root.rippleGatewayProvider.get() as RippleDataGateway, root.renleLixGatewayProvider.get(),
                root.bitcoinCashGatewayProvider.get(), root.bitcoinGatewayProvider.get(), root.dataStoreGatewayProvider.get(),
                root.evmGatewayProvider.get(), root.dogeGatewayProvider.get(), root.litecoinGatewayProvider.get(),
                root.cardanoGatewayProvider.get(), root.tonGatewayProvider.get()
            ), root.resourcesRepository,
            DailyLimitsHolderFactory(root.sendLimitGatewayProvider, { root.appDatabaseProvider.get().coinUsdRateDao }).get(),
            root.walletsRepositoryProvider.get()
        )
    }

    fun inject(fragment: SendFragment) {
        fragment.sendPm = model
    }
}

/** The screen's model, as the screen's callers read it. */
val SendFragment.presenter: SendAmountModel get() = presentationModel
