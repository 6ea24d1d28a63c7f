package handlers

import app.wallet.sync.KindDone
import app.wallet.sync.RecordsPart

/**
 * The exchange records' step ends once their state is checked.
 * The kind's syncer already stores what it fetched in its sync() (SyncManager.Syncer); this step only checks the state.
 */
class RecordsHandler(records: RecordsPart, kind: Int) : KindDone()
