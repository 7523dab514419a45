package com.template.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.template.image.core.ImageOptions
import java.util.WeakHashMap

/** Each view's own picture (its layout's src), kept from before its first load. */
private val ownPictures = WeakHashMap<ImageView, Drawable?>()

/**
 * Loads url (a web address, file path, Uri or drawable resource id) into the view with Glide; with no address
 * (null or empty) the view shows its own picture again.
 */
fun ImageView.load(url: Any?) {
    // Only the first call records the drawable, so a later load with no address brings back the
    // layout's src and not the picture loaded since. WeakHashMap lets a collected view's entry go.
    if (!ownPictures.containsKey(this)) ownPictures[this] = drawable
    // An empty string becomes null, and Glide shows the fallback only for a null model.
    Glide.with(this).load(url.takeUnless { it == "" }).fallback(ownPictures[this]).into(this)
}

fun ImageView.loadImage(url: Any?) = load(url)

/**
 * Center-crops and rounds the corners named by cornerType by radius pixels; placeholder shows
 * while loading and error when the load fails (0 for none).
 */
fun ImageView.loadRoundCornerImage(
    url: Any?,
    radius: Int,
    cornerType: ImageOptions.CornerType = ImageOptions.CornerType.ALL,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0
) {
    // This `when` must cover every CornerType, so a new value fails to compile until it gets a
    // branch here.
    val corners = when (cornerType) {
        ImageOptions.CornerType.ALL -> RoundedCorners(radius)
        // Glide's order is top-left, top-right, bottom-right, bottom-left, so only the top two
        // corners are rounded.
        ImageOptions.CornerType.TOP -> GranularRoundedCorners(radius.toFloat(), radius.toFloat(), 0f, 0f)
    }
    // CenterCrop runs before the rounding, so the corners are cut from the cropped picture.
    Glide.with(this).load(url)
        .placeholder(placeholder)
        .error(error)
        .transform(CenterCrop(), corners)
        .into(this)
}
