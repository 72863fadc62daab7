package profiledelete;

import com.solrolio.view.fragment.profile.delete.DeleteProfileFragment;

/**
 * The fragment component as Hilt_DeleteProfileFragment sees it: it sets the injected fields of
 * DeleteProfileFragment.
 */
public interface DeleteProfileFragmentInjector {
    void inject(DeleteProfileFragment fragment);
}
