package app.signup.holder

import android.view.View
import com.solrolio.entity.signup.SignUpOption

/** Reports the option that [holder] is bound to when its card is tapped. */
class SignUpOptionClickLambda(
    private val holder: SignUpOptionViewHolder,
    private val option: SignUpOption
) : (View) -> Unit {

    override fun invoke(view: View) {
        holder.onOptionClick(option)
    }
}
