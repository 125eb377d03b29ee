package com.calranex.mqjz.ui.saving.ui.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.entity.SavingEntity
import com.calranex.mqjz.database.repository.SavingRepository
import com.calranex.mqjz.databinding.ActivitySavingEditBinding
import kotlinx.coroutines.launch

class SavingEditActivity : BaseActivity<ActivitySavingEditBinding>() {

    /**
     * Together with oldResourceName, this keeps the values loaded from the intent, so the submit
     * handler can tell whether anything was edited.
     */
    private var oldName = ""
    private var oldResourceName = ""
    /**
     * The working copy that the name watcher changes in place and that is then written to the
     * repository. It is assigned only in loadData.
     */
    lateinit var savingData: SavingEntity

    override fun getViewBinding(): ActivitySavingEditBinding {
        return ActivitySavingEditBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pad the root view so content stays clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.saving_edit)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * loadData runs first so the text field is filled from the entity before the submit handler
     * can read it. initNameView is reached only through loadData.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        loadData()
        initSubmitView()
    }

    companion object {
        /**
         * The entity travels under the "data" key, which is the key loadData reads back.
         */
        fun actionStart(context: Context, data: SavingEntity) {
            val intent = Intent(context, SavingEditActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    /**
     * The text is set before the watcher is attached, so the initial fill does not write back into
     * savingData.
     */
    private fun initNameView() {
        binding.etName.setText(savingData.name)
        binding.etName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The text is stored exactly as typed, so a name made only of spaces is not equal
                // to "" and passes the empty check.
                savingData.name = s.toString()
            }
        })
    }

    private fun initSubmitView() {
        binding.btnSubmit.setOnClickListener {
            // Branches are tried top to bottom and only the first match acts. For example, with
            // both name and cover empty, only the name prompt appears.
            when {
                savingData.name == "" -> {
                    Toast.makeText(this, "请输入计划名称", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                savingData.resourceName == "" -> {
                    Toast.makeText(this, "请选择封面", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // This compares current values rather than edit events. Typing "AB" over "A" and
                // then deleting "B" counts as unchanged.
                savingData.name == oldName && savingData.resourceName == oldResourceName -> {
                    Toast.makeText(this, "计划名称和封面未修改哦", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                else -> {
                    // The page closes only once the update is stored, so finish() can't cancel
                    // the write.
                    lifecycleScope.launch {
                        SavingRepository.update(savingData)
                        Toast.makeText(this@SavingEditActivity, "编辑计划成功", Toast.LENGTH_SHORT).show()
                        // The edited entity is returned to the caller under "data_return".
                        val intent = Intent().apply {
                            putExtra("data_return", savingData)
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }

        }
    }

    private fun loadData() {
        // API 33 and later use the typed getter. Older versions read an untyped Parcelable and
        // cast it safely. A missing or wrong-typed extra yields null and returns early, leaving
        // the fields untouched.
        val data = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("data", SavingEntity::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("data") as? SavingEntity
        } ?: return
        // Strings are immutable, so these snapshots keep the original values even after the
        // watcher replaces savingData.name.
        oldName = data.name
        oldResourceName = data.resourceName
        savingData = data
        initNameView()
    }
}
