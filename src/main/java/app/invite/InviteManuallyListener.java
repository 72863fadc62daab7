package app.invite;

import com.solrolio.view.fragment.employee.inviteEmployee.InviteManuallyFragment;

/**
 * Single callback that hands the host the manual-entry fragment to bind.
 */
public interface InviteManuallyListener {
    void bindManualFragment(InviteManuallyFragment inviteManuallyFragment);
}
