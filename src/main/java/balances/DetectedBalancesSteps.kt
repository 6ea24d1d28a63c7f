package balances

import app.wallet.sync.DetectedBalancesPart
import app.wallet.sync.KindDone
import entity.SyncResult

/**
 * The detected balances' step ends once their state is checked.
 * The kind's syncer already stores what it fetched in its sync() (SyncManager.Syncer); this step only checks the state.
 */
class DetectedBalancesSaver(part: DetectedBalancesPart, kind: Int) : KindDone()

/** A failed detected balances sync's error as its result. */
object DetectedBalancesResultMapper : SyncResult.FailureMapper(SyncResult.Notifications)
