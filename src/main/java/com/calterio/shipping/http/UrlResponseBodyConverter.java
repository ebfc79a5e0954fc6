/*
 * Retrofit response converter that reads the whole body as text, rewrites the JSON envelope
 * according to its "code" field, and then lets the Gson TypeAdapter build T from the rewritten
 * text. As an UrlRequestBodyConverter.UrlListener it gets the request URL through doRequest. That
 * URL is used only in the log line, so doRequest must be called before convert for the log to show
 * the right URL.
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

public class UrlResponseBodyConverter<T> implements Converter<ResponseBody, T>, UrlRequestBodyConverter.UrlListener {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    /**
     * Holds the last URL passed to doRequest; it stays null until then and is then logged as null.
     */
    private String url;

    UrlResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }


    @Override
    public T convert(ResponseBody value) throws IOException {
        // The whole body is read into memory first, because it is parsed twice: once by org.json
        // to rewrite it and once by the adapter.
        String response = convertStreamToString(value.byteStream());
        try {
            LogUtil.i("st_http : " + url + " : newResponse:" + response);
            JSONObject jsonObject = new JSONObject(response);
            // Drop data on failure; give a successful response without data or rows an empty data object
            if (jsonObject.optInt("code") != HttpCode.SUCCESS) {
                jsonObject.remove("data");
            }
            // A JSON null counts as present here, because org.json stores it as JSONObject.NULL
            // rather than Java null. So {"code": SUCCESS, "data": null} is left alone, while
            // {"code": SUCCESS, "msg": "ok"} gains "data": {}.
            if (jsonObject.optInt("code") == HttpCode.SUCCESS &&
                    jsonObject.opt("data") == null &&
                    jsonObject.opt("rows") == null) {
                jsonObject.put("data", new JSONObject());
            }
            return readResponse(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return readResponse(response);
        } finally {
            // The body is closed after both the rewritten and the fallback paths, and also when
            // the adapter throws.
            value.close();
        }
    }

    @Override
    public void doRequest(String url) {
        this.url = url;
    }

    private T readResponse(String result) throws IOException {
        // Uses the converter's Gson so that its reader settings apply to the rewritten text.
        JsonReader jsonReader = gson.newJsonReader(new StringReader(result));
        return adapter.read(jsonReader);
    }

    /**
     * Reads line by line and adds "\n" after each line, so the result always ends with a newline
     * even if the body did not. InputStreamReader without a charset uses the platform default. A
     * read error is only printed, and the text read so far is returned.
     */
    private String convertStreamToString(InputStream inputStream) {
        String line;
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
