package app.ledger

/** The result app.di2.ViewModelBinder (mode 4) is made with and gives back from readResult; no member is read. */
class NewLedgerResponse
