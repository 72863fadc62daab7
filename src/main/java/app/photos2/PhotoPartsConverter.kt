package app.photos2

import app.net.form.FormParts
import java.io.File
import Tj.A_2

class PhotoPartsConverter : FormParts() {
    companion object {
        @JvmStatic
        fun toParts(newPhotos: ArrayList<String>): Array<A_2.c_2> {
            val parts = mutableListOf<A_2.c_2>()

            if (newPhotos.isNotEmpty()) {
                newPhotos.forEach {
                    parts.add(FormParts.fileToPart(File(it)))
                }
            } else {
                FormParts.addPart(parts, "file", newPhotos)
            }

            return parts.toTypedArray()
        }
    }
}
