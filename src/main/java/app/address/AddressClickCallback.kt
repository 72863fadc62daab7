package app.address

import app.places.PlaceAddressBase

/** What a tap on an address suggestion row reports: that row's address. */
typealias AddressClickCallback = (PlaceAddressBase) -> Unit
