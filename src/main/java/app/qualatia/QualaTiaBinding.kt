package app.qualatia

/** The account-connect screen's binding under the name app.navigation.ActionDispatcher2 casts it to (app.connect.databinding.FragmentQualaTiaBinding). */
typealias QualaTiaBinding = app.connect.databinding.FragmentQualaTiaBinding
