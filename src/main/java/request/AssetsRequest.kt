package request

import com.google.gson.annotations.SerializedName

/** Body of the Cardano API's asset query: the native assets (policy id + asset name, hex) to describe. */
class AssetsRequest(@SerializedName("assets") val assets: List<String>)
