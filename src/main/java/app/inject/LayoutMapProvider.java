/*
 * Builds a read-only map from eight fixed layout names to the matching layout objects held by the
 * component.
 */
package app.inject;

import collect.MapBuilder;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import provider.Provider;

public final class LayoutMapProvider implements Provider<Map<String, Object>> {
  public final AppComponent component;

  public LayoutMapProvider(AppComponent component) {
    this.component = component;
  }

  @Override public final Map<String, Object> get() {
    AppComponent component = this.component;
    MapBuilder builder = new MapBuilder(1);
    // The LinkedHashMap keeps insertion order, so iteration follows the puts below. Fields are
    // read on each call, so one still unset appears as a null value.
    Map entries = (LinkedHashMap) builder.map;
    entries.put("IMAGE_ONLY_PORTRAIT", component.imageOnlyPortrait);
    entries.put("IMAGE_ONLY_LANDSCAPE", component.imageOnlyLandscape);
    entries.put("MODAL_LANDSCAPE", component.modalLandscape);
    entries.put("MODAL_PORTRAIT", component.modalPortrait);
    entries.put("CARD_LANDSCAPE", component.cardLandscape);
    entries.put("CARD_PORTRAIT", component.cardPortrait);
    entries.put("BANNER_PORTRAIT", component.bannerPortrait);
    entries.put("BANNER_LANDSCAPE", component.bannerLandscape);
    Map map;
    if (entries.isEmpty()) {
      map = Collections.emptyMap();
    } else {
      // The unmodifiable view wraps a map made by this call alone, so callers can read it but
      // never change it.
      map = Collections.unmodifiableMap(entries);
    }
    if (map == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return (Map<String, Object>) map;
  }
}
