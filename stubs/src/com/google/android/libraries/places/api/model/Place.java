// Stand-in for the Google Places SDK (com.google.android.libraries.places:places), which the
// registry does not serve: only the members the app calls.
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;
import com.google.android.gms.maps.model.LatLng;

public abstract class Place {
    public enum Field { ID, LAT_LNG, ADDRESS, ADDRESS_COMPONENTS }

    @Nullable
    public abstract AddressComponents getAddressComponents();

    @Nullable
    public abstract LatLng getLatLng();
}
