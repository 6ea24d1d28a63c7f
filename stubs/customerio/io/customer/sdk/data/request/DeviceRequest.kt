// Stand-in for the customer.io SDK (not served by any registry): the body of a device
// registration request (PUT api/v1/customers/{identifier}/devices).
package io.customer.sdk.data.request

data class DeviceRequest(val device: Device)
