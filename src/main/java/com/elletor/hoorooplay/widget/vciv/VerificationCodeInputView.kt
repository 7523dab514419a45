/*
 * Builds a row of single-character EditTexts, each with an optional underline, from XML
 * attributes, and keeps them acting as one code field. Each box's TextWatcher moves focus forward,
 * hands multi-character input to the code setter and reports through onChanged, while its key
 * listener steps back on delete. The code setter rewrites every box while isFilling silences the
 * watchers, then focuses one box and reports once. editTexts and underlines share box indexes.
 */
package com.elletor.hoorooplay.widget.vciv

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.elletor.hoorooplay.R

/**
 * One-time-code input made of separate boxes, one character each. Typing moves on to the next
 * box, delete on an empty box goes back; a paste or a [code] assignment fills the boxes in order.
 * [onInputListener] hears every change and, once every box is filled, the whole code.
 */
class VerificationCodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * onInput follows every change of the code; onComplete follows it whenever every box holds a
     * character.
     */
    interface OnInputListener {
        fun onInput()

        fun onComplete(code: String?)
    }

    var onInputListener: OnInputListener? = null

    private val editTexts = arrayListOf<EditText>()
    /**
     * Empty when underlines are off, so it is read with getOrNull.
     */
    private val underlines = arrayListOf<View>()

    private var number = 6
    private var boxWidth = dp(40f).toInt()
    private var boxHeight = dp(40f).toInt()
    private var spacing = dp(10f).toInt()
    private var textSize = dp(20f)
    private var textColor = Color.BLACK
    /**
     * Index into the XML enum; 0 and any unknown value give a plain number keyboard.
     */
    private var inputType = 0
    private var boxBackground: Drawable? = null
    private var focusBackground: Drawable? = null
    private var cursorColor = Color.BLACK
    private var cursorWidth = dp(2f).toInt()
    private var cursorHeight = dp(20f).toInt()
    private var underlineShow = false
    private var underlineHeight = dp(1f).toInt()
    private var underlineDefaultColor = Color.GRAY
    private var underlineFocusColor = Color.BLACK

    /** Set while the boxes are filled in code, so only one completion is reported. */
    private var isFilling = false

    /**
     * The characters typed so far, in box order; setting it replaces what the boxes hold.
     */
    var code: String
        get() = editTexts.joinToString("") { it.text.toString() }
        set(value) {
            // Each setText below fires that box's TextWatcher, which returns early while this is
            // set, so there is a single onChanged at the end.
            isFilling = true
            // Characters beyond the number of boxes are dropped; boxes past the end of value are
            // emptied.
            editTexts.forEachIndexed { index, editText ->
                editText.setText(if (index < value.length) value[index].toString() else "")
            }
            isFilling = false
            // The cursor goes to the first empty box, or the last box when all are full: "12" in
            // six boxes focuses box 2, a six-character code focuses box 5.
            focusBox(value.length.coerceAtMost(number - 1))
            onChanged()
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInputView)
        number = a.getInteger(R.styleable.VerificationCodeInputView_vciv_et_number, number)
        boxWidth = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_width, boxWidth)
        boxHeight = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_height, boxHeight)
        spacing = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_spacing, spacing)
        textSize = a.getDimension(R.styleable.VerificationCodeInputView_vciv_et_text_size, textSize)
        textColor = a.getColor(R.styleable.VerificationCodeInputView_vciv_et_text_color, textColor)
        inputType = a.getInt(R.styleable.VerificationCodeInputView_vciv_et_inputType, inputType)
        boxBackground = a.getDrawable(R.styleable.VerificationCodeInputView_vciv_et_background)
        focusBackground = a.getDrawable(R.styleable.VerificationCodeInputView_vciv_et_foucs_background)
        cursorColor = a.getColor(R.styleable.VerificationCodeInputView_vciv_et_cursor_color, cursorColor)
        cursorWidth = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_cursor_width, cursorWidth)
        cursorHeight = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_cursor_height, cursorHeight)
        underlineShow = a.getBoolean(R.styleable.VerificationCodeInputView_vciv_et_underline_show, underlineShow)
        underlineHeight = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_underline_height, underlineHeight)
        underlineDefaultColor = a.getColor(R.styleable.VerificationCodeInputView_vciv_et_underline_default_color, underlineDefaultColor)
        underlineFocusColor = a.getColor(R.styleable.VerificationCodeInputView_vciv_et_underline_focus_color, underlineFocusColor)
        a.recycle()
        // Boxes are built only after every attribute is read, since addBox uses them.
        for (index in 0 until number) {
            addBox(index)
        }
    }

    private fun addBox(index: Int) {
        val box = LinearLayout(context).apply { orientation = VERTICAL }
        val editText = EditText(context).apply {
            gravity = Gravity.CENTER
            setPadding(0, 0, 0, 0)
            setTextColor(textColor)
            // textSize is already in pixels, from getDimension or dp().
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@VerificationCodeInputView.textSize)
            // enum order of vciv_et_inputType: number, numberPassword, text, textPassword
            inputType = when (this@VerificationCodeInputView.inputType) {
                1 -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                2 -> InputType.TYPE_CLASS_TEXT
                3 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                else -> InputType.TYPE_CLASS_NUMBER
            }
            // Each box gets its own mutated copy, so changing one box's background does not alter
            // the drawable the others draw.
            background = boxBackground?.constantState?.newDrawable()?.mutate()
            // textCursorDrawable can only be set from API 29; older versions keep the default
            // cursor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                textCursorDrawable = GradientDrawable().apply {
                    setColor(cursorColor)
                    setSize(cursorWidth, cursorHeight)
                }
            }
            setOnFocusChangeListener { _, hasFocus -> showFocus(index, hasFocus) }
            // Delete on an empty box clears the previous box and moves there; the first box, or a
            // box with text, gets the normal delete. Clearing the previous box fires its watcher,
            // which reports the change.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && text.isEmpty() && index > 0) {
                    editTexts[index - 1].setText("")
                    focusBox(index - 1)
                    true
                } else false
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // Skips the setText calls made by the code setter.
                    if (isFilling) return
                    // Example: boxes 1, 2, empty… and a paste of 345 into box 2 give 12 + 345 +
                    // the rest = 12345, which the setter spreads one per box; a second character
                    // typed into a filled box shifts the later boxes right.
                    if (s.length > 1) {
                        // A paste or a fast typist: this box keeps one character, the rest spill
                        // into the following boxes.
                        code = editTexts.take(index).joinToString("") { it.text } + s +
                            editTexts.drop(index + 1).joinToString("") { it.text }
                        return
                    }
                    // One character moves focus to the next box, except in the last box; a box
                    // emptied by delete keeps focus.
                    if (s.length == 1 && index < number - 1) focusBox(index + 1)
                    onChanged()
                }
            })
        }
        // When shown, the underline sits below the edit box at the same width.
        box.addView(editText, LayoutParams(boxWidth, boxHeight))
        if (underlineShow) {
            val underline = View(context).apply { setBackgroundColor(underlineDefaultColor) }
            box.addView(underline, LayoutParams(boxWidth, underlineHeight))
            underlines.add(underline)
        }
        addView(box, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            // Spacing goes only between boxes, not before the first.
            if (index > 0) marginStart = spacing
        })
        editTexts.add(editText)
    }

    private fun showFocus(index: Int, hasFocus: Boolean) {
        // Without a focus drawable the focused box keeps the normal background.
        val bg = if (hasFocus) focusBackground ?: boxBackground else boxBackground
        // A fresh copy per change, as in addBox.
        editTexts[index].background = bg?.constantState?.newDrawable()?.mutate()
        underlines.getOrNull(index)?.setBackgroundColor(if (hasFocus) underlineFocusColor else underlineDefaultColor)
    }

    private fun focusBox(index: Int) {
        // Out-of-range indexes are ignored.
        val editText = editTexts.getOrNull(index) ?: return
        editText.requestFocus()
        // The cursor goes after any existing character, so typing appends and the watcher spills
        // the extra into the following boxes.
        editText.setSelection(editText.text.length)
    }

    private fun onChanged() {
        onInputListener?.onInput()
        val current = code
        // Every box holds at most one character when this runs, so a length equal to the box count
        // means all are filled.
        if (current.length == number) {
            onInputListener?.onComplete(current)
        }
    }

    /**
     * Empties every box and puts the cursor back in the first one.
     */
    fun clearCode() {
        // Goes through the code setter, so focus returns to box 0 and the listener hears onInput
        // once.
        code = ""
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
