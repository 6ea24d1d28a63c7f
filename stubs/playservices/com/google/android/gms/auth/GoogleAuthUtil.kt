package com.google.android.gms.auth

import android.accounts.Account
import android.content.Context

/**
 * Stand-in of Play services' token service, not the real one: the served library's GoogleAuthUtil asks the
 * Play services app for an OAuth token, which this machine lacks. This class takes its place (it is
 * compiled after the library's classes, over them) with the calls the Drive client's credential
 * (GoogleAccountCredential) makes: the token of an account is its name, which the Drive stand-in reads as
 * the account whose drive it serves.
 */
object GoogleAuthUtil {
    const val GOOGLE_ACCOUNT_TYPE = "com.google"

    /** No account signed in (none selected): no token. */
    @JvmStatic
    fun getToken(context: Context, accountName: String?, scope: String): String =
        accountName ?: throw GoogleAuthException("No account signed in")

    @JvmStatic
    fun getToken(context: Context, account: Account?, scope: String): String = getToken(context, account?.name, scope)

    /** Tokens do not expire here: nothing to clear. */
    @JvmStatic
    fun clearToken(context: Context, token: String) {}
}
