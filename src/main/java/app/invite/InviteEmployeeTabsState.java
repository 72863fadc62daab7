package app.invite;

import com.solrolio.enums.tabs.InviteEmployeeTab;
import com.solrolio.view.fragment.employee.inviteEmployee.InviteEmployeeFragment;

public final class InviteEmployeeTabsState {
    public final InviteEmployeeFragment fragment;
    public final InviteEmployeeTab[] tabs;

    /**
     * The array reference is kept as given, not copied, so later writes to it show up here.
     */
    public InviteEmployeeTabsState(InviteEmployeeFragment inviteEmployeeFragment, InviteEmployeeTab[] inviteEmployeeTabArr) {
        this.fragment = inviteEmployeeFragment;
        this.tabs = inviteEmployeeTabArr;
    }
}
