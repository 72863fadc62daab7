package navigation2;

import com.solrolio.view.fragment.photos.PhotoListFragment;

/**
 * The fragment component as Hilt_PhotoListFragment sees it: it sets the injected fields of
 * PhotoListFragment.
 */
public interface PhotoListFragmentInjector {
    void inject(PhotoListFragment fragment);
}
