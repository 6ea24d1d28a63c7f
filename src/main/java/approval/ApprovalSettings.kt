package approval

import java.math.BigInteger

/** The allowance an approve grants: the [spender] contract and the [allowance] it may move (app.bits.CompositeHandler kind 2). */
class ApprovalSettings(val spender: String, val allowance: BigInteger)
