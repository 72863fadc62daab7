/*
 * Lets the user pick any combination of three export formats by tapping cards, and keeps the
 * choice in selectedTypes. Each tap toggles one format, repaints all three card strokes from the
 * current selection, then reports the list through fileTypeChanged. The init block wires the
 * clicks and paints the starting empty state, so nothing shows as selected until the first tap.
 */
package com.solrolio.view.customView.fileTypeSelector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.binding.CardTripleBinding
import android.widget.FrameLayout
import app.ui.setOnSingleClick
import com.solrolio.R
import com.solrolio.enums.ExportFileFormat

class FileTypeSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    FrameLayout(context, attrs) {


    val binding: CardTripleBinding =
        CardTripleBinding.inflate(LayoutInflater.from(context), this, true)
    val selectedTypes = mutableListOf<ExportFileFormat>()

    // Notified with the selected formats whenever the selection changes
    var fileTypeChanged: (List<ExportFileFormat>) -> Unit = {}

    /**
     * Selected formats get black_4 and the others black_5. For example, after tapping PDF once,
     * pdfCard uses black_4 and the other two cards use black_5.
     */
    fun colorFor(format: ExportFileFormat): Int =

            ContextCompat.getColor(context, if (selectedTypes.contains(format)) R.color.black_4 else R.color.black_5)

    fun updateStrokeColors() {
        binding.xlsxCard.setStrokeColor(colorFor(ExportFileFormat.XLSX))

        binding.pdfCard.setStrokeColor(colorFor(ExportFileFormat.PDF))
        binding.quickBookCard.setStrokeColor(colorFor(ExportFileFormat.QUICK_BOOK))
    }

    init {
        binding.xlsxCard.setOnSingleClick {
            toggleFormat(ExportFileFormat.XLSX)
        }

        binding.pdfCard.setOnSingleClick {
            toggleFormat(ExportFileFormat.PDF)
        }
        binding.quickBookCard.setOnSingleClick {
            toggleFormat(ExportFileFormat.QUICK_BOOK)
        }

        updateStrokeColors()
    }

    private fun toggleFormat(fileFormat : ExportFileFormat){
        if (selectedTypes.contains(fileFormat)) {
            selectedTypes.remove(fileFormat)
        } else {
            selectedTypes.add(fileFormat)
        }

        updateStrokeColors()
        // The callback receives selectedTypes itself, so later taps change the list it was given.
        fileTypeChanged.invoke(selectedTypes)
    }

}
