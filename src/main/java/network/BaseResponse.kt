package network

/** BaseResponse under the name this package's importers use (response.BaseResponse). */
typealias BaseResponse = response.BaseResponse
