package note;

import com.solrolio.view.fragment.note.SearchNoteFragment;

/**
 * The fragment component as Hilt_SearchNoteFragment sees it: it sets the injected fields of
 * SearchNoteFragment.
 */
public interface SearchNoteComponent {
    void inject(SearchNoteFragment fragment);
}
