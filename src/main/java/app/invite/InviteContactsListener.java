package app.invite;

import com.solrolio.view.fragment.employee.inviteEmployee.InviteContactsFragment;

/**
 * The fragment component as Hilt_InviteContactsFragment sees it: it sets the injected fields
 * of the contacts fragment (the method its base calls).
 */
public interface InviteContactsListener {
    void injectInviteContactsFragment(InviteContactsFragment inviteContactsFragment);
}
