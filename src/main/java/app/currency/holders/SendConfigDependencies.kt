package app.currency.holders

import app.domain.ConfigTrigger
import app.erc20.send.EvmWalletDaoBase
import app.fiat.FiatCurrencyGateway
import app.fiat.FiatCurrencyStore
import interactors.FiatCurrencyInteractor
import wallets.WalletsRepository

/**
 * The wallet-currency screen's router: it builds the screen's session from the fiat currency gateway and the config
 * trigger. The wallets and the adapter its graph hands in go unused: the session reads the wallets' config through
 * the trigger, and the screen goes back through its own back action.
 */
class SendConfigDependencies() {

    /** The screen's session, when the graph (app.di2.ProcessorMembersInjector) hands in what it is made of. */
    lateinit var session: EvmWalletDaoBase
        private set

    /** The graph's form: the fiat currencies, the config sender that a choice runs, and the wallets the config is of. */
    constructor(gateway: FiatCurrencyGateway, configTrigger: ConfigTrigger, wallets: WalletsRepository) : this() {
        session = EvmWalletDaoBase(FiatCurrencyStore(gateway), FiatCurrencyInteractor(gateway, configTrigger))
    }
}
