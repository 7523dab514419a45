/*
 * Tells shareToApp which intent type to set and whether to attach a file stream.
 */
package com.elletor.common.utils.share

enum class ShareFileType {
  File, Text, Image
}
