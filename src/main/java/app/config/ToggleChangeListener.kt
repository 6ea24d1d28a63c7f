package app.config

import android.widget.CompoundButton

/** The configuration's switch: Bitcoin's replace-by-fee is stored as set (Bitcoin sends read it) and shown (the clear action). */
class ToggleChangeListener(private val presenter: BitcoinLikeConfigurationPresenter) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        presenter.dataStoreGateway.setReplaceByFeeBitcoinEnabled(isChecked)
        presenter.clearAction.accept(isChecked)
    }
}
