// Stand-in for the Google Places SDK (com.google.android.libraries.places:places), which the
// registry does not serve: only the members the app calls.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;
import androidx.annotation.Nullable;

public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final String fullText;

    private AutocompletePrediction(String placeId, String primaryText, String secondaryText, String fullText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.fullText = fullText;
    }

    public static AutocompletePrediction newInstance(String placeId, String primaryText, String secondaryText, String fullText) {
        return new AutocompletePrediction(placeId, primaryText, secondaryText, fullText);
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The style is not applied: the stand-in has no matched substrings to mark. */
    public SpannableString getPrimaryText(@Nullable CharacterStyle style) {
        return new SpannableString(primaryText);
    }

    public SpannableString getSecondaryText(@Nullable CharacterStyle style) {
        return new SpannableString(secondaryText);
    }

    public SpannableString getFullText(@Nullable CharacterStyle style) {
        return new SpannableString(fullText);
    }
}
