/*
 * Base for models whose OkGo requests are tagged with the model itself, so onDestroy cancels
 * everything that model started. It also downloads a URL to a given file path and reports the
 * result to a LoadObjectListener.
 */
package com.telnevan.gaojijiao.base;

import com.telnevan.gaojijiao.listener.LoadObjectListener;
import com.telnevan.gaojijiao.utils.FileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class BaseModel  {

    public void onDestroy(){
        OkGo.getInstance().cancelTag(this);
    }

    public void onDownLoadFile(String url,String filePath, LoadObjectListener<File> loadObjectListener) {
        String temp_name = FileUtils.getFilename(filePath);
        // Everything before the trailing file name becomes the directory: for /data/files/a.pdf
        // with a.pdf as the name, dir is /data/files/, keeping its slash.
        String dir = filePath.substring(0,filePath.length() - temp_name.length());
        OkGo.get(url)
            .tag(this)
            .execute(new FileCallback(dir,temp_name) {
                @Override
                public void onSuccess(File file, Call call, Response response) {
                    if (file == null) {
                        loadObjectListener.onFail(response);
                    } else {
                        loadObjectListener.onSuccess(file);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // The listener gets the exception's message, or an empty string when there is
                    // no exception.
                    loadObjectListener.onFail(response,e != null ? e.getMessage() : "");
                }
            });
    }
}
