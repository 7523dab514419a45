package com.elletor.hoorooplay.widget.looper

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Layout manager of the looping banners (SmAutoRecyclerView). The loop itself comes from the
 * adapters, which report Int.MAX_VALUE items and wrap positions with the data size; the banner
 * starts near the middle so it can run both ways.
 */
class LooperLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout)
