/*
 * Shows the messages held by MessageManager in a list and lets the user open each one's images or
 * link. Tapping a row, its image or its link marks an unread message as read and rebinds only that
 * row. Images are stored as one comma-separated string, and each path is resolved through
 * ImageManager before being opened in a PictureSelector preview. initView builds the adapter
 * before loading data, and onCreate pads the page view by the system bar insets.
 */
package com.calranex.mqjz.ui.message

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityMessageBinding
import com.calranex.mqjz.manager.ImageManager
import com.calranex.mqjz.manager.MessageManager
import com.calranex.mqjz.ui.message.adapter.MessageItemAdapter
import com.calranex.mqjz.ui.widget.photo_selector.GlideEngine
import com.calranex.mqjz.ui.widget.photo_selector.PhotoSelectorUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.launch

class MessageActivity :
    BaseActivity<ActivityMessageBinding>() {

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, MessageActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initRecyclerView; loadData uses it null-safely, so the adapter must be created
     * first.
     */
    var mAdapter: MessageItemAdapter? = null

    override fun getViewBinding(): ActivityMessageBinding {
        return ActivityMessageBinding.inflate(layoutInflater)
    }

    private fun initRecyclerView() {
        val adapter = MessageItemAdapter().also {
            mAdapter = it
        }
        adapter.setOnItemClickListener { _, _, position ->
            val messageInfo = adapter.items[position]
            // The item is rebound only when its read state actually changes, so tapping an
            // already-read message does nothing.
            if (!MessageManager.hasRead(messageInfo.id)) {
                MessageManager.readNotice(messageInfo.id)
                adapter.notifyItemChanged(position)
            }
        }
        adapter.addOnItemChildClickListener(R.id.iv_image) { _, _, position ->
            val messageInfo = adapter.items[position]
            // An images string such as "a.jpg,b.jpg" becomes two preview entries.
            previewImage(this@MessageActivity, messageInfo.images.split(","))
            if (!MessageManager.hasRead(messageInfo.id)) {
                MessageManager.readNotice(messageInfo.id)
                adapter.notifyItemChanged(position)
            }
        }
        adapter.addOnItemChildClickListener(R.id.tv_link) { _, _, position ->
            val messageInfo = adapter.items[position]
            val link = messageInfo.link
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // The intent starts only when some app can handle the URI, which avoids an exception
            // when no handler exists.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
            if (!MessageManager.hasRead(messageInfo.id)) {
                MessageManager.readNotice(messageInfo.id)
                adapter.notifyItemChanged(position)
            }
        }
        binding.recycler.adapter = mAdapter
    }

    private fun loadData() {
        lifecycleScope.launch {
            // The manager's list is handed straight to the adapter.
            mAdapter?.submitList(MessageManager.messageList)
        }
    }

    private fun previewImage(context: Context, paths: List<String>) {
        val medias = ArrayList<LocalMedia>(paths.size)
        paths.forEach {
            medias.add(LocalMedia.generateLocalMedia(context, ImageManager.resolveImagePath(it)))
        }

        // The preview always opens at the first image of the message.
        PictureSelector.create(context)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PhotoSelectorUtil.createSelectorStyle(context))
            .startActivityPreview(
                0, false, ArrayList(medias)
            )
    }

    private fun watchData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The adapter is created before loadData runs; otherwise the null-safe submitList call
        // would silently show nothing.
        initRecyclerView()

        watchData()

        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root page view by the status and navigation bar insets so content is not drawn
        // under them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.page)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
}
