// Stand-in for the Google Places SDK (com.google.android.libraries.places:places), which the
// registry does not serve: only the members the app calls.
package com.google.android.libraries.places.api.model;

import java.util.List;

public abstract class AddressComponents {
    public abstract List<AddressComponent> asList();
}
