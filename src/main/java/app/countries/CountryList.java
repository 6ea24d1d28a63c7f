/*
 * Holds a fixed, in-code table of countries and territories as one static list of Country records,
 * built once when CountryList is first loaded and read through the public field countries. Each
 * record carries four strings: a display name, an optional two-letter code, a currency code and an
 * amount written as decimal digits. The list is built with Kotlin's standard-library listOf from
 * an array literal, so this Java class needs the Kotlin standard library at run time. Entries keep
 * their written order, which follows the names only roughly: "Bailiwick of Guernsey" sits among
 * the G names and "South Georgia and the South Sandwich Islands" among the L names, so callers
 * that need a sorted list must sort it themselves. NameCode is a separate name-and-code pair; the
 * table itself is built from Country records only.
 */
package app.countries;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Countries of the world with:
 * - name
 * - ISO 3166 alpha-2 code (null where none is assigned)
 * - currency code
 * - a reference amount in that currency
 */
public final class CountryList {

    /**
     * One row of the table, with all four fields final and set only in the constructor, so a
     * Country never changes after it is built and no copying is needed when handing one to other
     * code.
     */
    public static final class Country {
        /**
         * Display name exactly as written in the table, sometimes in an inverted form such as
         * "Bahamas, The", "Korea, South" or "Congo, Republic of the". Names can therefore contain
         * commas, which matters when writing them to comma-separated output. Some contain
         * non-ASCII letters, as in "Côte d'Ivoire", "Curaçao" and "São Tomé and Príncipe", so
         * reading or writing them with a non-Unicode encoding would garble them.
         */
        public final String name;
        /**
         * Two-letter uppercase code, or null for seven entries: Akrotiri and Dhekelia, Artsakh,
         * Ascension Island, Kosovo, Northern Cyprus, South Ossetia and Transnistria. Codes are not
         * unique: "BQ" appears on Bonaire, Saba and Sint Eustatius, and "SO" on Somalia and
         * Somaliland. A lookup by code can therefore match none, one or several entries, and a map
         * keyed on it would keep only one row per code and must decide how to treat null keys.
         * Compare with the null-tolerant Objects.equals rather than calling isoCode.equals
         * directly.
         */
        public final String isoCode;
        /**
         * Three-letter uppercase currency code, set on every entry in the table. Many rows share a
         * code, mostly USD or EUR. In the table as given, rows with the same currency always carry
         * the same amount: every USD row has "150", every EUR row "140", every GBP row "120" and
         * every XOF row "3000". Keep this pattern when adding rows so that rows sharing a currency
         * still agree.
         */
        public final String currency;
        /**
         * Amount kept as a string of decimal digits with no sign, grouping separator or fraction.
         * Values in the table run from "50" (KWD) up to "3639000" (VND). It must be parsed before
         * any arithmetic. Integer.parseInt("3639000") gives 3639000, well inside int range, so
         * every value in the table fits in an int. A hand-built Country holding null or non-digit
         * text here makes that parse throw NumberFormatException.
         */
        public final String rate;

        /**
         * Stores the four arguments unchanged, with no checks, so a caller can create a Country
         * with any field null, a lowercase code or a non-numeric amount. Only the static table
         * follows the conventions noted on the fields. All four parameters are String, so swapping
         * two of them still compiles. For example, new Country("X", "USD", "XX", "150") puts "USD"
         * in isoCode and "XX" in currency without any error.
         */
        public Country(String name, String isoCode, String currency, String rate) {
            this.name = name;
            this.isoCode = isoCode;
            this.currency = currency;
            this.rate = rate;
        }
    }

    /**
     * Immutable pair of a name and a code, built the same way as Country: both fields are final
     * and set once in the constructor. Nothing in this class links its code to Country's isoCode
     * or currency, and nothing here builds a NameCode from the table.
     */
    public static final class NameCode {
        public final String name;
        /**
         * Any string is accepted here, including null or an empty string. Its form and length are
         * not checked anywhere in this class.
         */
        public final String code;

