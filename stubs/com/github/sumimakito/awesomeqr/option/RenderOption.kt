// Stand-in for AwesomeQRCode's render options (see AwesomeQrRenderer).
package com.github.sumimakito.awesomeqr.option

import com.github.sumimakito.awesomeqr.option.color.Color
import com.github.sumimakito.awesomeqr.option.logo.Logo

class RenderOption {
    var content: String = ""
    var size: Int = 800
    var borderWidth: Int = 20
    var patternScale: Float = 0.4f
    var roundedPatterns: Boolean = false
    var clearBorder: Boolean = true
    var color: Color = Color()
    var logo: Logo? = null
}
