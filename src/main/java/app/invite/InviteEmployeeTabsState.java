/*
 * Supplies tab labels to a TabLayoutMediator on the invite-employee screen: the mediator calls
 * onConfigureTab per position, and the label is the string resource of the tab enum at that index.
 */
package app.invite;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.solrolio.enums.tabs.InviteEmployeeTab;
import com.solrolio.view.fragment.employee.inviteEmployee.InviteEmployeeFragment;

public final class InviteEmployeeTabsState implements TabLayoutMediator.TabConfigurationStrategy {
    public final InviteEmployeeFragment fragment;
    public final InviteEmployeeTab[] tabs;

    public InviteEmployeeTabsState(InviteEmployeeFragment inviteEmployeeFragment, InviteEmployeeTab[] inviteEmployeeTabArr) {
        this.fragment = inviteEmployeeFragment;
        this.tabs = inviteEmployeeTabArr;
    }

    /** Each tab shows the label of its screen. */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position indexes tabs directly, so the pager must not have more pages than tabs.
        tab.setText(tabs[position].getTabNameResId());
    }
}
