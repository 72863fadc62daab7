/*
 * Holds a callback that does nothing and a static helper that checks a view is non-null, then
 * returns a required Boolean.
 */
package app.ui.projectedit

import com.google.android.material.card.MaterialCardView
import kotlin.jvm.internal.Intrinsics

class CardCallback : n1.q_2.a_2<s1.b_2> {
	override fun invoke(listener: s1.b_2) = Unit

	companion object {
		@JvmStatic
		fun requireBoolean(view: MaterialCardView?, expression: String, value: Boolean?): Boolean {
			Intrinsics.checkNotNullExpressionValue(view, expression)
			return value!!
		}
	}
}
