package addressitems

/** One row of the addresses screen: the first commit's address2.AddressRvModel, under the name AddressFilterFunction makes it by. */
typealias AddressItem = address2.AddressRvModel
