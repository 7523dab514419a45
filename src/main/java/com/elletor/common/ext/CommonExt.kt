/*
 * Builds a dark, WeChat-like PictureSelectorStyle for the picture selector library from that
 * library's drawables, colors and strings. The extension fills a SelectMainStyle, a TitleBarStyle
 * and a BottomNavBarStyle in turn, attaches each to a fresh style object and returns that object.
 * Colors are resolved through the given Context with ContextCompat. Pixel sizes go through getDp,
 * which reads sm_px_ dimen resources instead of scaling by density.
 */
package com.elletor.common.ext

import android.content.Context
import androidx.core.content.ContextCompat
import com.luck.picture.lib.R
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle

fun PictureSelectorStyle.WeChatStyle(context: Context):PictureSelectorStyle {
    // The receiver is never read, so the result is always a new object and callers must use the
    // return value rather than expect their own style to change.
    val selectorStyle = PictureSelectorStyle()
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.isSelectNumberStyle = true
        selectMainStyle.isPreviewSelectNumberStyle = false
        selectMainStyle.isPreviewDisplaySelectGallery = true
        selectMainStyle.selectBackground = R.drawable.ps_default_num_selector
        selectMainStyle.previewSelectBackground = R.drawable.ps_preview_checkbox_selector
        selectMainStyle.selectNormalBackgroundResources = R.drawable.ps_select_complete_normal_bg
        selectMainStyle.selectNormalTextColor = context.getColor2(R.color.ps_color_53575e)
        selectMainStyle.setSelectNormalText(R.string.ps_send)
        selectMainStyle.adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg
        // 52.getDp() reads the dimen sm_px_52, and toInt drops any fractional pixel.
        selectMainStyle.adapterPreviewGalleryItemSize = 52.getDp().toInt()
        selectMainStyle.setPreviewSelectText(R.string.ps_select)
        selectMainStyle.previewSelectTextSize = 14
        selectMainStyle.previewSelectTextColor = context.getColor2( R.color.ps_color_white)
        selectMainStyle.previewSelectMarginRight = 6.getDp().toInt()
        selectMainStyle.selectBackgroundResources = R.drawable.ps_select_complete_bg
        selectMainStyle.setSelectText(R.string.ps_send_num)
        selectMainStyle.selectTextColor = context.getColor2(R.color.ps_color_white)
        // The gallery list background is black, while the select and preview-select texts are
        // white.
        selectMainStyle.mainListBackgroundColor = context.getColor2(R.color.ps_color_black)
        selectMainStyle.isCompleteSelectRelativeTop = true
        selectMainStyle.isPreviewSelectRelativeBottom = true
        selectMainStyle.isAdapterItemIncludeEdge = false
        selectorStyle.selectMainStyle = selectMainStyle

        val titleBarStyle = TitleBarStyle()
        // The title bar has no cancel button and puts the album title on the left, and previews
        // use a plain back icon.
        titleBarStyle.isHideCancelButton = true
        titleBarStyle.isAlbumTitleRelativeLeft = true
        titleBarStyle.titleAlbumBackgroundResource = R.drawable.ps_album_bg
        titleBarStyle.titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
        titleBarStyle.previewTitleLeftBackResource = R.drawable.ps_ic_normal_back
        selectorStyle.titleBarStyle = titleBarStyle

        val bottomNavBarStyle = BottomNavBarStyle()
        // ContextCompat.getColor here resolves colors the same way getColor2 does above.
        bottomNavBarStyle.bottomPreviewNarBarBackgroundColor = ContextCompat.getColor(context,R.color.ps_color_half_grey)
        bottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview)
        bottomNavBarStyle.bottomPreviewNormalTextColor = ContextCompat.getColor(context,R.color.ps_color_9b)
        bottomNavBarStyle.bottomPreviewNormalTextSize = 16
        bottomNavBarStyle.isCompleteCountTips = false
        bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num)
        bottomNavBarStyle.bottomPreviewSelectTextColor = ContextCompat.getColor(context,R.color.ps_color_white)
        selectorStyle.bottomBarStyle = bottomNavBarStyle

        return selectorStyle
}

/**
 * A thin wrapper over ContextCompat.getColor, which throws if id names no color resource.
 */
fun Context.getColor2(id: Int): Int {
    return ContextCompat.getColor(this, id)
}

/**
 * Plain-call form of [PictureSelectorStyle.WeChatStyle].
 */
@JvmName("WeChatStyleOf")
fun WeChatStyle(style: PictureSelectorStyle, context: Context): PictureSelectorStyle = style.WeChatStyle(context)
