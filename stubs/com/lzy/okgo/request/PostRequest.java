/*
 * Values given to addUrlParams are added to the URL query, with earlier values kept rather than
 * replaced; both form bodies skip null param values, and each file part gets a content type
 * guessed from its name, else application/octet-stream.
 */
package com.lzy.okgo.request;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for OkGo 2.x (not served by any registry): POST. The body is the one given to
 * requestBody, else a multipart form when files were added, else a url-encoded form of params.
 */
public class PostRequest extends BaseRequest<PostRequest> {
    private final Map<String, List<String>> urlParams = new LinkedHashMap<>();
    private final Map<String, List<File>> fileParams = new LinkedHashMap<>();
    private RequestBody requestBody;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest params(String key, File file) {
        List<File> files = fileParams.get(key);
        if (files == null) fileParams.put(key, files = new ArrayList<>());
        files.add(file);
        return this;
    }

    /** Values go into the URL's query, not the body. */
    public PostRequest addUrlParams(String key, List<String> values) {
        for (String v : values) put(urlParams, key, v, false);
        return this;
    }

    public PostRequest requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    protected Request.Builder build(Request.Builder builder) {
        return builder.url(withQuery(url, urlParams)).post(requestBody != null ? requestBody : body());
    }

    private RequestBody body() {
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.entrySet()) {
                for (String v : e.getValue()) if (v != null) form.add(e.getKey(), v);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            for (String v : e.getValue()) if (v != null) multipart.addFormDataPart(e.getKey(), v);
        }
        for (Map.Entry<String, List<File>> e : fileParams.entrySet()) {
            for (File f : e.getValue()) {
                String type = URLConnection.guessContentTypeFromName(f.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                multipart.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(mediaType, f));
            }
        }
        return multipart.build();
    }
}
