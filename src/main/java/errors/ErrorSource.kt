package errors

/** Where a step's errors come from; app.erc20.send.FeeTransactionBuilder's error form is made over one. */
interface ErrorSource
