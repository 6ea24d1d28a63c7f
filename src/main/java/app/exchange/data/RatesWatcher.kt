package app.exchange.data

import app.exchange.domain.RatesScheduler
import app.exchange.domain.RatesUpdater

/** Watches the rates of the exchange's pair (app.core.EventHandler kind 10 schedules them every 12 seconds). */
open class RatesWatcher(override val scheduler: RatesScheduler) : RatesUpdater
