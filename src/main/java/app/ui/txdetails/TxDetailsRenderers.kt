package app.ui.txdetails

import actions2.TxDetailsAdapter
import app.media.hide
import app.media.show
import io.noone.androidwallet.databinding.ScreenTransactionDetailsBinding
import io.reactivex.rxjava3.functions.Consumer
import txdetails.TxDetailsDataModel

/* What TxDetailsFragment shows of its model's outputs (the merged-callback kinds the screen named). */

class TitleRenderer(private val binding: ScreenTransactionDetailsBinding) : Consumer<String> {
    override fun accept(title: String) {
        binding.toolbar.title.text = title
    }
}

/** A line under the title (e.g. that the transaction is being replaced); hidden while empty. */
class LabelRenderer(private val binding: ScreenTransactionDetailsBinding) : Consumer<String> {
    override fun accept(label: String) {
        binding.label.text = label
        if (label.isEmpty()) binding.label.hide() else binding.label.show()
    }
}

/** The rows; the button bar is shown with a loaded transaction only. */
class RowsRenderer(
    private val binding: ScreenTransactionDetailsBinding,
    private val adapter: TxDetailsAdapter,
) : Consumer<TxDetailsDataModel> {
    override fun accept(data: TxDetailsDataModel) {
        if (data.actionBtnIsAvailable) binding.buttonBar.show() else binding.buttonBar.hide()
        adapter.submitList(data.content)
    }
}

class ShareButtonHider(private val binding: ScreenTransactionDetailsBinding) : Consumer<Unit> {
    override fun accept(unit: Unit) = binding.btShare.hide()
}

class SupportButtonHider(private val binding: ScreenTransactionDetailsBinding) : Consumer<Unit> {
    override fun accept(unit: Unit) = binding.btContactSupport.hide()
}

class SpeedUpButtonShower(private val binding: ScreenTransactionDetailsBinding) : Consumer<Unit> {
    override fun accept(unit: Unit) = binding.tertiaryButton.show()
}
