/*
 * Maps a numeric difficulty level to the badge drawable shown for it.
 */
package com.elletor.hoorooplay.utils

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.elletor.hoorooplay.R

object DrawableUtils {
    /**
     * Levels 1 to 5 each pick their own mipmap, and any other value, such as 0 or 6, falls back to
     * the level 1 drawable; the non-null assertion throws if a drawable can't be loaded.
     */
    fun getMusicHardDrawable(context: Context, hard: Int): Drawable{
        return when(hard){
            1-> ContextCompat.getDrawable(context, R.mipmap.music_hard_qingsong)
            2-> ContextCompat.getDrawable(context, R.mipmap.music_hard_jiandan)
            3-> ContextCompat.getDrawable(context, R.mipmap.music_hard_zhongdeng)
            4-> ContextCompat.getDrawable(context, R.mipmap.music_hard_kunnan)
            5-> ContextCompat.getDrawable(context, R.mipmap.music_hard_chaonan)
            else-> ContextCompat.getDrawable(context, R.mipmap.music_hard_qingsong)
        }!!
    }
}
