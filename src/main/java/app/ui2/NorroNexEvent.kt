package app.ui2

import app.norronex.NorroNexItem

/**
 * A scanned code that fits more than one network: the code's text and the networks the user picks from
 * (NorroNexLauncher shows them in app.args.NorroNexDialog under "ARGS_MODELS").
 */
class NorroNexEvent(
    val raw: String,
    val models: ArrayList<NorroNexItem>,
)
