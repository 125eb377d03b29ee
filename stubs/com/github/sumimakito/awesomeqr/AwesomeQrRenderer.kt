// Stand-in for AwesomeQRCode (not served): renders the QR code bitmap with zxing's encoder, in the
// colours, border, dot shape and centred logo that the options name.
package com.github.sumimakito.awesomeqr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import com.github.sumimakito.awesomeqr.option.RenderOption
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

class RenderResult(val bitmap: Bitmap?)

object AwesomeQrRenderer {
    @JvmStatic
    fun render(option: RenderOption): RenderResult {
        val hints = mapOf(EncodeHintType.MARGIN to 0, EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H)
        val matrix = QRCodeWriter().encode(option.content, BarcodeFormat.QR_CODE, 0, 0, hints)
        val bitmap = Bitmap.createBitmap(option.size, option.size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(option.color.background)
        val inner = option.size - 2f * option.borderWidth
        val cell = inner / matrix.width
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = option.color.light
        canvas.drawRect(option.borderWidth.toFloat(), option.borderWidth.toFloat(),
            option.borderWidth + inner, option.borderWidth + inner, paint)
        paint.color = option.color.dark
        val dot = cell * option.patternScale.coerceIn(0.1f, 1f)
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            if (!matrix.get(x, y)) continue
            val left = option.borderWidth + x * cell
            val top = option.borderWidth + y * cell
            if (option.roundedPatterns) {
                canvas.drawCircle(left + cell / 2, top + cell / 2, dot / 2, paint)
            } else {
                canvas.drawRect(left, top, left + cell, top + cell, paint)
            }
        }
        option.logo?.bitmap?.let { logoBitmap ->
            val logo = option.logo!!
            val side = inner * logo.scale
            val start = (option.size - side) / 2
            val frame = RectF(start, start, start + side, start + side)
            paint.color = option.color.light
            canvas.drawRoundRect(frame, logo.borderRadius.toFloat(), logo.borderRadius.toFloat(), paint)
            val clip = logo.clippingRect?.let { Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) }
            frame.inset(logo.borderWidth.toFloat(), logo.borderWidth.toFloat())
            canvas.drawBitmap(logoBitmap, clip, frame, null)
        }
        return RenderResult(bitmap)
    }
}
