/*
 * Holds string constants for object storage: a bucket name, a regional endpoint host, a base file
 * URL and the folder names that group stored files.
 */
package com.elletor.common.base;

public class OssConstants {
  public static final String ALO_FOLDER = "alo";
  
  public static final String APK_DIR = "apk";
  
  public static final String BUCKET_NAME = "your-bucket-name";
  
  public static final String CERTIFICATION = "cooperation";
  
  public static final String DEFAULT_DIR = "default";
  
  public static final String ENDPOINT = "oss-cn-shenzhen.aliyuncs.com";
  
  public static final String HEAD_ALBUM_FOLDER = "album";
  
  public static final String HEAD_PORTRAIT_FOLDER = "image";
  
  public static final String HEAD_VIDEO_FOLDER = "video";
  
  /**
   * Same value as HEAD_ALBUM_FOLDER, so both constants point to one folder.
   */
  public static final String MY_PHOTO = "album";
  
  /**
   * Ends with a slash, so a path appended to it should not begin with one.
   */
  public static final String OSS_URL = "http://files.example/";
  
  public static final String OTHER_DIR = "other";
  
  public static final String RESOURCES_DIR = "v2_5_0_resources";
  
  public static final String TEST = "test";
  
  public static final String VOICE_INTRODUCTION = "voice_introduction";
}
