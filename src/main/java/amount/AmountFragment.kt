package amount

import androidx.fragment.app.Fragment

/** The amount entry screen; its settings button opens the transaction settings sheet (app.fee.MultiEventHandler kind 3). */
abstract class AmountFragment : Fragment()
