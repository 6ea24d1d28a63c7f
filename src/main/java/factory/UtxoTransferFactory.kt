package factory

/** Makes the UTXO chains' transfer of the confirm step (held by confirmdi.TransactionDraftFactory); nothing reads it yet. */
class UtxoTransferFactory(
    @JvmField val utxoService: Any?,
    @JvmField val transferState: Any?,
    @JvmField val kind: Int,
)
