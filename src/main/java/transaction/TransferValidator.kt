package transaction

/** Checks a transfer before it is sent (send.TransferValidatorFactory makes it); nothing calls it yet. */
class TransferValidator
