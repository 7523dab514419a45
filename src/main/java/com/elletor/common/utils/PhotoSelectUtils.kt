/*
 * Lets a screen pick images, or images and videos, and get local file paths back; it can also
 * optionally crop one image to a square with a circular mask, or preview paths full screen. On
 * Android 13 and later it uses the system photo picker through the pickVisualMedia and
 * pickMultipleVisualMedia extensions, and no runtime permission is requested. On older versions it
 * first asks for the media permissions through a dialog that explains why. If they are granted, it
 * opens PictureSelector with an interceptor that reports them as already held. Multi-select
 * results come back as a pair of parallel lists, paths and LocalMedia, with any previously
 * selected items first, followed by the new picks.
 */
package com.elletor.common.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.elletor.common.R
import com.elletor.common.base.BaseApp
import com.elletor.common.dia.SuperCommonDia
import com.elletor.common.ext.WeChatStyle
import com.elletor.common.ext.formatSpecial
import com.elletor.common.ext.getString
import com.elletor.common.ext.logE
import com.elletor.common.ext.requestWithDia
import com.elletor.common.utils.launcher.ActivityLauncher
import com.elletor.common.utils.launcher.actions.pickMultipleVisualMedia
import com.elletor.common.utils.launcher.actions.pickVisualMedia
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.common.widgets.spanner.Spanner
import com.yalantis.ucrop.UCrop
import java.io.File

object PhotoSelectUtils {
    /**
     * Builds a new mutable list on every call, holding the two media-read permissions. Only the
     * pre-Android-13 branches pass it to requestWithDia.
     */
    private fun getMPermissions(): MutableList<String> {
        val perm = mutableListOf<String>(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
        )
        return perm
    }

    @JvmStatic
    @JvmOverloads
    fun perView(activity: AppCompatActivity, selectList: List<String>, position: Int = 0) {
        // An empty list returns before any preview is created, so the preview is never opened with
        // nothing in it.
        if (selectList.isEmpty()) return
        val list = arrayListOf<LocalMedia>()
        if (selectList.isNotEmpty()) {
            for (s in selectList) {
                // Each path becomes a LocalMedia in the same order, so position indexes into
                // selectList directly.
                val localMedia = LocalMedia.generateLocalMedia(activity, s)
                list.add(localMedia)
            }
        }
        val compressEngine = GlideEngine.createGlideEngine()
        // The preview opens at position with its download button hidden, and any video in it
        // starts playing on its own.
        PictureSelector.create(activity)
            .openPreview()
            .setImageEngine(compressEngine)
            .isHidePreviewDownload(true)
            .isAutoVideoPlay(true)
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    // 长按保存图片
                    return false
                }

