package app.allowance.data

import app.wallet.sync.SyncManager

/** The token allowances of the wallets in [dataStore] (the report graph's, app.di2.ReportMembersInjector); nothing reads one yet. */
class AllowanceRepository(dataStore: SyncManager)
