package app.exchange3

/**
 * The head row of an exchange details screen: what is swapped for what (title), how (description),
 * the two coins' images, dimmed when the preview is not active.
 */
data class Preview(
    val title: String,
    val description: String,
    val coinImages: ProcessingCoinImages,
    val active: Boolean = true,
)
