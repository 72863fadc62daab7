/*
 * Shows a list of countries in a RecyclerView. updateCountries replaces the held list and sends
 * only the computed differences to the adapter. CountryDiffCallback matches rows by country code.
 * Each CountryViewHolder keeps the Country it was last bound to, and its click listener reads that
 * Country and passes it to onCountrySelected. Callers only supply a row layout, which must contain
 * flagView, nameView and codeView.
 */
package countrypicker

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import model.Country

class CountryListAdapter(private val itemLayout: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by the owner. While it is null, row clicks are ignored.
     */
    internal var onCountrySelected: ((Country) -> Unit)? = null

    private val countries = arrayListOf<Country>()

    /**
     * The diff is computed before the list is cleared. The callback receives this same countries
     * instance as its old list, so clearing first would diff against an empty list. Move detection
     * is on.
     */
    internal fun updateCountries(items: List<Country>) {
        DiffUtil.calculateDiff(CountryDiffCallback(countries, items), true).run {
            countries.clear()
            countries.addAll(items)
            // Updates are dispatched only after the contents are replaced, so rebinds triggered by
            // the dispatch read the new items.
            dispatchUpdatesTo(AdapterListUpdateCallback(this@CountryListAdapter))
        }
    }

    override fun getItemCount(): Int = countries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CountryViewHolder(
            LayoutInflater.from(parent.context).inflate(
                itemLayout, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CountryViewHolder).run {
            // The bound country is stored on the holder so that a later click can report it.
            countries[position].apply {
                country = this
                // The flag drawable is looked up by name, for example "country_flag_TR" for code
                // TR. If no such drawable exists, getIdentifier returns 0.
                flagView.setImageResource(
                    itemView.context.resources.getIdentifier(
                        "country_flag_${this.code}",
                        "drawable",
                        itemView.context.packageName
                    )
                )
                nameView.text = this.name
                codeView.text = this.dialCode.toString()
            }
        }
    }

    /**
     * oldItems is the adapter's live list, so it must not change while calculateDiff is running.
     */
    internal inner class CountryDiffCallback(
        private val oldItems: ArrayList<Country>,
        private val newItems: List<Country>
    ) : DiffUtil.Callback() {
        /**
         * d returns the size of the new list.
         */
        override fun d() = newItems.size

        /**
         * e returns the size of the old list.
         */
        override fun e() = oldItems.size

        /**
         * a and b both compare only the country code, so two entries with the same code count as
         * the same item with the same contents.
         */
        override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].code == newItems[newItemPosition].code
        }

        override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].code == newItems[newItemPosition].code
        }
    }

    /**
     * ViewHolder for a country item; clicks are forwarded to the adapter's selection callback.
     */
    inner class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Null until the first onBindViewHolder. CountryClickListener reads it.
         */
        var country: Country? = null
        val flagView: ImageView = view.findViewById(R.id.flagView)
        val nameView: TextView = view.findViewById(R.id.nameView)
        val codeView: TextView = view.findViewById(R.id.codeView)

        init {
            // One listener is set per holder when it is created, not on every bind.
            itemView.setOnClickListener(CountryClickListener(this, this@CountryListAdapter))
        }
    }
}
