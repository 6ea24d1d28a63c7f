package f7

/** AsyncListDifferDelegationAdapter under the name this package's importers use (com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter). */
typealias d_2<T> = com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter<T>
