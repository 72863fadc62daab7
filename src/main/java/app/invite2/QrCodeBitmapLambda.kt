/*
 * Encodes an invitation link as a 512 by 512 QR code with ZXing and posts the bitmap into the view
 * model's qrBitmap. It never suspends, so the caller's dispatcher decides which thread does the
 * work.
 */
package app.invite2

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.HashMap

class QrCodeBitmapLambda(private val viewModel: InviteQrViewModel, private val invitationLink: String)
{
    suspend operator fun invoke()
    {
        val bitmap = viewModel.qrBitmap
        val hintMap = HashMap<EncodeHintType, Any?>()
        // Level Q can recover about a quarter of damaged codewords, and a margin of one module
        // keeps the white border narrow.
        hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q)
        hintMap.put(EncodeHintType.MARGIN, 1)
        val writer = QRCodeWriter()
        val matrix = writer.encode(invitationLink, BarcodeFormat.QR_CODE, 512, 512, hintMap)
        // RGB_565 is enough because only black and white pixels are written.
        val img = Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565)
        for (x in 0 until 512)
        {
            for (y in 0 until 512)
            {
                val color = if (matrix[x, y]) Color.BLACK else Color.WHITE
                img.setPixel(x, y, color)
            }
        }
        bitmap.postValue(img)
    }
}
