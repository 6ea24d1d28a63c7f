package app.exchange4

import androidx.fragment.app.Fragment
import app.ripple.data.RippleDataGateway
import app.sendlimit.DailyLimitsHolderFactory
import app.ui.send.di.SendComponent
import io.noone.androidwallet.App
import send.flow.WalletSender

/** The open send screens and their models: SendFragment looks itself up when it is created and leaves when it is destroyed. */
object ScreenRegistry {
    /** The entry of [fragment], [callback] if it has none yet (kept in SendFragment.registry). */
    fun find(fragment: Fragment, callback: SendScreenCallback): SendComponent? =
        SendFragment.registry.getOrCreate(fragment) { callback }

    fun unregister(fragment: Fragment) {
        SendFragment.registry.release(fragment)
    }
}

/** The screen registry of the application. */
val App.Companion.screenRegistry: ScreenRegistry get() = ScreenRegistry

/** Builds the send screen's model for [args] from the root component and hands it to the screen. */
class SendScreenCallback(val fragment: SendFragment, val args: SendArgs?) : SendComponent {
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

    override fun inject(fragment: SendFragment) {
        fragment.sendPm = model
    }
}

/** The screen's model, as the screen's callers read it. */
val SendFragment.presenter: SendAmountModel get() = presentationModel
