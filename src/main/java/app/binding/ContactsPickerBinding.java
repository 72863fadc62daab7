/*
 * Keeps typed references to the views of a ConstraintLayout-rooted screen: cancel and confirm
 * buttons, a RecyclerView list, an empty-state container with its text, a selection area with a
 * SelectedContactsChipGroup, a search field, a ShimmerFrameLayout and a DefaultToolbar. There is
 * no lookup code; the caller supplies every view through the constructor and then reads the final
 * fields. getRoot returns rootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolio.view.customView.selectedContacts.SelectedContactsChipGroup;
import com.solrolio.view.customView.toolbar.DefaultToolbar;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import androidx.viewbinding.ViewBinding;

/**
 * 联系人选择界面布局绑定
 */
public final class ContactsPickerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton confirmButton;

    /**
     * The binding only holds the RecyclerView; setting its adapter and layout manager is left to
     * whoever uses the binding.
     */
    @NonNull
    public final RecyclerView contactList;

    /**
     * emptyLayout and emptyText are separate references, so the container's visibility and its
     * text can be changed independently.
     */
    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView emptyText;

    /**
     * selectedLayout and selectedContactsGroup are likewise separate, so the area around the chips
     * can be shown or hidden apart from the chip group's content.
     */
    @NonNull
    public final LinearLayout selectedLayout;

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final SelectedContactsChipGroup selectedContactsGroup;

    /**
     * loadingShimmer is stored like any other view; starting or stopping its effect is up to the
     * caller.
     */
    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    @NonNull
    public final DefaultToolbar toolbar;

    /**
     * 构造函数
     *
     * @param rootLayout 根布局
     * @param cancelButton 取消按钮
     * @param confirmButton 确认按钮
     * @param contactList 联系人列表
     * @param emptyLayout 空状态容器
     * @param emptyText 空状态文本
     * @param selectedLayout 已选择区域
     * @param searchInput 搜索输入框
     * @param selectedContactsGroup 已选择标签组
     * @param loadingShimmer 骨架屏
     * @param toolbar 顶部栏
     */
    public ContactsPickerBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton cancelButton,
            @NonNull MaterialButton confirmButton,
            @NonNull RecyclerView contactList,
            @NonNull LinearLayout emptyLayout,
            @NonNull TextView emptyText,
            @NonNull LinearLayout selectedLayout,
            @NonNull TextInputEditText searchInput,
            @NonNull SelectedContactsChipGroup selectedContactsGroup,
            @NonNull ShimmerFrameLayout loadingShimmer,
            @NonNull DefaultToolbar toolbar
    ) {
        // All eleven references are stored in parameter order without checks. cancelButton and
        // confirmButton share a type, so swapping them would compile but reverse the two actions.
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.contactList = contactList;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.selectedLayout = selectedLayout;
        this.searchInput = searchInput;
        this.selectedContactsGroup = selectedContactsGroup;
        this.loadingShimmer = loadingShimmer;
        this.toolbar = toolbar;
    }

    /**
     * 获取绑定的根布局
     *
     * @return 根布局
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
