/*
 * Passes the decoded fee data to the relays of repository2. On success it pushes the amount, and
 * the fee goes to the relay named address. Every result, success or error, is then wrapped in
 * Optional for dataAddressState.
 */
package app.ui.txdetails

import result.EvmResult
import app.tasks2.Optional
import app.transaction.data.FeeData
import io.reactivex.rxjava3.functions.Consumer

/**
 * @property presenter receives the loaded amount and fee
 */
class DataResultConsumer(private val presenter: BaseTxDetailsPm) : Consumer<EvmResult<FeeData>> {
    override fun accept(data: EvmResult<FeeData>) {
        if (data is EvmResult.EvmSuccess) {
            presenter.repository2.amount.accept(data.data.amount)
            presenter.repository2.address.accept(data.data.fee)
        }
        presenter.repository2.dataAddressState.accept(Optional(data))
    }
}
