/*
 * Shows a horizontally swiped list of three tutorial images that snaps to one page at a time, and
 * keeps a four-step progress strip at the top matched to the page that has settled. initView
 * attaches a snap helper and a scroll listener to the list. The listener passes each newly settled
 * page index into setTopProgress, which redraws every step icon and connector line for that step.
 * The currentPosition field holds the last settled page, so settling on the same page again does
 * nothing. Pulling the load-more footer opens the next tutorial screen and finishes this one,
 * while the back key is swallowed so it cannot close the screen.
 */
package com.elletor.hoorooplay.ui.ac

import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.elletor.common.base.BaseActivity
import com.elletor.common.ext.logE
import com.elletor.common.utils.intent.open
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.ada.MoreFooter
import com.elletor.hoorooplay.ada.TutorialAdapter
import com.elletor.hoorooplay.databinding.AcTutorialBinding
import com.elletor.hoorooplay.ui.fm.TutorialFm
import com.elletor.hoorooplay.ui.model.LoginVm

class TutorialAc : BaseActivity<LoginVm, AcTutorialBinding>() {
    /**
     * Zero-based index of the last page that settled. It starts at -1 so the first idle snap
     * counts as a change, even when that snap is on page 0.
     */
    var currentPosition = -1
    /**
     * Created with an empty list; the images only arrive through setList near the end of initView.
     */
    var adapter: TutorialAdapter = TutorialAdapter(arrayListOf())
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        setTitle("新手引导")
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Draws the strip for step one before any scroll has happened, since the listener only
        // fires once the list has been scrolled.
        setTopProgress(1)
        // The footer is what the user pulls at the end of the list to trigger the load-more
        // listener registered below.
        mBind.rvContentParent.setRefreshFooter(MoreFooter(this))
        val layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBind.viewPager2.layoutManager = layoutManager
        // A horizontal LinearLayoutManager plus PagerSnapHelper makes this RecyclerView act like a
        // pager: a fling settles with one item centred, and findSnapView later reports which item
        // that is.
        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(mBind.viewPager2)
        val list = mutableListOf(
            R.mipmap.tutor_img1,
            R.mipmap.tutor_img2,
            R.mipmap.tutor_img3,
        )
        mBind.viewPager2.adapter = adapter
        // Update the top progress indicator once a page has snapped into place
        mBind.viewPager2.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only once scrolling has fully stopped, so drags and the snap animation
                // itself never update the strip.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = helper.findSnapView(mBind.viewPager2.layoutManager)
                    // Falls back to page 0 when there is no snap view or when getPosition throws.
                    val position = try {
                        (snapView?.let {
                            mBind.viewPager2.layoutManager?.getPosition(
                                it
                            )
                        } ?: 0)
                    } catch (ex: Throwable) {
                        ((0))
                    }

                    // Requiring a non-null snapView stops the fallback 0 from moving the strip.
                    // For example, settling on the third image gives position 2, which differs
                    // from the stored value, so it is saved and setTopProgress(3) runs.
                    if (currentPosition != position && snapView != null) {
                        currentPosition = position
                        setTopProgress(position + 1)
                    }
                }
            }
        })
        // After this call the adapter holds three pages, indexes 0 to 2, which the listener maps
        // to steps 1 to 3.
        adapter.setList(list)
        mBind.rvContentParent.setOnLoadMoreListener {
            "setOnLoadMoreListener".logE()
            // The next screen is opened first, then this activity finishes, so going back from the
            // next screen does not land on this tutorial.
            this@TutorialAc.open<TutorialNextAc>()
            this@TutorialAc.finish()
        }
    }

    companion object {
        /**
         * Launches this activity from any Context through the shared open extension.
         */
        fun open(context: Context) {
            context.open<TutorialAc>()
        }
    }

    /**
     * Redraws all four step icons and the three connector lines for a one-based step. Icon k is
     * lit when position >= k, and line k is lit when position > k. Values outside 1 to 4 change
     * nothing.
     */
    fun setTopProgress(position: Int) {
        if (position == 1) {
            mBind.ivOne.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_one
                )
            )
            mBind.ivTwo.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_two_unselected
                )
            )
            mBind.ivThree.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_three_unselected
                )
            )
            mBind.ivGift.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_gift_unselected
                )
            )
            mBind.ivOneLine.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_unselected_line
                )
            )
            mBind.ivTwoLine.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_unselected_line
                )
            )
            mBind.ivThreeLine.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_unselected_line
                )
            )
        }
        // At step 2, icons one and two are lit, and only the line between them is lit.
        if (position == 2) {
            mBind.ivOne.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_one
                )
            )
            mBind.ivTwo.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_two
                )
            )
            mBind.ivThree.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_three_unselected
                )
            )
            mBind.ivGift.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_gift_unselected
                )
            )
            mBind.ivOneLine.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_line
                )
            )
            mBind.ivTwoLine.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_unselected_line
                )
            )
            mBind.ivThreeLine.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_unselected_line
                )
            )
        }
        // At step 3, icons one to three are lit, lines one and two are lit, and the gift and line
        // three stay unselected.
        if (position == 3) {
            mBind.ivOne.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_one
                )
            )
            mBind.ivTwo.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_two
                )
            )
            mBind.ivThree.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_three
                )
            )
            mBind.ivGift.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_gift_unselected
                )
            )
            mBind.ivOneLine.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_line
                )
            )
            mBind.ivTwoLine.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_line
                )
            )
            mBind.ivThreeLine.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_unselected_line
                )
            )
        }
        // Step 4 lights the gift and all three lines. The scroll listener in initView passes at
        // most 3 while the list holds three images.
        if (position == 4) {
            mBind.ivOne.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_one
                )
            )
            mBind.ivTwo.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_two
                )
            )
            mBind.ivThree.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_three
                )
            )
            mBind.ivGift.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_gift
                )
            )
            mBind.ivOneLine.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_line
                )
            )
            mBind.ivTwoLine.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_line
                )
            )
            mBind.ivThreeLine.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.mipmap.tutorial_line
                )
            )
        }
    }

    /**
     * A ViewPager2 fragment adapter that builds one TutorialFm per image resource id, with one
     * page per list entry.
     */
    class ImageSliderAdapter(fa: FragmentActivity, private val imageResIds: List<Int>) :
        FragmentStateAdapter(fa) {
        override fun createFragment(position: Int): Fragment {
            // Requires position to lie within imageResIds; ViewPager2 only asks for positions
            // below getItemCount.
            return TutorialFm.getInstance(imageResIds[position])
        }

        override fun getItemCount(): Int {
            return imageResIds.size
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Consuming the back key keeps the user on the tutorial until it finishes through the footer.
     * Other keys report not handled, without calling the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return false
    }

    class BouncePageTransformer : ViewPager2.PageTransformer {

        /**
         * Undoes the offset each page gets from its position. A page at position 1 that is 1080 px
         * wide shifts by -1080 px, so neighbouring pages draw at the same x as the current one.
         */
        override fun transformPage(page: View, position: Float) {
            page.translationX = -position * page.width
        }
    }
}
