package app.media

/** The theme's primary colour attribute, read by app.mapper2.ItemMapper. */
val primary2: Int get() = android.R.attr.colorPrimary

/** The theme's secondary colour attribute, read by app.mapper2.ItemMapper. */
val secondary2: Int get() = android.R.attr.colorSecondary
