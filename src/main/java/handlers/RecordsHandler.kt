package handlers

import app.wallet.sync.KindDone
import app.wallet.sync.RecordsPart

/** The exchange records' step ends once their state is checked. */
class RecordsHandler(records: RecordsPart, kind: Int) : KindDone()
