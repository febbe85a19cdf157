/*
 * Wraps each path string in an image-typed LocalMedia, keeping input order; an empty list gives an
 * empty list and a null list throws.
 */
package com.luck.picture.lib.tools;

import com.luck.picture.lib.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;

import java.util.ArrayList;
import java.util.List;

public class PathUtils {

    public static List<LocalMedia> getPath(List<String> paths) {

        List<LocalMedia> localMedias = new ArrayList<>();

        for (String path : paths) {
            localMedias.add(new LocalMedia(path,1,PictureConfig.TYPE_IMAGE,""));
        }
        return localMedias;
    }

}
