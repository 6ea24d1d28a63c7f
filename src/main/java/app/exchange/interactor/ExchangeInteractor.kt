package app.exchange.interactor

import allowance.AllowanceResponseMapper
import app.domain.ConfigTrigger
import app.fiat.FiatCurrencyGateway
import app.scheduler.RequestScheduler

/**
 * The exchange's interactor as the DEX graph's provider (swap.SwitchProvider kind 1) makes it: the fiat currencies, the
 * allowance answer's mapper, the configuration trigger and the request scheduler; no line reads a member yet.
 */
class ExchangeInteractor(
    val fiatCurrencyGateway: FiatCurrencyGateway,
    val allowanceResponseMapper: AllowanceResponseMapper,
    val configTrigger: ConfigTrigger,
    val requestScheduler: RequestScheduler,
)
