/*
 * Forwards a row click to the adapter's onCountrySelected callback, passing the country bound to
 * that row.
 */
package countrypicker

import android.view.View

class CountryClickListener(
    private val holder: CountryListAdapter.CountryViewHolder,
    private val adapter: CountryListAdapter
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Nothing happens if the holder has not been bound yet or if no callback is set.
        holder.country?.let {
            adapter.onCountrySelected?.invoke(it)
        }
    }
}