        /**
         * Stores both arguments as given. Because both parameters are String, passing the code
         * first and the name second compiles without complaint and silently swaps the two fields.
         */
        public NameCode(String name, String code) {
            this.name = name;
            this.code = code;
        }
    }

    /**
     * All known countries and territories. Several entries may share the same ISO code.
     */
    public static final List<Country> countries =
            CollectionsKt.listOf(new Country[]{new Country("Afghanistan", "AF", "USD", "150"),
                    new Country("Akrotiri and Dhekelia", null, "EUR", "140"),
                    new Country("Albania", "AL", "USD", "150"),
                    new Country("Algeria", "DZ", "USD", "150"),
                    new Country("Andorra", "AD", "EUR", "140"),
                    new Country("Angola", "AO", "USD", "150"),
                    new Country("Anguilla", "AI", "USD", "150"),
                    new Country("Antigua and Barbuda", "AG", "USD", "150"),
                    new Country("Argentina", "AR", "USD", "150"),
                    new Country("Armenia", "AM", "AMD", "61000"),
                    new Country("Artsakh", null, "AMD", "61000"),
                    new Country("Aruba", "AW", "USD", "150"),
                    new Country("Ascension Island", null, "USD", "150"),
                    new Country("Australia", "AU", "AUD", "230"),
                    new Country("Austria", "AT", "EUR", "140"),
                    new Country("Azerbaijan", "AZ", "AZN", "260"),
                    new Country("Bahamas, The", "BS", "USD", "150"),
                    new Country("Bahrain", "BH", "USD", "150"),
                    new Country("Bangladesh", "BD", "BDT", "17000"),
                    new Country("Barbados", "BB", "BBD", "310"),
                    new Country("Belarus", "BY", "USD", "150"),
                    new Country("Belgium", "BE", "EUR", "140"),
                    new Country("Belize", "BZ", "USD", "150"),
                    new Country("Benin", "BJ", "XOF", "3000"),
                    new Country("Bermuda", "BM", "BMD", "150"),
                    new Country("Bhutan", "BT", "USD", "150"),
                    new Country("Bolivia", "BO", "BOB", "1100"),
                    new Country("Bonaire", "BQ", "USD", "150"),
                    new Country("Bosnia and Herzegovina", "BA", "BAM", "270"),
                    new Country("Botswana", "BW", "BWP", "2100"),
                    new Country("Brazil", "BR", "BRL", "750"),
                    new Country("British Indian Ocean Territory", "IO", "USD", "150"),
                    new Country("British Virgin Islands", "VG", "USD", "150"),
                    new Country("Brunei", "BN", "BND", "210"),
                    new Country("Bulgaria", "BG", "BGN", "270"),
                    new Country("Burkina Faso", "BF", "XOF", "3000"),
                    new Country("Burundi", "BI", "USD", "150"),
                    new Country("Cambodia", "KH", "KHR", "618000"),
                    new Country("Cameroon", "CM", "XAF", "91000"),
                    new Country("Canada", "CA", "CAD", "210"),
                    new Country("Cape Verde", "CV", "USD", "150"),
                    new Country("Cayman Islands", "KY", "KYD", "130"),
                    new Country("Central African Republic", "CF", "XAF", "91000"),
                    new Country("Chad", "TD", "XAF", "91000"),
                    new Country("Chile", "CL", "CLP", "131000"),
                    new Country("China, People's Republic of", "CN", "CNY", "1100"),
                    new Country("Colombia", "CO", "COP", "601000"),
                    new Country("Comoros", "KM", "USD", "150"),
                    new Country("Congo, Democratic Republic of the", "CD", "USD", "150"),
                    new Country("Congo, Republic of the", "CG", "XAF", "91000"),
                    new Country("Cook Islands", "CK", "NZD", "250"),
                    new Country("Costa Rica", "CR", "CRC", "80000"),
                    new Country("Côte d'Ivoire", "CI", "XOF", "3000"),
                    new Country("Croatia", "HR", "EUR", "140"),
                    new Country("Cuba", "CU", "USD", "150"),
                    new Country("Curaçao", "CW", "ANG", "270"),
                    new Country("Cyprus", "CY", "EUR", "140"),
                    new Country("Czech Republic", "CZ", "CZK", "3400"),
                    new Country("Denmark", "DK", "DKK", "1100"),
                    new Country("Djibouti", "DJ", "DJF", "27000"),
                    new Country("Dominica", "DM", "USD", "150"),
                    new Country("Dominican Republic", "DO", "DOP", "9000"),
                    new Country("East Timor", "TL", "USD", "150"),
                    new Country("Ecuador", "EC", "USD", "150"),
                    new Country("Egypt", "EG", "EGP", "5000"),
                    new Country("El Salvador", "SV", "USD", "150"),
                    new Country("Equatorial Guinea", "GQ", "XAF", "91000"),
                    new Country("Eritrea", "ER", "USD", "150"),
                    new Country("Estonia", "EE", "EUR", "140"),
                    new Country("Eswatini", "SZ", "ZAR", "2900"),
                    new Country("Ethiopia", "ET", "USD", "150"),
                    new Country("Falkland Islands", "FK", "GBP", "120"),
                    new Country("Faroe Islands", "FO", "DKK", "1100"),
                    new Country("Fiji", "FJ", "USD", "150"),
                    new Country("Finland", "FI", "EUR", "140"),
                    new Country("France", "FR", "EUR", "140"),
                    new Country("French Polynesia", "PF", "USD", "150"),
                    new Country("French Southern and Antarctic Lands", "TF", "EUR", "140"),
                    new Country("Gabon", "GA", "XAF", "91000"),
                    new Country("Gambia, The", "GM", "USD", "150"),
                    new Country("Georgia", "GE", "GEL", "410"),
                    new Country("Germany", "DE", "EUR", "140"),
                    new Country("Ghana", "GH", "GHS", "1800"),
                    new Country("Gibraltar", "GI", "GBP", "120"),
                    new Country("Greece", "GR", "EUR", "140"),
                    new Country("Greenland", "GL", "DKK", "1100"),
                    new Country("Grenada", "GD", "USD", "150"),
                    new Country("Guatemala", "GT", "GTQ", "1200"),
                    new Country("Bailiwick of Guernsey", "GG", "GBP", "120"),
                    new Country("Guinea", "GN", "USD", "150"),
                    new Country("Guinea-Bissau", "GW", "XOF", "3000"),
                    new Country("Guyana", "GY", "USD", "150"),
                    new Country("Haiti", "HT", "USD", "150"),
                    new Country("Honduras", "HN", "HNL", "3800"),
                    new Country("Hong Kong", "HK", "HKD", "1180"),
                    new Country("Hungary", "HU", "HUF", "53000"),
                    new Country("Iceland", "IS", "ISK", "21000"),
                    new Country("India", "IN", "INR", "13000"),
                    new Country("Indonesia", "ID", "IDR", "2330000"),
                    new Country("Iran", "IR", "USD", "150"),
                    new Country("Iraq", "IQ", "USD", "150"),
                    new Country("Ireland", "IE", "EUR", "140"),
                    new Country("Isle of Man", "IM", "GBP", "120"),
                    new Country("Israel", "IL", "ILS", "560"),
                    new Country("Italy", "IT", "EUR", "140"),
                    new Country("Jamaica", "JM", "JMD", "24000"),
                    new Country("Japan", "JP", "JPY", "23000"),
                    new Country("Jersey", "JE", "GBP", "120"),
                    new Country("Jordan", "JO", "JOD", "110"),
                    new Country("Kazakhstan", "KZ", "KZT", "69000"),
                    new Country("Kenya", "KE", "KES", "23000"),
                    new Country("Kiribati", "KI", "AUD", "230"),
                    new Country("Korea, North", "KP", "USD", "150"),
                    new Country("Korea, South", "KR", "KRW", "195000"),
                    new Country("Kosovo", null, "EUR", "140"),
                    new Country("Kuwait", "KW", "KWD", "50"),
                    new Country("Kyrgyzstan", "KG", "KGS", "14000"),
                    new Country("Laos", "LA", "USD", "150"),
                    new Country("Latvia", "LV", "EUR", "140"),
                    new Country("Lebanon", "LB", "USD", "150"),
                    new Country("Lesotho", "LS", "USD", "150"),
                    new Country("South Georgia and the South Sandwich Islands", "GS", "GBP", "120"),
                    new Country("Liberia", "LR", "USD", "150"),
                    new Country("Libya", "LY", "USD", "150"),
                    new Country("Liechtenstein", "LI", "CHF", "140"),
                    new Country("Lithuania", "LT", "EUR", "140"),
                    new Country("Luxembourg", "LU", "EUR", "140"),
                    new Country("Macau", "MO", "MOP", "1300"),
                    new Country("Madagascar", "MG", "USD", "150"),
                    new Country("Malawi", "MW", "USD", "150"),
                    new Country("Malaysia", "MY", "MYR", "700"),
                    new Country("Maldives", "MV", "USD", "150"),
                    new Country("Mali", "ML", "XOF", "3000"),
                    new Country("Malta", "MT", "EUR", "140"),
                    new Country("Marshall Islands", "MH", "USD", "150"),
                    new Country("Mauritania", "MR", "USD", "150"),
                    new Country("Mauritius", "MU", "MUR", "7000"),
                    new Country("Mexico", "MX", "MXN", "2700"),
                    new Country("Micronesia", "FM", "USD", "150"),
                    new Country("Moldova", "MD", "MDL", "2700"),
                    new Country("Monaco", "MC", "EUR", "140"),
                    new Country("Mongolia", "MN", "USD", "150"),
                    new Country("Montenegro", "ME", "EUR", "140"),
                    new Country("Montserrat", "MS", "USD", "150"),
                    new Country("Morocco", "MA", "MAD", "1600"),
                    new Country("Mozambique", "MZ", "MZN", "10000"),
                    new Country("Myanmar", "MM", "USD", "150"),
                    new Country("Namibia", "NA", "NAD", "2900"),
                    new Country("Nauru", "NR", "AUD", "230"),
                    new Country("Nepal", "NP", "USD", "150"),
                    new Country("Netherlands", "NL", "EUR", "140"),
                    new Country("New Caledonia", "NC", "USD", "150"),
                    new Country("New Zealand", "NZ", "NZD", "250"),
                    new Country("Nicaragua", "NI", "USD", "150"),
                    new Country("Niger", "NE", "XOF", "3000"),
                    new Country("Nigeria", "NG", "NGN", "119000"),
                    new Country("Niue", "NU", "NZD", "250"),
                    new Country("North Macedonia", "MK", "MKD", "9000"),
                    new Country("Northern Cyprus", null, "TRY", "4400"),
                    new Country("Norway", "NO", "NOK", "1700"),
                    new Country("Oman", "OM", "OMR", "60"),
                    new Country("Pakistan", "PK", "USD", "150"),
                    new Country("Palau", "PW", "USD", "150"),
                    new Country("Palestine", "PS", "ILS", "560"),
                    new Country("Panama", "PA", "PAB", "150"),
                    new Country("Papua New Guinea", "PG", "PGK", "570"),
                    new Country("Paraguay", "PY", "PYG", "1115000"),
                    new Country("Peru", "PE", "PEN", "560"),
                    new Country("Philippines", "PH", "PHP", "9000"),
                    new Country("Pitcairn Islands", "PN", "NZD", "250"),
                    new Country("Poland", "PL", "PLN", "600"),
                    new Country("Portugal", "PT", "EUR", "140"),
                    new Country("Qatar", "QA", "QAR", "550"),
                    new Country("Romania", "RO", "RON", "690"),
                    new Country("Russia", "RU", "USD", "150"),
                    new Country("Rwanda", "RW", "USD", "150"),
                    new Country("Saba", "BQ", "USD", "150"),
                    new Country("Sahrawi Republic", "EH", "MAD", "1600"),
                    new Country("Saint Helena", "SH", "USD", "150"),
                    new Country("Saint Kitts and Nevis", "KN", "USD", "150"),
                    new Country("Saint Lucia", "LC", "USD", "150"),
                    new Country("Saint Pierre and Miquelon", "PM", "EUR", "140"),
                    new Country("Samoa", "WS", "USD", "150"),
                    new Country("San Marino", "SM", "EUR", "140"),
                    new Country("São Tomé and Príncipe", "ST", "USD", "150"),
                    new Country("Saudi Arabia", "SA", "SAR", "570"),
                    new Country("Senegal", "SN", "XOF", "3000"),
                    new Country("Serbia", "RS", "RSD", "17000"),
                    new Country("Seychelles", "SC", "USD", "150"),
                    new Country("Sierra Leone", "SL", "USD", "150"),
                    new Country("Singapore", "SG", "SGD", "210"),
                    new Country("Sint Eustatius", "BQ", "USD", "150"),
                    new Country("Sint Maarten", "SX", "ANG", "270"),
                    new Country("Slovakia", "SK", "EUR", "140"),
                    new Country("Slovenia", "SI", "EUR", "140"),
                    new Country("Solomon Islands", "SB", "USD", "150"),
                    new Country("Somalia", "SO", "SOS", "86000"),
                    new Country("Somaliland", "SO", "USD", "150"),
                    new Country("South Africa", "ZA", "ZAR", "2900"),
                    new Country("South Ossetia", null, "USD", "150"),
                    new Country("South Sudan", "SS", "USD", "150"),
                    new Country("Spain", "ES", "EUR", "140"),
                    new Country("Sri Lanka", "LK", "LKR", "50000"),
                    new Country("Sudan", "SD", "USD", "150"),
                    new Country("Suriname", "SR", "USD", "150"),
                    new Country("Sweden", "SE", "SEK", "1600"),
                    new Country("Switzerland", "CH", "CHF", "140"),
                    new Country("Syria", "SY", "USD", "150"),
                    new Country("Taiwan / Republic of China", "TW", "TWD", "4700"),
                    new Country("Tajikistan", "TJ", "USD", "150"),
                    new Country("Tanzania", "TZ", "TZS", "376000"),
                    new Country("Thailand", "TH", "THB", "6000"),
                    new Country("Togo", "TG", "XOF", "3000"),
                    new Country("Tonga", "TO", "USD", "150"),
                    new Country("Transnistria", null, "USD", "150"),
                    new Country("Trinidad and Tobago", "TT", "TTD", "1100"),
                    new Country("Tunisia", "TN", "USD", "150"),
                    new Country("Turkey", "TR", "TRY", "4400"),
                    new Country("Turkmenistan", "TM", "USD", "150"),
                    new Country("Turks and Caicos Islands", "TC", "USD", "150"),
                    new Country("Tuvalu", "TV", "AUD", "230"),
                    new Country("Uganda", "UG", "UGX", "573000"),
                    new Country("Ukraine", "UA", "UAH", "6000"),
                    new Country("United Arab Emirates", "AE", "AED", "560"),
                    new Country("United Kingdom", "GB", "GBP", "120"),
                    new Country("United States", "US", "USD", "150"),
                    new Country("Uruguay", "UY", "UYU", "6000"),
                    new Country("Uzbekistan", "UZ", "USD", "150"),
                    new Country("Vanuatu", "VU", "USD", "150"),
                    new Country("Vatican City", "VA", "EUR", "140"),
                    new Country("Venezuela", "VE", "USD", "150"),
                    new Country("Vietnam", "VN", "VND", "3639000"),
                    new Country("Wallis and Futuna", "WF", "USD", "150"),
                    new Country("Yemen", "YE", "USD", "150"),
                    new Country("Zambia", "ZM", "USD", "150"),
                    new Country("Zimbabwe", "ZW", "USD", "150")});
}
