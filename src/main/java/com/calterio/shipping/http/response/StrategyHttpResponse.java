package com.calterio.shipping.http.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collection;

/**
 * Common response wrapper: code (200 is success), msg, and the payload in data, or in rows for
 * paged lists.
 */
public class StrategyHttpResponse<T> {

    private int code;

    private String msg;

    @JsonAdapter(PayloadAdapterFactory.class)
    private T data;

    /**
     * Annotated too, as Gson has no adapter of its own for a Void payload.
     */
    @JsonAdapter(PayloadAdapterFactory.class)
    private T rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public T getRows() {
        return rows;
    }

    /**
     * The converters put {} in data when a success carries neither data nor rows. For a payload
     * that is not an object, {} reads as the empty value: "" for a String, an empty list for a
     * list, null for a number or Void. Object payloads are read as usual.
     */
    public static class PayloadAdapterFactory implements TypeAdapterFactory {

        @Override
        public <E> TypeAdapter<E> create(Gson gson, TypeToken<E> type) {
            Class<? super E> raw = type.getRawType();
            final String empty;
            if (raw == String.class) {
                empty = "\"\"";
            } else if (Collection.class.isAssignableFrom(raw)) {
                empty = "[]";
            } else if (Number.class.isAssignableFrom(raw) || raw == Void.class) {
                empty = "null";
            } else {
                return null;
            }
            // Void has no adapter of its own; its value is always null.
            final TypeAdapter<E> delegate = raw == Void.class ? null : gson.getAdapter(type);
            return new TypeAdapter<E>() {
                @Override
                public void write(JsonWriter out, E value) throws IOException {
                    if (delegate == null) {
                        out.nullValue();
                    } else {
                        delegate.write(out, value);
                    }
                }

                @Override
                public E read(JsonReader in) throws IOException {
                    if (delegate == null || in.peek() == JsonToken.BEGIN_OBJECT) {
                        in.skipValue();
                        return delegate == null ? null : delegate.fromJson(empty);
                    }
                    return delegate.read(in);
                }
            };
        }
    }
}
