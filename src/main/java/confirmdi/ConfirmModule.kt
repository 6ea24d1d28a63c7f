package confirmdi

/** The confirm step's Dagger module (app.di2.ConfirmComponentImpl takes it); it holds nothing. */
class ConfirmModule
