/*
 * Turns a Retrofit response body into T by reading it all as text, adjusting its JSON envelope by
 * the "code" field, and then decoding the result with the Gson TypeAdapter. When code is not
 * SUCCESS, "data" is dropped. When code is SUCCESS and there is neither "data" nor "rows", an
 * empty "data" object is added. Text that is not a JSON object is decoded unchanged.
 */
package com.calterio.shipping.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.calterio.shipping.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class CustomResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The whole body is buffered before parsing, because the JSON has to be edited before Gson
        // sees it.
        String newResponse = convertStreamToString(value.byteStream());
        Object newObjectResp = newResponse;
        try {
            LogUtil.i("st_http newResponse:" + newResponse);
            JSONObject jsonObject = new JSONObject(newResponse);
            // optInt gives 0 when "code" is missing, so a missing code also loses "data":
            // {"code":1001,"data":{"a":1}} becomes {"code":1001}.
            if (jsonObject.optInt("code") != HttpCode.SUCCESS) {
                jsonObject.remove("data");
            }
            // For example, {"code":200} becomes {"code":200,"data":{}}, so the adapter always
            // finds an object under "data".
            if(jsonObject.optInt("code") == HttpCode.SUCCESS && jsonObject.opt("data") == null && jsonObject.opt("rows") == null){
                jsonObject.put("data", new JSONObject());
            }
            newObjectResp = readResponse(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            newObjectResp = readResponse(newResponse);
        } finally {
            // The body is closed even if the adapter throws while decoding.
            value.close();
        }
        return (T) newObjectResp;
    }

    private T readResponse(String response) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(new StringReader(response));
        return adapter.read(jsonReader);
    }

    /**
     * readLine strips line endings, so each line gets "\n" back. The reader uses the platform
     * default charset. A read error is only logged, and the text read so far is returned.
     */
    private String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
