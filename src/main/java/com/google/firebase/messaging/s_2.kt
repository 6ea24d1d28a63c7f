package com.google.firebase.messaging

import io.reactivex.rxjava3.functions.BiFunction
import ui.send.confirm.ConfirmDeleteAccountPm

/** An account deletion's end for [pm]: it went through and its ledger hash has come. */
class s_2(private val pm: ConfirmDeleteAccountPm) : BiFunction<Boolean, String, Boolean> {
    override fun apply(deleted: Boolean, hash: String): Boolean = deleted && hash.isNotEmpty()
}
