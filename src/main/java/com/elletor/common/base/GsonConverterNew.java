/*
 * Converts HTTP bodies to and from JSON with Gson for RxHttp. On the response side it reads the
 * whole body as text and may pass it through the plugin result decoder. It then either returns the
 * text as it is or parses it, logs it and returns it, and the body is always closed. On the
 * request side it serialises a value with the adapter for its runtime class into a UTF-8 buffer
 * and wraps that as a request body with the configured media type.
 */
package com.elletor.common.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.elletor.common.ext.LogExtKt;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;

import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.callback.JsonConverter;
import rxhttp.wrapper.utils.GsonUtil;

public class GsonConverterNew implements JsonConverter {
  private final Gson gson;
  
  private final MediaType contentType;
  
  private GsonConverterNew(Gson gson, MediaType contentType) {
    this.gson = gson;
    this.contentType = contentType;
  }
  
  public static GsonConverterNew create() {
    return create(GsonUtil.buildGson());
  }
  
  public static GsonConverterNew create(Gson gson) {
    return create(gson, JsonConverter.MEDIA_TYPE);
  }
  
  /**
   * A null Gson is rejected, but contentType is not checked.
   */
  public static GsonConverterNew create(Gson gson, MediaType contentType) {
    if (gson != null)
      return new GsonConverterNew(gson, contentType); 
    throw new NullPointerException("gson == null");
  }
  
  @Override
  public <T> T convert(ResponseBody body, Type type, boolean needDecodeResult) throws IOException {
    Object object;
    try {
      // string() reads the whole body into memory at once.
      String json = body.string();
      if (needDecodeResult)
        json = RxHttpPlugins.onResultDecoder(json); 
      // When a String is asked for, the text after decoding is returned without Gson and without
      // logging.
      if (type == String.class)
        return (T)json; 
      object = this.gson.fromJson(json, type);
      // Logging comes after parsing, so text that fails to parse is never logged here.
      LogExtKt.logE(json, "Http");
      // A body of literal null parses to null and ends up here, and the finally block still closes
      // the body.
      if (object == null)
        throw new IllegalStateException("GsonConverter Could not deserialize body as " + type); 
    } finally {
      body.close();
    } 
    return (T)object;
  }
  
  @Override
  public <T> RequestBody convert(T value) throws IOException {
    // The adapter comes from the runtime class, so generic type arguments are lost, and a null
    // value throws NullPointerException at getClass.
    TypeAdapter typeAdapter = this.gson.getAdapter(TypeToken.get(value.getClass()));
    Buffer buffer = new Buffer();
    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8);
    JsonWriter jsonWriter = this.gson.newJsonWriter(outputStreamWriter);
    typeAdapter.write(jsonWriter, value);
    // Closing flushes the writer's buffered characters into the buffer; without it the bytes read
    // next could be incomplete.
    jsonWriter.close();
    return RequestBody.create(this.contentType, buffer.readByteString());
  }
}
