package v1

/** ViewBinding under the name this package's importers use (androidx.viewbinding.ViewBinding). */
typealias ViewBinding = androidx.viewbinding.ViewBinding
