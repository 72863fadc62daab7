package note;

import com.solrolio.view.fragment.note.NoteFragment;

/**
 * The fragment component as Hilt_NoteFragment sees it: it sets the injected fields of
 * NoteFragment.
 */
public interface NoteComponent {
    void inject(NoteFragment fragment);
}
