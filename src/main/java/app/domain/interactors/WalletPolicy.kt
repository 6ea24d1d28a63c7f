package app.domain.interactors

import app.storage.WalletStorage

/** The selected wallet's stored id, as app.wallet.AmountPolicy kind 1 reads it from [repository]. */
class WalletPolicy(val repository: WalletStorage)
