package app.wallet.sync

import app.asset4.Asset
import app.wallet10.ExchangeAmount

/** The asset and the amount a buy or an exchange opens with (null asset: the screen's default). */
class MySendSaveState(val asset: Asset?, val amount: ExchangeAmount)
