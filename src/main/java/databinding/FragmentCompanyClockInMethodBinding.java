/*
 * Finds the back button, next button and option list of the clock-in method screen and holds them
 * with their ConstraintLayout root. inflate creates the layout and passes it to bind. bind looks
 * up each id in turn and throws when one is missing, naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solrolio.R;

/** Binding of fragment_company_clock_in_method.xml: back and next buttons and the list of methods. */
public final class FragmentCompanyClockInMethodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton backBtnCard;

    @NonNull
    public final MaterialButton nextBtnCard;

    @NonNull
    public final RecyclerView optionsRV;

    /**
     * Private, so instances come only from bind, after all three views were found.
     */
    private FragmentCompanyClockInMethodBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton backBtnCard,
            @NonNull MaterialButton nextBtnCard, @NonNull RecyclerView optionsRV) {
        this.rootView = rootView;
        this.backBtnCard = backBtnCard;
        this.nextBtnCard = nextBtnCard;
        this.optionsRV = optionsRV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompanyClockInMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, so that attaching is left to the next step and happens at most
        // once.
        View root = inflater.inflate(R.layout.fragment_company_clock_in_method, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent. With a null parent this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompanyClockInMethodBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up. When a lookup fails, the code falls
        // through to the line after the nested checks, which reports that id.
        int id = R.id.backBtnCard;
        MaterialButton backBtnCard = ViewBindings.findChildViewById(rootView, id);
        if (backBtnCard != null) {
            id = R.id.nextBtnCard;
            MaterialButton nextBtnCard = ViewBindings.findChildViewById(rootView, id);
            if (nextBtnCard != null) {
                id = R.id.optionsRV;
                RecyclerView optionsRV = ViewBindings.findChildViewById(rootView, id);
                if (optionsRV != null) {
                    return new FragmentCompanyClockInMethodBinding((ConstraintLayout) rootView, backBtnCard, nextBtnCard, optionsRV);
                }
            }
        }
        // For example, if nextBtnCard is missing, id is R.id.nextBtnCard here, and the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
