package peltatix;

import com.solrolio.view.dialog.peltaTix.CreateEditPeltaTixDialog;

/**
 * The fragment component as Hilt_CreateEditPeltaTixDialog sees it: it sets the injected fields of
 * CreateEditPeltaTixDialog.
 */
public interface CreateEditPeltaTixDialogInjector {
    void inject(CreateEditPeltaTixDialog dialog);
}
