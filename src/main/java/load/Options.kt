package load

/** Glide's load options, which an encoder receives with the data. */
typealias Options = com.bumptech.glide.load.Options
