/*
 * Retrofit converter factory backed by Gson. A response declared as String comes back as the raw
 * body text; any other type is read through a lenient JsonReader with the type's Gson adapter.
 * Request bodies are written with the Gson adapter for their type and sent as UTF-8 JSON.
 */
package com.caldedex.android.daliandong.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A Gson converter that reads answers leniently (unquoted names, single quotes, a bare string as
 * a String result) and writes request bodies as JSON.
 */
public final class LenientGsonConverterFactory extends Converter.Factory {

    /**
     * Content type of every request body this factory creates.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    private LenientGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static LenientGsonConverterFactory create() {
        return create(new Gson());
    }

    public static LenientGsonConverterFactory create(Gson gson) {
        return new LenientGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            // Raw body text with no JSON parsing, so a plain-text answer still reaches a
            // String-typed call.
            return ResponseBody::string;
        }
        // The adapter is looked up once, when the converter is built, not again for each response.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return body -> {
            try {
                JsonReader reader = gson.newJsonReader(body.charStream());
                // Lenient mode lets Gson accept unquoted names, single-quoted strings and similar
                // non-standard JSON.
                reader.setLenient(true);
                return adapter.read(reader);
            } finally {
                // The body is closed whether or not parsing throws.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return value -> RequestBody.create(JSON, toJson(adapter, value));
    }

    @SuppressWarnings("unchecked")
    private static <T> String toJson(TypeAdapter<T> adapter, Object value) throws IOException {
        return adapter.toJson((T) value);
    }
}
