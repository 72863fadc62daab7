/*
 * Holds, in public fields set from outside, the application, config and cache providers. It also
 * holds banner, card, modal and image-only layouts for portrait and landscape. CoreProvider,
 * ServiceProvider and LayoutMapProvider read these fields each time their get methods run.
 */
package app.inject;

import android.app.Application;

import display.DisplayCache;
import display.DisplayConfig;

import layout.BannerLandscapeLayout;
import layout.BannerPortraitLayout;
import layout.CardLandscapeLayout;
import layout.CardPortraitLayout;
import layout.ImageOnlyLandscapeLayout;
import layout.ImageOnlyPortraitLayout;
import layout.ModalLandscapeLayout;
import layout.ModalPortraitLayout;

import provider.Provider;

public final class AppComponent {
  public Provider<Application> applicationProvider;
  public Provider<DisplayConfig> configProvider;
  public Provider<DisplayCache> cacheProvider;
  public BannerLandscapeLayout bannerLandscape;
  public BannerPortraitLayout bannerPortrait;
  public CardPortraitLayout cardPortrait;
  public CardLandscapeLayout cardLandscape;
  public ModalPortraitLayout modalPortrait;
  public ModalLandscapeLayout modalLandscape;
  public ImageOnlyLandscapeLayout imageOnlyLandscape;
  public ImageOnlyPortraitLayout imageOnlyPortrait;
}
