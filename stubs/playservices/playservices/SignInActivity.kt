package playservices

import android.accounts.Account
import android.app.Activity
import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.common.api.Scope
import com.google.api.services.drive.DriveScopes

/**
 * Stand-in of Play services' Google sign-in screen, not the real service: it answers at once with a
 * stand-in account (its e-mail from the setting google.account, else owner@example.org), granted the
 * Drive file scope, stored as the signed-in account the way the sign-in library stores one, and
 * returns RESULT_OK.
 */
class SignInActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val email = System.getProperty("google.account") ?: "owner@example.org"
        val account = GoogleSignInAccount.fromAccountAndScopes(Account(email, "com.google"), driveScope)
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestScopes(driveScope).build()
        zbn.zbc(this).zbe(options, account)
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        val driveScope = Scope(DriveScopes.DRIVE_FILE)
    }
}
