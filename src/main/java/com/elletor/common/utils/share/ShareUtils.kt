/*
 * Builds ACTION_SEND intents that hand a file, an image or text to other apps. share opens the
 * system chooser for a file. shareToApp targets one package, optionally a named activity in it,
 * once isInstalledSpecifiedApp confirms that package is present. The shareQQ, shareWechat and
 * related methods only fix the package and activity arguments. Both paths take the MIME type from
 * the file extension through MediaFileUtil.getFileType and wrap the file with UriUtils.file2Uri.
 */
package com.elletor.common.utils.share

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.UriUtils
import java.io.File

object ShareUtils {
  const val PACKAGE_WECHAT = "com.tencent.mm"
  const val PACKAGE_QQ = "com.tencent.mobileqq"
  const val PACKAGE_SINA = "com.sina.weibo"
  const val PACKAGE_QZONG = "com.qzone"

  const val PACKAGE_FACEBOOK = "com.facebook.katana"
  const val PACKAGE_WHATS = "com.whatsapp"
  const val PACKAGE_TWITTER = "com.twitter.android"


  /**
   * These activity class names are paired with a package to form a ComponentName, which sends the
   * share straight to that screen.
   */
  const val ACTIVITY_SHARE_QQ_FRIEND = "com.tencent.mobileqq.activity.JumpActivity"
  const val ACTIVITY_SHARE_QQ_ZONE = "com.qzonex.module.operation.ui.QZonePublishMoodActivity"
  const val ACTIVITY_SHARE_WECHAT_FRIEND = "com.tencent.mm.ui.tools.ShareImgUI"
  const val ACTIVITY_SHARE_WECHAT_MOMENT = "com.tencent.mm.ui.tools.ShareToTimeLineUI"
  const val ACTIVITY_SHARE_SINA_FRIEND = "com.sina.weibo.weiyou.share.WeiyouShareDispatcher"
  const val ACTIVITY_SHARE_SINA_CONTENT = "com.sina.weibo.composerinde.ComposerDispatchActivity"

  /**
   * For share file
   */
  fun share(context: Context, filePath: String, shareType: String? = null, shareTitle: String = "") {
    // Any exception, whether from URI conversion or from starting the chooser, is caught and
    // discarded, so a failed share returns silently.
    runCatching {
      val file = File(filePath)
      val uri = UriUtils.file2Uri(file)
      val intent = Intent(Intent.ACTION_SEND)
      if (shareType.isNullOrEmpty()) {
        val fileType = MediaFileUtil.getFileType(filePath)
        intent.setType(if (fileType.fileType == MediaFileUtil.FILE_TYPE_UNKNOWN) "*/*" else fileType.mimeType)
      } else {
        intent.setType(shareType)
      }
      intent.putExtra(Intent.EXTRA_STREAM, uri)
      context.startActivity(Intent.createChooser(intent, shareTitle))
    }
  }

  /**
   * @param context, Use activity as the context
   * @param pkgName, The other package'name
   * @param acName, The other activity'name
   * @param content, Sharing the text
   * @param path, Sharing the resource path (ex.file path)
   * @param fileType, Sharing the resource type
   * @param noInstall, Called if there is no package
   * @param intent, Adjustment shared parameters can be changed by modifying the intent
   */
  fun shareToApp(context: Context, pkgName: String, acName: String?, path: String, content: String, fileType: ShareFileType, noInstall: () -> Unit = {}, intent: (Intent) -> Unit = {}) {
    // If the package is absent, or the lookup fails, noInstall runs and no intent is built.
    if (isInstalledSpecifiedApp(context, pkgName)) {
      val shareIntent = Intent()
      // Without an activity name the system picks a matching activity inside the package; with
      // one, the intent is explicit.
      if (acName.isNullOrEmpty()) {
        shareIntent.setPackage(pkgName)
      } else {
        shareIntent.setComponent(ComponentName(pkgName, acName))
      }
      shareIntent.action = Intent.ACTION_SEND
      // Lets the launch work when context is not an Activity.
      shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      when (fileType) {
        ShareFileType.File -> {
          // This local MediaFileType shadows the fileType parameter for the rest of the branch.
          val fileType = MediaFileUtil.getFileType(path)
          shareIntent.setType(if (fileType.fileType == MediaFileUtil.FILE_TYPE_UNKNOWN) "*/*" else fileType.mimeType)
          shareIntent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(File(path)))
        }
        ShareFileType.Image -> {
          shareIntent.setType("image/*")
          shareIntent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(File(path)))
        }
        ShareFileType.Text -> {
          shareIntent.setType("text/plain")
        }
      }
      // The text is attached for every ShareFileType; the Text branch ignores path.
      shareIntent.putExtra(Intent.EXTRA_TEXT, content)
      // Runs after all defaults, so the caller can override type, extras or target. Exceptions
      // from startActivity are not caught and reach the caller.
      intent(shareIntent)
      context.startActivity(shareIntent)
    } else {
      noInstall()
    }
  }

  fun isInstalledSpecifiedApp(context: Context, packageName: String): Boolean {
    try {
      // Scans the whole installed-package list for an exact name match; any exception is printed
      // and counted as not installed.
      val pInfo = context.packageManager.getInstalledPackages(0)
      return pInfo.any { it.packageName == packageName }
    } catch (e: Exception) {
      e.printStackTrace()
    }

    return false
  }

  fun shareQQ(context: Context, path: String, content: String, fileType: ShareFileType, noInstall: () -> Unit = {}, intent: (Intent) -> Unit = {}) {
    shareToApp(context, PACKAGE_QQ, ACTIVITY_SHARE_QQ_FRIEND, path, content, fileType, noInstall, intent)
  }

  fun shareQQZone(context: Context, path: String, content: String, fileType: ShareFileType, noInstall: () -> Unit = {}, intent: (Intent) -> Unit = {}) {
    // Uses PACKAGE_QQ as the package and the zone activity class as the component.
    shareToApp(context, PACKAGE_QQ, ACTIVITY_SHARE_QQ_ZONE, path, content, fileType, noInstall, intent)
  }

  fun shareWechat(context: Context, path: String, content: String, fileType: ShareFileType, noInstall: () -> Unit = {}, intent: (Intent) -> Unit = {}) {
    shareToApp(context, PACKAGE_WECHAT, ACTIVITY_SHARE_WECHAT_FRIEND, path, content, fileType, noInstall, intent)
  }

  fun shareWechatMoment(context: Context, path: String, content: String, fileType: ShareFileType, noInstall: () -> Unit = {}, intent: (Intent) -> Unit = {}) {
    shareToApp(context, PACKAGE_WECHAT, ACTIVITY_SHARE_WECHAT_MOMENT, path, content, fileType, noInstall, intent)
  }
}
