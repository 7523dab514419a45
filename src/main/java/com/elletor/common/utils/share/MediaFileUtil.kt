/*
 * Maps file-name extensions to numeric media type codes and MIME types, and sorts those codes into
 * audio, video, image or playlist groups. The init block fills two tables through addFileType: one
 * from uppercase extension to MediaFileType, one from MIME type back to code. getFileType turns a
 * path into an entry, falling back to FILE_TYPE_UNKNOWN, and the path-based predicates pass its
 * code to the range checks.
 */
package com.elletor.common.utils.share

import java.util.Locale

object MediaFileUtil {
  const val FILE_TYPE_MP3 = 1
  const val FILE_TYPE_M4A = 2
  const val FILE_TYPE_WAV = 3
  const val FILE_TYPE_AMR = 4
  const val FILE_TYPE_AWB = 5
  const val FILE_TYPE_WMA = 6
  const val FILE_TYPE_OGG = 7

  /** Unknown type  */
  const val FILE_TYPE_UNKNOWN = 1000
  /**
   * Group bounds are inclusive ranges, so a new code must lie between its group's first and last
   * value to be classified; FILE_TYPE_UNKNOWN (1000) lies outside every range.
   */
  private const val FIRST_AUDIO_FILE_TYPE = FILE_TYPE_MP3
  private const val LAST_AUDIO_FILE_TYPE = FILE_TYPE_OGG


  const val FILE_TYPE_MID = 11
  const val FILE_TYPE_SMF = 12
  const val FILE_TYPE_IMY = 13
  private const val FIRST_MIDI_FILE_TYPE = FILE_TYPE_MID
  private const val LAST_MIDI_FILE_TYPE = FILE_TYPE_IMY


  const val FILE_TYPE_MP4 = 21
  const val FILE_TYPE_M4V = 22
  const val FILE_TYPE_3GPP = 23
  const val FILE_TYPE_3GPP2 = 24
  const val FILE_TYPE_WMV = 25


  const val FILE_TYPE_JPEG = 31
  const val FILE_TYPE_GIF = 32
  const val FILE_TYPE_PNG = 33
  const val FILE_TYPE_BMP = 34
  const val FILE_TYPE_WBMP = 35
  private const val FIRST_IMAGE_FILE_TYPE = FILE_TYPE_JPEG
  private const val LAST_IMAGE_FILE_TYPE = FILE_TYPE_WBMP

  private const val FIRST_VIDEO_FILE_TYPE = FILE_TYPE_MP4
  private const val LAST_VIDEO_FILE_TYPE = FILE_TYPE_WMV

  // Playlist file types
  const val FILE_TYPE_M3U = 41
  const val FILE_TYPE_PLS = 42
  const val FILE_TYPE_WPL = 43
  private const val FIRST_PLAYLIST_FILE_TYPE = FILE_TYPE_M3U
  private const val LAST_PLAYLIST_FILE_TYPE = FILE_TYPE_WPL

  val UNKNOWN_STRING: String = "<unknown>"
  /**
   * Keyed by uppercase extension; getFileType returns the stored instance itself, so changing its
   * var fields changes later lookups too.
   */
  private val sFileTypeMap = HashMap<String, MediaFileType>()
  /**
   * When extensions share a MIME type the last registration wins, so "video/mp4" maps to
   * FILE_TYPE_M4V (22) rather than FILE_TYPE_MP4 (21).
   */
  private val sMimeTypeMap = HashMap<String, Int>()

  class MediaFileType(var fileType: Int, var mimeType: String)

  fun isAudioFileType(fileType: Int): Boolean {
    // MIDI codes 11..13 also count as audio, so "ring.imy" gives 13 and true; playlist codes
    // 41..43 do not.
    return fileType in FIRST_AUDIO_FILE_TYPE..LAST_AUDIO_FILE_TYPE || fileType in FIRST_MIDI_FILE_TYPE..LAST_MIDI_FILE_TYPE
  }

  fun isVideoFileType(fileType: Int): Boolean {
    return fileType in FIRST_VIDEO_FILE_TYPE..LAST_VIDEO_FILE_TYPE
  }

  fun isImageFileType(fileType: Int): Boolean {
    return fileType in FIRST_IMAGE_FILE_TYPE..LAST_IMAGE_FILE_TYPE
  }

