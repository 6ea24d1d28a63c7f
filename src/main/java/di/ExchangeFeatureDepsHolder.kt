/*
 * Exposes the exchange feature's dependencies as one property read through a delegate.
 */
package di

import app.di8.ComponentDepsDelegate as FeatureDepsDelegate
import io.noone.exchange.di.deps.ExchangeFeatureDeps

internal object ExchangeFeatureDepsHolder {

  val deps: ExchangeFeatureDeps by FeatureDepsDelegate()
}