                override fun onPreviewDelete(position: Int) {

                }
            })
            .startActivityPreview(position, false, ArrayList(list))
    }

    /**
     * 多选照片
     */
    fun selectImgMulite(
        activity: AppCompatActivity,
        funStr: String,
        selectNum: Int = 1,
        selectList: List<String> = arrayListOf(),
        url: (Pair<List<String>, List<LocalMedia>>) -> Unit
    ) {
        // Routing example: with selectNum 9 and 8 items already selected, 9 - 8 = 1, so the single
        // picker is used. With 3 already selected, the multi picker is given 9 - 3 = 6 slots. A
        // selectNum of 1 always takes the single path, whatever selectList holds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {  // 13   只选择一张
            if ((selectNum - selectList.size) == 1 || selectNum == 1) {
                // isCrop is false here, so the picked path is returned as it is. On this branch
                // selectImg calls back only when something was picked, so a cancelled pick never
                // reaches url.
                selectImg(activity, funStr, {
                    val list = ArrayList<String>()
                    val list2 = ArrayList<LocalMedia>()
                    if (selectList.isNotEmpty()) {
                        for (s in selectList) {
                            list.add(s)
                            val localMedia = LocalMedia.generateLocalMedia(activity, s)
                            list2.add(localMedia)
                        }
                    }
                    if (it.isNotEmpty()) {
                        // The path from selectImg is wrapped in a file Uri and run through
                        // getRealPathFromContentUri again before it is stored.
                        val uri = Uri.fromFile(File(it))
                        val fileUri = FileExt.getRealPathFromContentUri(activity, uri)
                        list.add(fileUri)
                        val localMedia = LocalMedia.generateLocalMedia(activity, fileUri)
                        list2.add(localMedia)
                    }
                    // Items that were already selected come first and the new pick is appended. If
                    // the path is empty, only the previous items are returned.
                    url.invoke(Pair(list, list2))
                }, false)
            } else {
                muiltiSelectImg(activity, funStr, selectNum, selectList, url)
            }
        } else {
            // The dialog text is the permission title and general instructions, then on a new line
            // the instruction formatted with funStr. The instruction is shown gray at size 15, and
            // every occurrence of funStr is then recolored red.
            val mTips =
                R.string.image_permission_title.getString() + R.string.permission_instructions.getString()
            val instruction = R.string.permission_instructions_user.formatSpecial(funStr)
            activity.requestWithDia {
                setPermissions(getMPermissions())
                setDesc(
                    Spanner.from("$mTips\n$instruction")
                        .all(instruction)
                        .size(15)    //设置字体大小
                        .textColor(Color.GRAY) //设置默认文字颜色
                        .all(funStr)
                        .textColor(Color.RED)
                )
                // The gallery opens only when every requested permission was granted. A partial
                // grant does nothing.
                setOnGranted { permissions, allGranted ->
                    if (allGranted) {
                        // The gallery shows only images with no camera entry, and caps the total
                        // at selectNum. Files below the 50L minimum are neither listed nor
                        // selectable.
                        val compressEngine = GlideEngine.createGlideEngine()
                        val style = PictureSelectorStyle()
                        PictureSelector
                            .create(activity)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(compressEngine)
                            .setSelectorUIStyle(WeChatStyle(style, activity))
                            .isWithSelectVideoImage(true)
                            .isDisplayCamera(false)
                            .setMaxSelectNum(selectNum)
                            .setFilterMinFileSize(50L)
                            .setSelectMinFileSize(50L)
                            .setPermissionsInterceptListener(MulitiPermissionInterceptor())
                            .apply {
                                // Earlier paths are seeded as the current selection, so they count
                                // toward selectNum inside the gallery.
                                if (selectList.isNotEmpty()) {
                                    val list = arrayListOf<LocalMedia>()
                                    for (s in selectList) {
                                        val localMedia = LocalMedia.generateLocalMedia(activity, s)
                                        list.add(localMedia)
                                    }
                                    setSelectedData(list)
                                }
                            }
                            .forResult(
                                MulitiResultCallback(
                                    url,
                                    activity
                                )
                            )
                    }
                }
                // Only a permanent denial opens the settings dialog. An ordinary denial ends
                // silently.
                setOnDenied { permissions, doNotAskAgain ->
                    if (doNotAskAgain) {
                        setDia(activity, permissions, funStr)
                    }
                }
            }
        }
    }

    /**
     * The picker's limit is the remaining capacity, selectNum - selectList.size. For example, 9 -
     * 3 = 6.
     */
    private fun muiltiSelectImg(
        activity: AppCompatActivity,
        funStr: String,
        selectNum: Int = 1,
        selectList: List<String> = arrayListOf(),
        url: (Pair<List<String>, List<LocalMedia>>) -> Unit
    ) = activity.pickMultipleVisualMedia(
        selectNum - selectList.size,
        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
    ) {
        // An empty result, for instance a cancelled picker, skips the callback entirely.
        if (it.isNotEmpty()) {
            val list = ArrayList<String>()
            val list2 = ArrayList<LocalMedia>()
            if (selectList.isNotEmpty()) {
                for (s in selectList) {
                    list.add(s)
                    val localMedia = LocalMedia.generateLocalMedia(activity, s)
                    list2.add(localMedia)
                }
            }
            // Each returned content Uri is resolved to a file path, and that path also builds the
            // matching LocalMedia, so both lists stay index-aligned.
            for (uri in it) {
                val fileUri = FileExt.getRealPathFromContentUri(activity, uri)
                list.add(fileUri)
                val localMedia = LocalMedia.generateLocalMedia(activity, fileUri)
                list2.add(localMedia)
            }
            url.invoke(Pair(list, list2))
        }
    }

    /**
     * 单选照片
     */
    @JvmStatic
    @JvmOverloads
    fun selectImg(
        activity: AppCompatActivity,
        funStr: String,
        url: (String) -> Unit,
        isCrop: Boolean = true,
        page: String = ""
    ) {
        // On Android 13 and later no permission is requested and page is not used. Analytics are
        // recorded only in the older branch below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {  // 13
            simpleSelectImg(activity, funStr, url, isCrop)
        } else {
            val mTips =
                R.string.image_permission_title.getString() + R.string.permission_instructions.getString()
            val instruction = R.string.permission_instructions_user.formatSpecial(funStr)
            activity.requestWithDia {
                setPermissions(getMPermissions())
                setDesc(
                    Spanner.from("$mTips\n$instruction").all(instruction).size(15)
                        .textColor(Color.GRAY) //设置默认文字颜色
                        .all(funStr).textColor(Color.RED)
                )
                // Records the grant outcome under the album label together with page before
                // checking it, so both a grant and a denial inside onGranted are tracked.
                setOnGranted { permissions, allGranted ->
                    SensorsDataManager.getInstance().permission_authorization(
                        "相册", allGranted, page
                    )
                    if (allGranted) {
                        PictureSelector
                            .create(activity)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setSelectorUIStyle(WeChatStyle(PictureSelectorStyle(), activity))
                            .isWithSelectVideoImage(true)
                            .isDisplayCamera(false)
                            .setMaxSelectNum(1)
                            .setFilterMinFileSize(50L)
                            .setSelectMinFileSize(50L)
                            .setPermissionsInterceptListener(PermissionInterceptor())
                            .apply {
                                // With isCrop, the crop engine runs after selection and
                                // ResultCallback returns cutPath. Without it, realPath is
                                // returned.
                                if (isCrop) {
                                    setCropEngine(ImageFileCropEngine())
                                }
                            }
                            .forResult(ResultCallback(isCrop, url, activity))
                    }
                }
                setOnDenied { permissions, doNotAskAgain ->
                    if (doNotAskAgain) {
                        setDia(activity, permissions, funStr)
                    }
                }
            }
        }
    }

    private fun simpleSelectImg(
        activity: AppCompatActivity,
        funStr: String,
        url: (String) -> Unit,
        isCrop: Boolean = true
    ) = activity.pickVisualMedia(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) {
        // A null Uri means nothing was picked, and url is never invoked.
        if (it != null) {
            // This resolved path is used only when isCrop is false. The crop branch resolves the
            // same Uri again into originFile.
            val fileUri = FileExt.getRealPathFromContentUri(activity, it)
            if (isCrop) {
                // Free-style resizing of the crop box is off and the bottom controls are hidden.
                // Together with the 1:1 aspect ratio below, the crop is a fixed square shown under
                // a circular dimmed mask with a white outline.
                val options = UCrop.Options().apply {
                    setFreeStyleCropEnabled(false)
                    setHideBottomControls(true)
                    setCircleDimmedLayer(true)
                    // 设置圆形裁剪
                    setShowCropGrid(false)
                    // 设置不显示裁剪框网格线
                    setCircleStrokeColor(Color.WHITE)
                    // 设置圆形边框颜色
                }
                val originFile =
                    FileExt.getRealPathFromContentUri(activity, it)
                logE(originFile, "转换后的路径")
                // The output goes to the app cache directory. The name is prefixed with the
                // current millisecond time, so each crop gets its own file instead of overwriting
                // an earlier one.
                val crop = UCrop.of(
                    Uri.fromFile(File(originFile)),
                    Uri.fromFile(File(activity.cacheDir, "${System.currentTimeMillis()}_cropImage.png"))
                ).withAspectRatio(1f, 1f).withOptions(options).apply {
                    setImageEngine(CropEngine())
                }
                // The contract is registered on the activity's result registry at pick time rather
                // than at creation. The crop therefore depends on ActivityLauncher being able to
                // register it at this point in the activity's lifecycle.
                val cropLaunch = ActivityLauncher.startWithContract(
                    activity.activityResultRegistry,
                    CropContract(cropImage = crop, activity = activity)
                )
                // The input is null because CropContract ignores it. A null cropUri, meaning
                // cancelled or failed per parseResult, leaves url uncalled. Otherwise the cropped
                // Uri is resolved to a path.
                cropLaunch.launch(null) { cropUri ->
                    cropUri?.let {
                        url.invoke(FileExt.getRealPathFromContentUri(activity, it))
                    }
                }
            } else {
                url.invoke(fileUri)
            }
        }
    }

    /**
     * Shown only after a permanent denial. It explains which feature, funStr, needs the permission
     * within the named app, and offers a way to the system permission screen.
     */
    private fun setDia(
        activity: AppCompatActivity,
        permissions: MutableList<String>,
        funStr: String
    ) {
        val mTitle = R.string.image_permission_title.getString()
        SuperCommonDia(activity).apply {
            setTitle(mTitle)
            // The message template is filled with funStr, the app name and the permission title,
            // in that order.
            setTitleStr(
                R.string.image_permission_setting.formatSpecial(
                    funStr,
                    activity.getString(R.string.app_name),
                    mTitle
                )
            )
            setCancelable(true)
            // One handler just dismisses the dialog. The other opens the system permission page
            // for the denied permissions, using the application instance as the context.
            setOkClickListener({ it.dismiss() }, {
                XXPermissions.startPermissionActivity(BaseApp.getInstance(), permissions)
            })
        }.show()
    }

    /**
     * 选择照片和视频
     */
    fun selectImgAndVideoMulite(
        activity: AppCompatActivity,
        funStr: String,
        selectNum: Int = 1,
        selectList: List<String> = arrayListOf(),
        url: (Pair<List<String>, List<LocalMedia>>) -> Unit
    ) {
        // Uses the same routing rule as selectImgMulite: one remaining slot, or selectNum of 1,
        // goes to the single picker, and anything else goes to the multi picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {  // 13
            if ((selectNum - selectList.size) == 1 || selectNum == 1) {
                simpleSelectImgAndVideo(activity, funStr) {
                    val list = ArrayList<String>()
                    val list2 = ArrayList<LocalMedia>()
                    if (selectList.isNotEmpty()) {
                        for (s in selectList) {
                            list.add(s)
                            val localMedia = LocalMedia.generateLocalMedia(activity, s)
                            list2.add(localMedia)
                        }
                    }
                    // An empty path, which only happens if no file could be resolved, returns just
                    // the earlier items.
                    if (it.isNotEmpty()) {
                        val uri = Uri.fromFile(File(it))
                        val fileUri = FileExt.getRealPathFromContentUri(activity, uri)
                        val localMedia = LocalMedia.generateLocalMedia(activity, fileUri)
                        // The limit is 50 * 1024 * 1024 = 52,428,800 bytes and applies only to
                        // videos. An oversized video is dropped with a toast, but url is still
                        // invoked with the earlier items.
                        if (localMedia.isVideo() && localMedia.size > 50 * 1024 * 1024) {
                            ToastUtils.showDefaultToast("单个视频不能超过50M")
                        } else {
                            list.add(fileUri)
                            val localMedia = LocalMedia.generateLocalMedia(activity, fileUri)
                            list2.add(localMedia)
                        }
                    }
                    url.invoke(Pair(list, list2))
                }
            } else {
                muiltiSelectImgAndVideo(activity, funStr, selectNum, selectList, url)
            }
        } else {
            val mTips =
                R.string.image_permission_title.getString() + R.string.permission_instructions.getString()
            val instruction = R.string.permission_instructions_user.formatSpecial(funStr)
            activity.requestWithDia {
                setPermissions(getMPermissions())
                setDesc(
                    Spanner.from("$mTips\n$instruction")
                        .all(instruction)
                        .size(15)    //设置字体大小
                        .textColor(Color.GRAY) //设置默认文字颜色
                        .all(funStr)
                        .textColor(Color.RED)
                )
                setOnGranted { permissions, allGranted ->
                    if (allGranted) {
                        val compressEngine = GlideEngine.createGlideEngine()
                        val style = PictureSelectorStyle()
                        // Images and videos are both listed. The 50 MB bound is applied twice:
                        // larger files are filtered out of the list and also refused on selection.
                        // Videos share the same selectNum cap as the total.
                        PictureSelector
                            .create(activity)
                            .openGallery(SelectMimeType.ofAll())
                            .setImageEngine(compressEngine)
                            .setSelectorUIStyle(WeChatStyle(style, activity))
                            .isWithSelectVideoImage(true)
                            .isDisplayCamera(false)
                            .setMaxSelectNum(selectNum)
                            .setFilterMinFileSize(50L)
                            .setSelectMinFileSize(50L)
                            .setFilterMaxFileSize(50 * 1024 * 1024)
                            .setMaxVideoSelectNum(selectNum)
                            .setSelectMaxFileSize(50 * 1024 * 1024)
                            .setPermissionsInterceptListener(MultiVideoPermissionInterceptor())
                            .apply {
                                // Seeds the earlier paths as already selected, exactly as in
                                // selectImgMulite.
                                if (selectList.isNotEmpty()) {
                                    val list = arrayListOf<LocalMedia>()
                                    for (s in selectList) {
                                        val localMedia = LocalMedia.generateLocalMedia(activity, s)
                                        list.add(localMedia)
                                    }
                                    setSelectedData(list)
                                }
                            }
                            .forResult(
                                MultiVideoResultCallback(
                                    url,
                                    activity
                                )
                            )
                    }
                }
                setOnDenied { permissions, doNotAskAgain ->
                    if (doNotAskAgain) {
                        setDia(activity, permissions, funStr)
                    }
                }
            }
        }
    }

    /**
     * Resolves the single picked Uri, image or video, to a path. A null pick produces no callback.
     * The 50 MB check is left to the caller.
     */
    private fun simpleSelectImgAndVideo(
        activity: AppCompatActivity,
        funStr: String,
        url: (String) -> Unit
    ) = activity.pickVisualMedia(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)) {
        if (it != null) {
            val fileUri = FileExt.getRealPathFromContentUri(activity, it)
            url.invoke(fileUri)
        }
    }

    /**
     * The limit is selectNum - selectList.size, the same as muiltiSelectImg, but the request also
     * allows videos.
     */
    private fun muiltiSelectImgAndVideo(
        activity: AppCompatActivity,
        funStr: String,
        selectNum: Int = 1,
        selectList: List<String> = arrayListOf(),
        url: (Pair<List<String>, List<LocalMedia>>) -> Unit
    ) = activity.pickMultipleVisualMedia(
        selectNum - selectList.size,
        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
    ) {
        if (it.isNotEmpty()) {
            val list = ArrayList<String>()
            val list2 = ArrayList<LocalMedia>()
            if (selectList.isNotEmpty()) {
                for (s in selectList) {
                    list.add(s)
                    val localMedia = LocalMedia.generateLocalMedia(activity, s)
                    list2.add(localMedia)
                }
            }
            // Oversized videos are skipped individually and the rest are kept. The flag makes sure
            // only one toast appears, however many videos were too large.
            var isOutSize = false
            for (uri in it) {
                val fileUri = FileExt.getRealPathFromContentUri(activity, uri)
                val localMedia = LocalMedia.generateLocalMedia(activity, fileUri)
                if (localMedia.isVideo() && localMedia.size > 50 * 1024 * 1024) {
                    isOutSize = true
                } else {
                    list.add(fileUri)
                    list2.add(localMedia)
                }
            }
            if (isOutSize) {
                ToastUtils.showDefaultToast("单个视频不能超过50M")
            }
            // url runs even if every new pick was too large, returning just the earlier items.
            url.invoke(Pair(list, list2))
        }
    }

    /**
     * 权限已在打开相册前申请，这里直接放行
     */
    private class PermissionInterceptor : OnPermissionsInterceptListener {
        /**
         * Reports the permissions as granted without asking. Every branch that installs this
         * interceptor runs only after requestWithDia has already obtained them.
         */
        override fun requestPermission(
            fragment: Fragment?,
            permissionArray: Array<String>?,
            call: OnRequestPermissionListener?
        ) {
            call?.onCall(permissionArray, true)
        }

        /**
         * Always claims the permissions are held, so PictureSelector never starts its own request.
         */
        override fun hasPermissions(fragment: Fragment?, permissionArray: Array<String>?): Boolean = true
    }

    /**
     * Delegates every call to a new PermissionInterceptor, so it behaves the same.
     */
    private class MulitiPermissionInterceptor : OnPermissionsInterceptListener by PermissionInterceptor()

    /**
     * Also delegates to a new PermissionInterceptor and behaves the same.
     */
    private class MultiVideoPermissionInterceptor : OnPermissionsInterceptListener by PermissionInterceptor()

    /**
     * 单选结果，裁剪后返回裁剪路径
     */
    private class ResultCallback(
        private val isCrop: Boolean,
        private val url: (String) -> Unit,
        activity: AppCompatActivity
    ) : OnResultCallbackListener<LocalMedia> {
        /**
         * A null or empty result returns without invoking url. Only the first item is used, which
         * matches the limit of one set in selectImg.
         */
        override fun onResult(result: ArrayList<LocalMedia>?) {
            val media = result?.firstOrNull() ?: return
            url.invoke(if (isCrop) media.cutPath else media.realPath)
        }

        /**
         * A cancelled gallery leaves url uncalled.
         */
        override fun onCancel() {
        }
    }

    /**
     * 多选结果，返回路径列表和对应的媒体列表
     */
    private class MulitiResultCallback(
        private val url: (Pair<List<String>, List<LocalMedia>>) -> Unit,
        activity: AppCompatActivity
    ) : OnResultCallbackListener<LocalMedia> {
        /**
         * The lists are filled in result order, realPath next to its own LocalMedia. A null result
         * still invokes url, with two empty lists.
         */
        override fun onResult(result: ArrayList<LocalMedia>?) {
            val list = ArrayList<String>()
            val list2 = ArrayList<LocalMedia>()
            result?.forEach {
                list.add(it.realPath)
                list2.add(it)
            }
            url.invoke(Pair(list, list2))
        }

        /**
         * Cancelling produces no callback, so the caller keeps its previous selection.
         */
        override fun onCancel() {
        }
    }

    private class MultiVideoResultCallback(
        private val url: (Pair<List<String>, List<LocalMedia>>) -> Unit,
        activity: AppCompatActivity
    ) : OnResultCallbackListener<LocalMedia> {
        /**
         * Same as MulitiResultCallback: parallel realPath and LocalMedia lists, and empty lists
         * when result is null.
         */
        override fun onResult(result: ArrayList<LocalMedia>?) {
            val list = ArrayList<String>()
            val list2 = ArrayList<LocalMedia>()
            result?.forEach {
                list.add(it.realPath)
                list2.add(it)
            }
            url.invoke(Pair(list, list2))
        }

        /**
         * Cancelling the gallery produces no callback.
         */
        override fun onCancel() {
        }
    }

    /**
     * 启动 UCrop 裁剪，成功时返回裁剪后的 Uri
     */
    private class CropContract(
        private val cropImage: UCrop,
        private val activity: AppCompatActivity
    ) : ActivityResultContract<Unit?, Uri?>() {
        /**
         * Both the context and input arguments are ignored. The intent always comes from the
         * stored UCrop request and activity.
         */
        override fun createIntent(context: Context, input: Unit?): Intent = cropImage.getIntent(activity)

        /**
         * The output Uri is returned only when the result is RESULT_OK and an intent came back.
         * Any other outcome gives null, which simpleSelectImg treats as no crop.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            if (resultCode == Activity.RESULT_OK && intent != null) UCrop.getOutput(intent) else null
    }
}