  fun isPlayListFileType(fileType: Int): Boolean {
    return fileType in FIRST_PLAYLIST_FILE_TYPE..LAST_PLAYLIST_FILE_TYPE
  }

  fun addFileType(extension: String, fileType: Int, mimeType: String) {
    sFileTypeMap[extension] = MediaFileType(fileType, mimeType)
    sMimeTypeMap[mimeType] = fileType
  }

  /**
   * Object members initialize in textual order, so the two maps above already exist when these
   * calls run; declaring them below this block would leave them uninitialized here.
   */
  init {
    addFileType("MP3", FILE_TYPE_MP3, "audio/mpeg")
    addFileType("M4A", FILE_TYPE_M4A, "audio/mp4")
    addFileType("WAV", FILE_TYPE_WAV, "audio/x-wav")
    addFileType("AMR", FILE_TYPE_AMR, "audio/amr")
    addFileType("AWB", FILE_TYPE_AWB, "audio/amr-wb")
    addFileType("WMA", FILE_TYPE_WMA, "audio/x-ms-wma")
    addFileType("OGG", FILE_TYPE_OGG, "application/ogg")


    addFileType("MID", FILE_TYPE_MID, "audio/midi")
    addFileType("XMF", FILE_TYPE_MID, "audio/midi")
    addFileType("RTTTL", FILE_TYPE_MID, "audio/midi")
    addFileType("SMF", FILE_TYPE_SMF, "audio/sp-midi")
    addFileType("IMY", FILE_TYPE_IMY, "audio/imelody")

    addFileType("MP4", FILE_TYPE_MP4, "video/mp4")
    addFileType("M4V", FILE_TYPE_M4V, "video/mp4")
    addFileType("3GP", FILE_TYPE_3GPP, "video/3gpp")
    addFileType("3GPP", FILE_TYPE_3GPP, "video/3gpp")
    addFileType("3G2", FILE_TYPE_3GPP2, "video/3gpp2")
    addFileType("3GPP2", FILE_TYPE_3GPP2, "video/3gpp2")
    addFileType("WMV", FILE_TYPE_WMV, "video/x-ms-wmv")

    addFileType("JPG", FILE_TYPE_JPEG, "image/jpeg")
    addFileType("JPEG", FILE_TYPE_JPEG, "image/jpeg")
    addFileType("GIF", FILE_TYPE_GIF, "image/gif")
    addFileType("PNG", FILE_TYPE_PNG, "image/png")
    addFileType("BMP", FILE_TYPE_BMP, "image/x-ms-bmp")
    addFileType("WBMP", FILE_TYPE_WBMP, "image/vnd.wap.wbmp")

    addFileType("M3U", FILE_TYPE_M3U, "audio/x-mpegurl")
    addFileType("PLS", FILE_TYPE_PLS, "audio/x-scpls")
    addFileType("WPL", FILE_TYPE_WPL, "application/vnd.ms-wpl")
  }

  fun getFileType(path: String): MediaFileType {
    // Uses the last dot anywhere in the path, so a dot only in a directory name gives a key
    // containing a slash, which matches nothing.
    val lastDot = path.lastIndexOf(".")
    var mediaFileType = MediaFileType(FILE_TYPE_UNKNOWN, UNKNOWN_STRING)
    if (lastDot >= 0) {
      // Locale.ROOT makes "Photo.jpg" become "JPG" on any device locale; a trailing dot gives an
      // empty key and the unknown result.
      val extension = path.substring(lastDot + 1).uppercase(Locale.ROOT)
      val mediaType = sFileTypeMap[extension]
      if (mediaType != null) {
        mediaFileType = mediaType
      }
    }
    return mediaFileType
  }

  fun isVideoFileType(path: String): Boolean {
    return isVideoFileType(getFileType(path).fileType)
  }

  fun isAudioFileType(path: String): Boolean {
    return isAudioFileType(getFileType(path).fileType)
  }

  fun isImageFileType(path: String): Boolean {
    return isImageFileType(getFileType(path).fileType)
  }

  fun getFileTypeForMimeType(mimeType: String): Int {
    val value = sMimeTypeMap[mimeType]
    // An unregistered MIME type gives 0, not FILE_TYPE_UNKNOWN; 0 lies in no range, so every
    // predicate still returns false for it.
    return value ?: 0
  }
}
