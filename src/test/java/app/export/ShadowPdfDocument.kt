package app.export

import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.io.OutputStream

/**
 * Stand-in for Android's native PDF writer, which PdfDocument calls and Robolectric does not have: each page
 * gets a canvas to draw on, and the document is written as a PDF with one page of each finished page's size
 * (what is drawn stays on the canvas: the test host draws no text into files).
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {

    @RealObject
    private lateinit var document: PdfDocument

    @Implementation
    protected fun nativeCreateDocument(): Long = 1

    @Implementation
    protected fun nativeWriteTo(nativeDocument: Long, out: OutputStream, chunk: ByteArray) {
        val pdf = ByteArrayOutputStream()
        val offsets = mutableListOf<Int>()
        fun write(text: String) = pdf.write(text.toByteArray(Charsets.US_ASCII))
        fun obj(body: String) {
            offsets += pdf.size()
            write("${offsets.size} 0 obj\n$body\nendobj\n")
        }
        val pages = document.pages
        write("%PDF-1.4\n")
        obj("<< /Type /Catalog /Pages 2 0 R >>")
        obj("<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${it + 3} 0 R" }}] /Count ${pages.size} >>")
        pages.forEach { obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 ${it.pageWidth} ${it.pageHeight}] >>") }
        val xref = pdf.size()
        write("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n" + offsets.joinToString("") { "%010d 00000 n \n".format(it) } +
            "trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        out.write(pdf.toByteArray())
    }

    companion object {
        /** The pages' canvases, kept so that their native parts stay while the pages are drawn. */
        private val canvases = mutableListOf<Canvas>()

        @JvmStatic
        @Implementation
        protected fun nativeStartPage(nativeDocument: Long, pageWidth: Int, pageHeight: Int,
                                      contentLeft: Int, contentTop: Int, contentRight: Int, contentBottom: Int): Long {
            val canvas = Canvas().also { canvases += it }
            return ReflectionHelpers.getField(canvas, "mNativeCanvasWrapper")
        }
    }
}

/**
 * Robolectric's canvas, which also keeps the texts drawn on it, in drawing order (it draws no text, and clips all of
 * a page away from a layout).
 */
@Implements(Canvas::class)
class ShadowDrawnText : org.robolectric.shadows.ShadowLegacyCanvas() {

    @Implementation
    override fun getClipBounds(bounds: android.graphics.Rect): Boolean {
        bounds.set(0, 0, Int.MAX_VALUE / 2, Int.MAX_VALUE / 2)
        return true
    }

    @Implementation
    protected fun drawTextRun(text: CharSequence, start: Int, end: Int, contextStart: Int, contextEnd: Int, x: Float, y: Float,
                              isRtl: Boolean, paint: android.graphics.Paint) {
        drawn += text.substring(start, end)
    }

    companion object {
        val drawn: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    }
}
