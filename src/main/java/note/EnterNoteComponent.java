package note;

import com.solrolio.view.fragment.note.EnterNoteFragment;

/**
 * The fragment component as Hilt_EnterNoteFragment sees it: it sets the injected fields of
 * EnterNoteFragment.
 */
public interface EnterNoteComponent {
    void inject(EnterNoteFragment fragment);
}
