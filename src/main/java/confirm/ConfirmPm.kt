package confirm

/** The presentation model of the transfer's confirm step (confirm.ConfirmFragment); confirmdi.ConfirmPmFactory makes it, nothing reads it yet. */
class ConfirmPm
