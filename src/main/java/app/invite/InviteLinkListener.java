package app.invite;

import com.solrolio.view.fragment.employee.inviteEmployee.InviteLinkFragment;

/**
 * The fragment component as Hilt_InviteLinkFragment sees it: it sets the injected fields
 * of the link fragment (the method its base calls).
 */
public interface InviteLinkListener {
    void injectInviteLinkFragment(InviteLinkFragment inviteLinkFragment);
}
