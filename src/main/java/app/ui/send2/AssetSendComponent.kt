package app.ui.send2

import app.di2.AppComponent
import app.sendlimit.DailyLimitsHolder
import app.sendlimit.GetSendDailyLimit
import app.wallet.ripple.RippleGatewayHolder
import app.wallet3.AssetBalanceRepository
import io.noone.androidwallet.ui.wallet_details.wallet.getMarketDao

/**
 * What the XRP deletion's form takes from the root (the first commit's App.componentRegistry, AssetLoadCallback and
 * WalletLoader exist nowhere whole): its model for the wallet [assetId], the deletion's fees, the syncs and the daily limit.
 */
fun AppComponent.inject(fragment: AssetSendFragment, assetId: String) {
    val sendLimitGateway = sendLimitGatewayProvider.get()
    fragment.pm = WalletViewModel2(
        AssetBalanceRepository(getMarketDao()),
        resourcesRepository,
        assetId,
        RippleGatewayHolder(rippleGatewayProvider.get()),
        SendLimitDependencies(
            dataStoreProvider.get(),
            DailyLimitsHolder(sendLimitGateway, GetSendDailyLimit(sendLimitGateway), appDatabaseProvider.get().coinUsdRateDao),
        ),
        ValidationErrorMapper(resourcesRepository),
    )
}
