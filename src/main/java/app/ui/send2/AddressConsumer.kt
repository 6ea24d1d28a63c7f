/*
 * When a resolved address arrives as EvmSuccess, its value is written into the view model's
 * address input; other results are ignored.
 */
package app.ui.send2

import app.binding.ActionUtils
import result.EvmResult
import io.reactivex.rxjava3.functions.Consumer

class AddressConsumer(val viewModel: WalletViewModel2) : Consumer<EvmResult<String>> {
    override fun accept(dataAddress: EvmResult<String>) {
        if (dataAddress is EvmResult.EvmSuccess) {
            ActionUtils.set(viewModel.addressInput.text, dataAddress.value)
        }
    }
}
