package A6

/** Firebase Installations' exception (the stand-in) under the short name app.installations.RegistrationTask imports. */
typealias i_2 = com.google.firebase.installations.FirebaseInstallationsException
