/*
 * Wraps a text field and a clear button and reports to one optional Listener. Every text change
 * reports the current text through onChange and shows the clear button only while the text is
 * non-empty. The keyboard search action reports the text through onSearch and hides the keyboard.
 * The clear button empties the field and then calls onEmpty. Events that happen before setListener
 * are dropped.
 */
package com.calranex.mqjz.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.calranex.base.util.ViewUtil
import com.calranex.mqjz.R

class SearchInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    interface Listener{
        fun onChange(keyword: String)
        fun onEmpty()
        fun onSearch(keyword: String)
    }

    private val btClear: ImageView
    private val etInput: EditText
    private var listener: Listener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_search_input, this)
        btClear = findViewById(R.id.bt_clear)
        etInput = findViewById(R.id.et_input)

        etInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // This also fires for text set from code, so the clear button produces onChange("")
            // before onEmpty.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val keyword = p0.toString()
                listener?.onChange(keyword)

                if(keyword.isEmpty()) {
                    btClear.visibility = View.GONE
                }
                else {
                    btClear.visibility = View.VISIBLE
                }

            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })

        etInput.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                listener?.onSearch(etInput.text.toString())
                ViewUtil.hideKeyboard(etInput)
            }

            // Returns true for every action id, so each editor action is reported as handled, not
            // only search.
            return@setOnEditorActionListener true
        }

        btClear.setOnClickListener {
            // The field is emptied before onEmpty, so the listener sees an empty field when it is
            // called.
            etInput.setText("")
            listener?.onEmpty()
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun focus() {
        ViewUtil.showKeyboard(etInput)
    }
}
