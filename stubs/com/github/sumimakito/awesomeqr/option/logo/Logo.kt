// Stand-in for AwesomeQRCode's logo option (see com.github.sumimakito.awesomeqr.AwesomeQrRenderer).
package com.github.sumimakito.awesomeqr.option.logo

import android.graphics.Bitmap
import android.graphics.RectF

class Logo {
    var bitmap: Bitmap? = null
    var borderRadius: Int = 8
    var borderWidth: Int = 10
    var scale: Float = 0.2f
    var clippingRect: RectF? = null
}
