package com.luck.picture.lib.tools;

import com.luck.picture.lib.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PathUtils {

    /**
     * Wraps each path using fixed constructor arguments. Empty input gives an empty list, and null
     * input throws.
     */
    public static List<LocalMedia> getPath(List<String> paths) {

        List<LocalMedia> localMedias = new ArrayList<>();

        for (String path : paths) {
            LocalMedia localMedia = new LocalMedia(path,1,1,"");
            localMedias.add(localMedia);
        }
        return localMedias;
    }

}
