/*
 * Loads three typefaces from bundled font assets into shared fields. The fields stay null until
 * init runs, and init needs AppManager.context to be set already.
 */
package com.zenvonor.miaoqian.manager

import android.graphics.Typeface

object FontManager {

    var yam: Typeface?=null
    var yab:Typeface?=null
    var hanson:Typeface?=null

    fun init(){
        yam = Typeface.createFromAsset(AppManager.context.assets,"fonts/ya_m.ttf")
        yab = Typeface.createFromAsset(AppManager.context.assets,"fonts/ya_b.ttf")
        hanson = Typeface.createFromAsset(AppManager.context.assets,"fonts/hanson_b.ttf")
    }
}
