package portfolio

import app.balance.BalanceRepository
import app.storage.SettingsStore

/** The portfolio's balance use case (tron.UseCaseFactory kind 1): the stored assets and the settings they are shown by. */
class BalanceInteractor(val rates: BalanceRepository, val settings: SettingsStore)
