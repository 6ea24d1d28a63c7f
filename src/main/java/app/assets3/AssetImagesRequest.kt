/*
 * Gson body for a paged asset-images request. Apart from the query, every property has a default:
 * only the "_id" and "logos" fields, 1000 results per page, page 1.
 */
package app.assets3

import com.google.gson.annotations.SerializedName

data class AssetImagesRequest(
    @SerializedName("query")
    private val query: AssetImagesQueryRequest,
    @SerializedName("fields")
    private val fields: List<String> = listOf(ASSET_IMAGES_REQUEST_FIELD_ASSET_ID, ASSET_IMAGES_REQUEST_FIELD_IMAGES),
    @SerializedName("pageSize")
    private val pageSize: Int = ASSET_IMAGES_REQUEST_PAGE_SIZE,
    @SerializedName("page")
    private val page: Int = ASSET_IMAGES_REQUEST_PAGE,
)

/**
 * These field names match the keys AssetImagesResponse reads, so a response decodes into it.
 */
const val ASSET_IMAGES_REQUEST_FIELD_ASSET_ID = "_id"
const val ASSET_IMAGES_REQUEST_FIELD_IMAGES = "logos"
const val ASSET_IMAGES_REQUEST_PAGE_SIZE = 1000
const val ASSET_IMAGES_REQUEST_PAGE = 1
