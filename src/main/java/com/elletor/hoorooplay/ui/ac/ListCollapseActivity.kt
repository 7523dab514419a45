/*
 * Shows a demo list of 12 items that, when the adapter callback fires, shrinks into a 3-column
 * grid and then flies each item to the bottom centre of the screen before the activity closes. The
 * grid change is animated by a delayed transition on the list's parent. After 500 ms a second
 * stage animates each laid-out item in turn.
 */
package com.elletor.hoorooplay.ui.ac

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.elletor.common.ext.ScreenUtil
import com.elletor.common.ext.dp
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.ada.CollapseAdapter

class ListCollapseActivity : AppCompatActivity() {
    private lateinit var recyclerView: RecyclerView
    private var isGridMode = false
    private val itemList = (1..12).map { "Item $it" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_collapse)
        recyclerView = findViewById(R.id.recycler_view)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = CollapseAdapter(itemList) {
            startCollapseAnimation()
        }
    }
    /**
     * Sets the horizontal scale and the grid layout, then starts a transition on the parent using
     * ChangeBounds followed by ChangeTransform.
     */
    private fun startCollapseAnimation() {
        isGridMode = true

        recyclerView.scaleX=0.7f

        // 更改布局管理器
        recyclerView.layoutManager = GridLayoutManager(this, 3)

        // 启动列表的动画

        val rootView = recyclerView.parent as ViewGroup

        TransitionManager.beginDelayedTransition(
            rootView,
            TransitionSet()
                .addTransition(ChangeBounds())
                .addTransition(ChangeTransform())
                .setDuration(500)
                .setOrdering(TransitionSet.ORDERING_SEQUENTIAL) // 顺序执行
        )

        // Waits 500 ms, the length set on the transition, before clearing the root background and
        // starting the per-item animation.
        recyclerView.postDelayed(
            {
                findViewById<ConstraintLayout>(R.id.rootView).setBackgroundColor(Color.TRANSPARENT)
                startItemCollapseAnimation()
            },500
        )
    }

    /**
     * Only positions that have a view holder are animated. Each one starts i × 100 ms later, e.g.
     * index 3 at 300 ms, and moves to (screenWidth/2 − 50dp, screenHeight − 100dp) at half scale
     * over 300 ms.
     */
    private fun startItemCollapseAnimation() {
        intent.getIntArrayExtra("target_location")
        val itemCount = itemList.size
        for (i in 0 until itemCount) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
            viewHolder?.itemView?.apply {
                postDelayed(
                    {
                        animate()
                            .x(ScreenUtil.screenWidth / 2F - 50.dp)
                            .y(ScreenUtil.screenHeight - 100.dp.toFloat())
                            .scaleX(0.5f)
                            .scaleY(0.5f)
                            .setDuration(300)
                            .withEndAction {
                                // Only the end action of the item at the last index finishes the
                                // activity and swaps in the fade-out exit animation.
                                if (i == itemList.size - 1) {
                                    finish()
                                    overridePendingTransition(0,R.anim.fade_out)
                                }
                            }
                    },
                    (i * 100).toLong()
                )
            }
        }
    }
}
