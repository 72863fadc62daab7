package galleryinjection;

import com.solrolio.view.fragment.gallery.GalleryFragment;

/**
 * The fragment component as Hilt_GalleryFragment sees it: it sets the injected fields of
 * GalleryFragment.
 */
public interface GalleryFragment_GeneratedInjector {
    void inject(GalleryFragment fragment);
}
