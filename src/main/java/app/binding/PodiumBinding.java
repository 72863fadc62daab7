/*
 * Holds the views of a three-place podium in one ConstraintLayout. For each of the first, second
 * and third places there is an avatar, a Layer, a name, a score and a rank. The five fields per
 * place follow the same pattern, so code can treat the three places alike. Only the constructor
 * fills the fields, so the caller must supply all sixteen views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.view.customView.employeeAvatarView.EmployeePodiumAvatarView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The fields come in three blocks of five, one per place. Each block's order is avatar, layer,
 * name, score and rank.
 */
public final class PodiumBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EmployeePodiumAvatarView firstAvatar;

    /**
     * A ConstraintLayout Layer applies rotation, scale and translation to all its referenced views
     * together. Moving or scaling this layer moves every view it references for this place.
     */
    @NonNull
    public final Layer firstLayer;

    @NonNull
    public final MaterialTextView firstName;

    @NonNull
    public final MaterialTextView firstScore;

    @NonNull
    public final MaterialTextView firstRank;

    @NonNull
    public final EmployeePodiumAvatarView secondAvatar;

    @NonNull
    public final Layer secondLayer;

    @NonNull
    public final MaterialTextView secondName;

    @NonNull
    public final MaterialTextView secondScore;

    @NonNull
    public final MaterialTextView secondRank;

    @NonNull
    public final EmployeePodiumAvatarView thirdAvatar;

    @NonNull
    public final Layer thirdLayer;

    @NonNull
    public final MaterialTextView thirdName;

    @NonNull
    public final MaterialTextView thirdScore;

    @NonNull
    public final MaterialTextView thirdRank;

    /**
     * The parameters repeat the same five types for each place. Passing second-place views in
     * first-place slots still compiles but shows data on the wrong podium step.
     */
    public PodiumBinding(
            @NonNull ConstraintLayout root,
            @NonNull EmployeePodiumAvatarView firstAvatar,
            @NonNull Layer firstLayer,
            @NonNull MaterialTextView firstName,
            @NonNull MaterialTextView firstScore,
            @NonNull MaterialTextView firstRank,
            @NonNull EmployeePodiumAvatarView secondAvatar,
            @NonNull Layer secondLayer,
            @NonNull MaterialTextView secondName,
            @NonNull MaterialTextView secondScore,
            @NonNull MaterialTextView secondRank,
            @NonNull EmployeePodiumAvatarView thirdAvatar,
            @NonNull Layer thirdLayer,
            @NonNull MaterialTextView thirdName,
            @NonNull MaterialTextView thirdScore,
            @NonNull MaterialTextView thirdRank
    ) {
        this.root = root;
        this.firstAvatar = firstAvatar;
        this.firstLayer = firstLayer;
        this.firstName = firstName;
        this.firstScore = firstScore;
        this.firstRank = firstRank;
        this.secondAvatar = secondAvatar;
        this.secondLayer = secondLayer;
        this.secondName = secondName;
        this.secondScore = secondScore;
        this.secondRank = secondRank;
        this.thirdAvatar = thirdAvatar;
        this.thirdLayer = thirdLayer;
        this.thirdName = thirdName;
        this.thirdScore = thirdScore;
        this.thirdRank = thirdRank;
    }

    /**
     * Returns the ConstraintLayout that contains all three places.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
