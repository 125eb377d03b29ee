/*
 * Lists up to two web games whose addresses come from CloudManager. A card is shown for each
 * non-empty address, with a title and description read from that address's query string. Tapping a
 * card opens GameActivity with the full address as its URL and the card's own icon.
 */
package com.calranex.mqjz.ui.game

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityGameListBinding
import com.calranex.mqjz.manager.CloudManager

class GameListActivity : BaseActivity<ActivityGameListBinding>() {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, GameListActivity::class.java))
        }
    }

    override fun getViewBinding(): ActivityGameListBinding {
        return ActivityGameListBinding.inflate(layoutInflater)
    }

    /**
     * Reads the title and desc query parameters, decoded by Uri; a missing parameter gives an
     * empty string, so a link carrying only title=A yields ("A", "").
     */
    private fun getAddressParam(link: String) : Pair<String,String>{
        val urlUnEncoded = link
        val uri = Uri.parse(urlUnEncoded)
        val title = uri.getQueryParameter("title") ?: ""
        val desc = uri.getQueryParameter("desc") ?: ""
        return Pair(title,desc)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Inside run, gameAddress and game2Address resolve to CloudManager's properties; each card
        // is shown and wired only when its address is non-empty.
        CloudManager.run {
            val pair = getAddressParam(CloudManager.gameAddress)
            val title = pair.first
            val desc = pair.second

            if (gameAddress.isNotEmpty()){
                binding.lyGame1.showView()
                binding.tvGameTitle.text = title
                binding.tvGameDescription.text = desc

                binding.lyGame1.setOnThrottleClickListener {
                    GameActivity.actionStart(this@GameListActivity,R.drawable.game_icon, gameAddress)
                }
            }
            val pair2 = getAddressParam(CloudManager.game2Address)
            val title2 = pair2.first
            val desc2 = pair2.second
            if (game2Address.isNotEmpty()){
                binding.lyGame2.showView()

                binding.tvGameTitle2.text = title2
                binding.tvGameDescription2.text = desc2
                binding.lyGame2.setOnThrottleClickListener {
                    GameActivity.actionStart(this@GameListActivity,R.drawable.game_icon_2, game2Address)
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the page root by the system bar insets and returns the insets unconsumed, so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.page)) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            return@setOnApplyWindowInsetsListener windowInsets
        }

    }

}
