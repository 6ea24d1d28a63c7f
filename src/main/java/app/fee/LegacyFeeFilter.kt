package app.fee

import app.state.FeeListState

class LegacyFeeFilter() : Function3<Any?, Any?, Any?, Any?> {
    /** The form the fee lists build it in (FeeScreenFragment's title row, AccountStateBinder): the lambda's arity, 3. */
    constructor(arity: Int) : this()

    /**
     * Only the first argument's type decides the result; the list and the index are cast but not
     * used.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val list = p2 as List<*>
        (p3 as Number).toInt()
        return p1 is FeeListState.HeaderState
    }
}
