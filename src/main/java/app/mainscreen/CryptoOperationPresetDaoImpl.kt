package app.mainscreen

import androidx.recyclerview.widget.RecyclerView
import app.dalnelia.HomeItemIdentifier

/**
 * The main screen's callbacks beyond app.dalnelia.ItemClickListener that MainFragment implements: a card's drag handle
 * asks for a drag, a home card (add assets, transactions, detected assets) is tapped, the scan and settings buttons, and
 * the card order is reset.
 */
interface CryptoOperationPresetDaoImpl {
    fun startDrag(viewHolder: RecyclerView.ViewHolder)

    fun onItemClickId(id: HomeItemIdentifier)

    fun onScanClick()

    fun onSettingsClick()

    fun onOrderReset()
}
