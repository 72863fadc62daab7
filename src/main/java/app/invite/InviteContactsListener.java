package app.invite;

import com.solrolio.view.fragment.employee.inviteEmployee.InviteContactsFragment;

/**
 * Single callback that hands the host the contacts fragment to bind.
 */
public interface InviteContactsListener {
    void bindContacts(InviteContactsFragment inviteContactsFragment);
}
