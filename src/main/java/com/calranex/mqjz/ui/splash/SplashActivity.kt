/*
 * Shows the launch screen by keeping the system splash up while an animated GIF loads into the
 * layout's image view, then opening the main screen and closing this one from a coroutine. The
 * only state shared between parts is imageRendering: the keep-on-screen condition reads it, and
 * the Glide listener clears it once the load ends either way. The order in initView matters,
 * because the splash must be installed before the load starts so the condition is in place when
 * the flag changes.
 */
package com.calranex.mqjz.ui.splash

import android.os.Bundle

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.calranex.base.extensions.dpToPx
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivitySplashBinding
import com.calranex.mqjz.ui.main.MainActivity

import kotlinx.coroutines.launch

/*
 * @Description 启动页
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    //图片渲染中，渲染结束前保持系统启动画面
    private var imageRendering: Boolean = true

    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    /** 加载动画GIF */
    private fun loadAnimateView() {
        // The GIF is requested at a size derived from 300 through dpToPx rather than at the view's
        // measured size.
        Glide.with(this)
            .asGif()
            .load(R.drawable.splash)
            .override(300.dpToPx())
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The flag is cleared on failure too, so a missing or broken GIF cannot hold
                    // the system splash forever. Returning false lets Glide carry on with its
                    // normal failure handling on the target.
                    imageRendering = false
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    imageRendering = false
                    return false
                }
            })
            .into(binding.ivSplash)
    }

    /** 跳转到首页 */
    private fun toMain() {
        MainActivity.actionStart(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The splash library checks this lambda before drawing frames and keeps the system splash
        // while it returns true, so it is released once either listener callback sets the flag to
        // false.
        installSplashScreen().setKeepOnScreenCondition { imageRendering }

        loadAnimateView()

        // The home page asks for consent itself (agreement dialog, then login) until it is given.
        lifecycleScope.launch {
            toMain()
            finish()
        }
    }

}
