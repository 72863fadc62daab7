/*
 * Inflates the privacy policy layout and returns its view binding. The shared INFLATER instance is
 * what PrivacyPolicyFragment hands to its base class. The constructor arguments are accepted but
 * never stored or read by invoke.
 */
package com.solrolio.view.fragment.privacyPolicy

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solrolio.R
import com.solrolio.databinding.FragmentPrivacyPolicyBinding

class FragmentPrivacyPolicyInflater(
    arity: Int,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentPrivacyPolicyBinding> {

    companion object {
        /**
         * The arguments describe FragmentPrivacyPolicyBinding.inflate with three parameters.
         * invoke ignores them.
         */
        val INFLATER = FragmentPrivacyPolicyInflater(
            3,
            FragmentPrivacyPolicyBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/solrolio/databinding/FragmentPrivacyPolicyBinding;",
            0
        )
    }

    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentPrivacyPolicyBinding {
        // Passing false means the view is not attached here. The parent is still passed in, and
        // attaching is left to the p3 check below.
        val createdView = p1.inflate(
            R.layout.fragment_privacy_policy,
            p2,

            false
        )

        if (p3) {
            // Calling with p3 true and a null parent throws NullPointerException.
            p2!!.addView(createdView)
        }

        return FragmentPrivacyPolicyBinding.bind(createdView)
    }
}
