/*
 * Shared base for the exam models. Every request is tagged with the model instance, so onDestroy
 * cancels all of them at once. onDownLoadFile splits a full save path into a directory and a file
 * name for OkGo's FileCallback.
 */
package com.telnevan.exam_gk.model;

import com.telnevan.gaojijiao.listener.LoadObjectListener;
import com.telnevan.gaojijiao.utils.FileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.GetRequest;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class BaseModel{

    /**
     * Cancels every OkGo request that carries this instance as its tag.
     */
    public void onDestroy() {
        OkGo.getInstance().cancelTag(this);
    }

    public void onDownLoadFile(String url, String filePath, final LoadObjectListener<File> loadObjectListener) {
        String temp_name = FileUtils.getFilename(filePath);
        // Strips the file name off the end, e.g. "/sdcard/a/b.mp3" with name "b.mp3" gives
        // "/sdcard/a/".
        String dir = filePath.substring(0, filePath.length() - temp_name.length());
        GetRequest quest = OkGo.get(url).tag(this);
        quest.execute(new FileCallback(dir,temp_name) {

            @Override
            public void onSuccess(File file, Call call, Response response) {
                if(file==null){
                    loadObjectListener.onFail(response);
                }else {
                    loadObjectListener.onSuccess(file);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Passes an empty message when no exception is given.
                loadObjectListener.onFail(response,e!=null?e.getMessage():"");
            }
        });
    }
}
