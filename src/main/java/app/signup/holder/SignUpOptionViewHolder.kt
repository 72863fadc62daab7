package app.signup.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardInfoBinding
import com.solrolio.view.fragment.auth.signup.OptionSelectHandler

/** One sign-up option card; a tap on it selects the option it shows. */
class SignUpOptionViewHolder(
    val binding: CardInfoBinding,
    val onOptionClick: OptionSelectHandler
) : RecyclerView.ViewHolder(binding.root)
