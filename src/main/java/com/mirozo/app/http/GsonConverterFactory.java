/*
 * Retrofit converter factory whose two conversion methods pass their arguments unchanged to one
 * converter-gson factory held by each instance. create() builds a new instance on every call.
 */
package com.mirozo.app.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit的Gson转换器，交给retrofit2的converter-gson完成
 */
public class GsonConverterFactory extends Converter.Factory {

    /**
     * Built by create() with no Gson argument, so every request and response body goes through a
     * default Gson.
     */
    private final retrofit2.converter.gson.GsonConverterFactory gson = retrofit2.converter.gson.GsonConverterFactory.create();

    public static GsonConverterFactory create() {
        return new GsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return gson.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
