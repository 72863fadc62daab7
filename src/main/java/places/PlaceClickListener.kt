package places

/** The place suggestion list's tap callback: the address row's callback under the adapter's name. */
typealias PlaceClickListener = app.address.AddressClickCallback
