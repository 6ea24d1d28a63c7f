package app.elneren.confirm

/**
 * Representation of screen states during confirmation
 */
sealed class ConfirmState {

    /**
     * The subtitle is taken as a parameter but not stored; only the listed properties survive
     * construction.
     */
    class Loaded(
        subtitle: String, // checked but not kept
        val amountText: String?,
        val feeText: String?,
        val darkIcon: String,
        val lightIcon: String,
        val feeString: String?,
        val receiverAddress: String
    ) : ConfirmState()

    object Idle : ConfirmState()

    object Dismissed : ConfirmState()

    class Completed(
        val hash: String,
        val amount: String?,
        val fee: String?,
        val memo: String?,
        val darkIcon: String,
        val lightIcon: String
    ) : ConfirmState()

    /** The exchange confirmation's content (app.gateway.MultiActionFunction kind 3): the transaction id, fee, amount and fiat texts, the coin's name and icon. */
    class Content(val id: String, val feeText: String, val amountText: String, val fiatText: String, val name: String, val iconUrl: String?) : ConfirmState()

    /** The exchange confirmation's details could not be loaded. */
    class Error : ConfirmState()
}
