/*
 * A star-rating feedback dialog shown after a game, dance or fitness session. Picking stars
 * reveals a bottom section with six tag labels and a result label, both chosen by gameType and by
 * the rating band. Submitting sends the trimmed text, the star count, the comma-joined selected
 * tags and the ids to RequestRepository. On success it sets a flag, posts a close event and
 * dismisses. The rating listener and setData share state through the adapter's level and
 * selectStrs, and setData should run before each showing.
 */
package com.elletor.common.widgets.dia

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elletor.common.R
import com.elletor.common.databinding.DialogGamePlayReportBinding
import com.elletor.common.dia.BaseDia
import com.elletor.common.ext.gone
import com.elletor.common.ext.onClick
import com.elletor.common.ext.scope
import com.elletor.common.ext.show
import com.elletor.common.ext.visible
import com.elletor.common.ext.ViewUtil
import com.elletor.common.login.LoginManager
import com.elletor.common.utils.ToastUtils
import com.elletor.common.utils.event.BreakContanst
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.common.widgets.decoration.GridSpaceItemDecoration
import com.elletor.common.bean.BaseResultBean
import com.elletor.common.constant.LiveConstant
import com.elletor.common.http.RequestRepository
import rxhttp.BaseRxHttp
import rxhttp.toAwait
import rxhttp.tryAwait
import kotlin.reflect.typeOf
import kotlin.reflect.javaType

