package app.jalveno.exchange

import androidx.fragment.app.Fragment

/** The Jalveno exchange screen; while an exchange is processed it shows the floating processing dialog (app.backup2.ActionLambda kind 2). */
abstract class JalvenoExchangeFragment : Fragment()
