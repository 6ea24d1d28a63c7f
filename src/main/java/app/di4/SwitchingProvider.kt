/*
 * Serves four unrelated bindings from one class, switching on id. Id 0 returns the CombinedDao of
 * the AppDatabase from provider, id 1 wraps a Context from the ContextProvider in a new
 * ContextService, id 2 makes an ExchangeHeaderAdapter over the component's Database, and any other
 * id returns the SessionRequestMapper object itself.
 */
package app.di4

import android.content.Context
import io.noone.androidwallet.data.database.AppDatabase
import dagger.internal.Factory
import binaryfield.ModuleMarker
import javax.inject.Provider
import app.swap.items.ExchangeHeaderAdapter
import app.buy.Holder
import appservice.ContextService
import component.ComponentImpl.SecondProvider
import app.wallet.session.SessionRequestMapper
import app.wallet.dao.CombinedDao
import binaryfield.BinaryFieldOps
import storage.Database
import app.di2.ValidationUtils

public class SwitchingProvider<T>(
  public val provider: Any,
  public val id: Int
) : Factory<T> {
  /**
   * This constructor always selects id 0, so the given provider must supply an AppDatabase.
   */
  public constructor(moduleMarker: ModuleMarker, provider: Provider<*>) : this(provider =
      provider, id = 0)

  override fun `get`(): T = when (id) {
    0 -> {
      val appDatabase: AppDatabase = (provider as Provider<AppDatabase>).
          get()
      val dao: CombinedDao = appDatabase.combinedDao()
      ValidationUtils.checkNonNullProvides(dao)
      dao as T
    }
    1 -> {
      val contextProvider: ContextProvider = provider as ContextProvider
      // This branch reads source, so provider must be a ContextProvider whose source is a Holder.
      val holder: Holder = contextProvider.source as Holder
      val context: Context = ContextProvider.provideContext(holder)
      val service: ContextService = ContextService(context)
      service as T
    }
    2 -> {
      val secondProvider: SecondProvider = provider as SecondProvider
      val database: Database = secondProvider.component.database()
      val exchangeHeaderAdapter: ExchangeHeaderAdapter = ExchangeHeaderAdapter(database)
      exchangeHeaderAdapter as T
    }
    else -> {
      (provider as BinaryFieldOps)
      SessionRequestMapper as T
    }
  }
}
