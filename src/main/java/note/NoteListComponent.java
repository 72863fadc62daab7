package note;

import com.solrolio.view.fragment.note.NoteListFragment;

/**
 * The fragment component as Hilt_NoteListFragment sees it: it sets the injected fields of
 * NoteListFragment.
 */
public interface NoteListComponent {
    void inject(NoteListFragment fragment);
}
