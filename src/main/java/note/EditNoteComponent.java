package note;

import com.solrolio.view.fragment.note.EditNoteFragment;

/**
 * The fragment component as Hilt_EditNoteFragment sees it: it sets the injected fields of
 * EditNoteFragment.
 */
public interface EditNoteComponent {
    void inject(EditNoteFragment fragment);
}