class GamePlayReportDialog(context: Context) :
    BaseDia<DialogGamePlayReportBinding>(context){

    /**
     * Set only by setData and read when submitting. isCourse decides which of the two id
     * parameters carries gameId.
     */
    var isCourse = false
    var gameId = 0L
    /**
     * A value of 3 selects the fitness lists and texts, 4 selects dance, and any other value
     * selects the game lists.
     */
    var gameType = 0

    /**
     * The suffix names the star band each list serves: 45 for 4–5 stars, 23 for 2–3 stars and 1
     * for a single star.
     */
    var game45 = arrayListOf(
        "内容新颖", "操作流畅", "趣味十足",
        "动作精准", "画面精美", "沉浸感强",
    )
    /**
     * Written into tvResult when the matching band is chosen. Each Level field pairs with the list
     * declared just above it.
     */
    var game45Level = "“很好”"
    var game23 = arrayListOf(
        "识别勉强", "有点枯燥", "操作卡顿",
        "音效平淡", "画面普通", "上手较慢",
    )
    var game23Level = "“一般般”"
    var game1 = arrayListOf(
        "卡顿严重", "识别不准", "操作混乱",
        "无趣无聊", "画质模糊", "音效刺耳",
    )
    var game1Level = "“不好”"

    var dance45 = arrayListOf(
        "节奏感强", "动作清晰", "跟跳顺畅",
        "编舞好看", "画面唯美", "音乐好听",
    )
    var dance45Level = "“很好”"
    var dance23 = arrayListOf(
        "识别勉强", "跟不上节奏", "编舞普通",
        "音乐单调", "画面一般", "教程不足",
    )
    var dance23Level = "“一般般”"
    var dance1 = arrayListOf(
        "舞步混乱", "识别不准", "音乐刺耳",
        "跟跳卡顿", "内容单调", "无引导感",
    )
    var dance1Level = "“不好”"

    var fitness45 = arrayListOf(
        "教学清晰", "动作标准", "节奏适中",
        "反馈及时", "跟练顺畅", "很有成就",
    )
    var fitness45Level = "“很好”"
    var fitness23 = arrayListOf(
        "稍显乏味", "识别勉强", "音乐无感",
        "节奏偏快", "跟练吃力", "指导不足",
    )
    var fitness23Level = "“一般般”"
    var fitness1 = arrayListOf(
        "识别不准", "引导混乱", "音效吵闹",
        "缺乏变化", "卡顿严重", "使用困难",
    )
    var fitness1Level = "“不好”"

    var quitClickAction:()->Unit = {}

    /**
     * level holds the band currently listed (0 for none, otherwise 1–3). selectStrs holds the tags
     * the user has picked, which are sent joined with commas.
     */
    private val mGameReportAdapter by lazy {
        GameReportAdapter(arrayListOf())
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun initView() {

        //弹窗埋点
        SensorsDataManager.getInstance().popup_exposure(BreakContanst.fromPage,"评分弹窗")
        LoginManager.setGameReportDiaCount()

        mBind.tvSubmit.onClick {
            dismiss()
        }

        mBind.tvTitle.text = getTitle()

        mBind.rvGameReport.adapter = mGameReportAdapter
        mBind.rvGameReport.addItemDecoration(GridSpaceItemDecoration(3))

        mBind.etFeedBack.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, pos: Int, befiore: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, pos: Int, befiore: Int, after: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                if(text != null)
                    // An empty text hides the counter. A null text leaves its visibility
                    // unchanged.
                    mBind.tvTextCount.show(text.isNotEmpty())
                // For example, 12 typed characters show "12/150", and a null text shows "0/150".
                mBind.tvTextCount.text = "${text?.length ?: "0"}/150"

                // Each "\n\n\n" run is removed entirely, not shortened: "a\n\n\nb" becomes "ab".
                // The setText call fires this watcher again with the new text.
                if (text.toString().contains("\n\n\n")) {
                    ToastUtils.showDefaultToast("检测到连续输入换行键，已重置换行")
                    mBind.etFeedBack.setText(text.toString().replace("\n\n\n",""))
                }
            }
        })

        mBind.tvSubmit.onClick {
            SensorsDataManager.getInstance().button_click(BreakContanst.fromPage,mBind.tvSubmit.text.toString())
            scope {
                // When isCourse is true, gameId goes in the first id slot and the second is 0.
                // Otherwise the order is reversed. The rating is truncated to an Int, so 4.0f is
                // sent as 4.
                val result = RequestRepository.complaintReportGameStart(
                    mBind.etFeedBack.text.toString().trim(),
                    if(isCourse) gameId else 0,
                    if(!isCourse) gameId else 0,
                    mBind.crbStart.rating.toInt(),
                    mGameReportAdapter.selectStrs.joinToString(","),
                    watchVideo
                ).toAwait(BaseRxHttp.wrapBaseDataParse<BaseResultBean>(typeOf<BaseResultBean>().javaType))
                    .tryAwait {
                    }

                // A failed request leaves result null, so it takes the failure toast branch the
                // same way a false result does.
                if(result?.result == true) {
                    LoginManager.gameReportSubmit = true
                    ToastUtils.showDefaultToast("感谢您的反馈，我们会继续优化")
                    // Observers of gameAcClose receive true before the dialog dismisses itself.
                    LiveConstant.gameAcClose.postValue(true)
                    dismiss()
                } else ToastUtils.showDefaultToast("提交失败,请重试")
            }
        }

        // Only user changes alter the layout, so setData's reset to 0 stars keeps the section
        // collapsed. A rating that matches no branch, such as 0, changes the background but leaves
        // the list unchanged.
        mBind.crbStart.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if(fromUser){
                mBind.llContentParent.background = ContextCompat.getDrawable(context, R.drawable.game_report_bg)
                mBind.llContentBottom.visible()
                mBind.tvDefault.gone()

                if (rating == 1.0f) {
                    // Reloading only when the band changes keeps the picked tags when moving from
                    // 2 to 3 stars. Moving from 3 to 4 stars clears them and loads the 4–5 list.
                    if(mGameReportAdapter.level != 1) {
                        mBind.tvResult.text = getResultText(1)
                        mGameReportAdapter.level = 1
                        mGameReportAdapter.selectStrs.clear()
                        mGameReportAdapter.setList(getResultList(1))
                    }
                } else if (rating == 2.0f || rating == 3.0f) {
                    if(mGameReportAdapter.level != 2) {
                        mBind.tvResult.text = getResultText(2)
                        mGameReportAdapter.level = 2
                        mGameReportAdapter.selectStrs.clear()
                        mGameReportAdapter.setList(getResultList(2))
                    }
                } else if (rating == 4.0f || rating == 5.0f) {
                    if(mGameReportAdapter.level != 3) {
                        mBind.tvResult.text = getResultText(3)
                        mGameReportAdapter.level = 3
                        mGameReportAdapter.selectStrs.clear()
                        mGameReportAdapter.setList(getResultList(3))
                    }
                }
            }
            // This runs for every rating change, including changes made by the program.
            SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar)
        }


        setOnDismissListener {
        }
    }

    /**
     * Bands 1–3 come from the rating listener. Any other level falls back to the 4–5 star list,
     * and any unmatched gameType uses the game lists.
     */
    fun getResultList(level: Int): MutableList<String> = when (gameType) {
        3 -> when (level) {
            1 -> fitness1
            2 -> fitness23
            3 -> fitness45
            else -> fitness45
        }
        4 -> when (level) {
            1 -> dance1
            2 -> dance23
            3 -> dance45
            else -> dance45
        }
        else -> when (level) {
            1 -> game1
            2 -> game23
            3 -> game45
            else -> game45
        }
    }

    /**
     * Uses the same gameType and band mapping as getResultList, so the label always matches the
     * listed tags.
     */
    fun getResultText(level: Int): String = when (gameType) {
        3 -> when (level) {
            1 -> fitness1Level
            2 -> fitness23Level
            3 -> fitness45Level
            else -> fitness45Level
        }
        4 -> when (level) {
            1 -> dance1Level
            2 -> dance23Level
            3 -> dance45Level
            else -> dance45Level
        }
        else -> when (level) {
            1 -> game1Level
            2 -> game23Level
            3 -> game45Level
            else -> game45Level
        }
    }

    /**
     * initView reads this once. A gameType set later through setData does not change the title
     * shown.
     */
    fun getTitle(): String {
        return when (gameType) {
            3 -> "您本次健身体验如何?"
            4 -> "您本次跳舞体验如何?"
            else -> "您本次游戏体验如何?"
        }
    }
    /**
     * Passed through unchanged as the last request argument. Its default is 1 until setData sets
     * it.
     */
    var watchVideo = 1

    /**
     * Call this before each showing. It restores the collapsed state: bottom section hidden,
     * default background, zero stars, empty feedback. The adapter's level and selections are
     * cleared too, so the first rating reloads the tag list for the current game type.
     */
    fun setData(isCourse: Boolean,gameId: Long,gameType: Int,watchVideo:Int) {
        this.isCourse = isCourse
        this.gameId = gameId
        this.gameType = gameType
        this.watchVideo = watchVideo
        ViewUtil.setGone(mBind.llContentBottom)

        mBind.llContentParent.background = ContextCompat.getDrawable(context, R.drawable.game_start_dia_bg)
        mBind.crbStart.rating = 0f
        ViewUtil.setVisible(mBind.tvDefault)
        mBind.etFeedBack.setText("")
        mGameReportAdapter.level = 0
        mGameReportAdapter.selectStrs.clear()
    }

    companion object {
        /**
         * Only calls the constructor. The caller then runs setData before showing the dialog.
         */
        fun newInstance(context: Context):GamePlayReportDialog{
            return GamePlayReportDialog(context)
        }
    }
}
