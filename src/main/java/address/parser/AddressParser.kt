package address.parser

/** The wallet-id parser under the name the first commit's config sync imports: parser.AddressParser. */
typealias AddressParser = parser.AddressParser
