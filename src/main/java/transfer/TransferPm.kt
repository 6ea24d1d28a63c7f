package transfer

/** The presentation model of the transfer screen (transfer.TransferFragment); transferdi.TransferPmFactory makes it, nothing reads it yet. */
class TransferPm
