/*
 * Supplies Retrofit with converters built on one default Gson instance. For each response type it
 * looks up the Gson adapter, wraps it in a UrlResponseBodyConverter and passes it the path from
 * the method's @GET or @POST; request bodies get a UrlRequestBodyConverter for the parameter's
 * type.
 */
package com.calterio.shipping.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Gson converters for StrategyApis: @Body values go out as JSON, responses are read by
 * UrlResponseBodyConverter, which is told the relative url of its call.
 */
public class UrlConverterFactory extends Converter.Factory {
    private final Gson gson;

    private UrlConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static UrlConverterFactory create() {
        return new UrlConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Returns a converter for every type, so as Retrofit takes the first factory that answers,
        // any converter factory added after this one is never asked.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        UrlResponseBodyConverter<?> converter = new UrlResponseBodyConverter<>(gson, adapter);
        // A method with another HTTP annotation, such as @PUT, leaves the converter without a url.
        for (Annotation annotation : annotations) {
            if (annotation instanceof GET) {
                converter.doRequest(((GET) annotation).value());
            } else if (annotation instanceof POST) {
                converter.doRequest(((POST) annotation).value());
            }
        }
        return converter;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new UrlRequestBodyConverter<>(gson, adapter);
    }
}
