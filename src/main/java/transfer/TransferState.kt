package transfer

/** The state of one transfer flow, shared by its graph's factories (app.di2.TransferComponentImpl scopes it); nothing reads it yet. */
class TransferState
