package com.elletor.hoorooplay.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elletor.hoorooplay.databinding.FragmentTwoBtnDialogBinding

/**
 * Two-button confirm dialog: a title, a message and sure / cancel buttons, each with its own
 * colour. Either button closes the dialog before running its action.
 */
class TwoBtnDialogFragment : DialogFragment() {

    private var sureAction: (() -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun getInstance(
            title: String,
            content: String,
            sureText: String,
            cancelText: String,
            titleColor: Int,
            contentColor: Int,
            sureColor: Int,
            cancelColor: Int,
            sureAction: (() -> Unit)?,
            cancelAction: (() -> Unit)?
        ): TwoBtnDialogFragment = TwoBtnDialogFragment().apply {
            arguments = bundleOf(
                "title" to title, "content" to content, "sureText" to sureText, "cancelText" to cancelText,
                "titleColor" to titleColor, "contentColor" to contentColor,
                "sureColor" to sureColor, "cancelColor" to cancelColor
            )
            this.sureAction = sureAction
            this.cancelAction = cancelAction
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The actions are not saved with the fragment, so one restored after its activity was
        // recreated closes instead of showing buttons that would do nothing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bind = FragmentTwoBtnDialogBinding.inflate(inflater, container, false)
        val args = requireArguments()
        val ctx = requireContext()
        bind.ivIcon.visibility = View.GONE
        bind.editContent.visibility = View.GONE
        bind.tvContent.text = args.getString("title")
        bind.tvContent.setTextColor(ContextCompat.getColor(ctx, args.getInt("titleColor")))
        bind.tvSubContent.text = args.getString("content")
        bind.tvSubContent.setTextColor(ContextCompat.getColor(ctx, args.getInt("contentColor")))
        bind.tvSure.text = args.getString("sureText")
        bind.tvSure.setTextColor(ContextCompat.getColor(ctx, args.getInt("sureColor")))
        bind.tvCancel.text = args.getString("cancelText")
        bind.tvCancel.setTextColor(ContextCompat.getColor(ctx, args.getInt("cancelColor")))
        bind.tvSure.setOnClickListener {
            dismissAllowingStateLoss()
            sureAction?.invoke()
        }
        bind.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
            cancelAction?.invoke()
        }
        return bind.root
    }

    override fun onStart() {
        super.onStart()
        // The layout draws its own rounded card, so the window only sizes and centres it.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout((resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Like show, but commits even after the host saved its state.
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }
}
