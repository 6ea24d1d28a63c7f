package backup

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.internal.zbn
import playservices.SignInActivity

/**
 * Stand-in of Google sign-in with Play services (the `googleAuthenticationGateway` of the login and
 * backup screens), not the real service: this machine has no Play services app, so they count as
 * present, and the sign-in intent opens [SignInActivity], which signs in a stand-in account with the
 * Drive file scope. The signed-in account is the served sign-in library's own (GoogleSignIn), which
 * GoogleDriveDataGateway reads.
 */
class GoogleAuthenticationGateway(private val context: Context) : BackupUiController {

    /** Signs the account out, so the next backup asks for sign-in again. */
    override fun clearState() {
        zbn.zbc(context).zbd()
    }

    /** True when an account is signed in and has granted the Drive scope. */
    override fun isEnabled(): Boolean {
        val account = GoogleSignIn.getLastSignedInAccount(context) ?: return false
        return GoogleSignIn.hasPermissions(account, SignInActivity.driveScope)
    }

    override fun createIntent(): Intent = Intent(context, SignInActivity::class.java)

    /** Play services are there (stand-in). */
    override fun isLocked(): Boolean = true
}
