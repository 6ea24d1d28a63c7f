// Stand-in for Crashlytics' native-library build id record (Crashlytics is not served), as binding.LibraryInfoAdapter reads it.
package buildinfo

/** A native library's build id for one CPU architecture, as binding.LibraryInfoAdapter reads it from JSON. */
data class LibraryInfo(val arch: String, val libraryName: String, val buildId: String)
