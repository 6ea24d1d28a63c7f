package app.images

import app.media.ImageUrls
import inbox.item.InboxAssetModel

/** An inbox row's asset logo as the row's image (both urls empty when the asset has no stored logo). */
fun InboxAssetModel?.toImageUrls(): ImageUrls = ImageUrls(this?.lightLogo, this?.darkLogo)
