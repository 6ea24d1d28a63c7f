package B6

/** Firebase Installations' FidListener (the stand-in) under the short name app.installations.RegistrationTask names. */
typealias a_2 = com.google.firebase.installations.FidListener
