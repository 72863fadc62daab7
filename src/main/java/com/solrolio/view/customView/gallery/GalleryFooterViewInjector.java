package com.solrolio.view.customView.gallery;

/**
 * The view component as Hilt_GalleryFooterView sees it: it sets the injected fields of
 * GalleryFooterView.
 */
public interface GalleryFooterViewInjector {
    void injectGalleryFooterView(GalleryFooterView view);
}
