package app.memo.ui

import app.core.BindingFragment

/** The memo field of a send (app.memo.MemoState; app.jalveno.SwapActionHandler kind 15 marks it valid or not). */
open class MemoFragment : BindingFragment()
