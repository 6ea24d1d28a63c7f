package app.codes

/** A numbered entry stored under its name (app.wallet.sync.SwitchErrorMapper.putEntry). */
class CodeEntry(val code: Int, val name: String)
