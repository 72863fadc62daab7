package app.invite;

import com.solrolio.view.fragment.employee.inviteEmployee.InviteLinkFragment;

/**
 * Single callback that hands the host the link fragment to bind.
 */
public interface InviteLinkListener {
    void bindLinkFragment(InviteLinkFragment inviteLinkFragment);
}
