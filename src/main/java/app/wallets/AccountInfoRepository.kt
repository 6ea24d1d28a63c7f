package app.wallets

/** The account info the order-book feature's graph hands on (app.component.FeatureComponent.accountInfo); its members are read nowhere. */
interface AccountInfoRepository
