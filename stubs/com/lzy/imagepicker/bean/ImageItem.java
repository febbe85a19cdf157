package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** Stand-in for lzy ImagePicker's ImageItem (not served by any registry): a picked image's file path. */
public class ImageItem implements Serializable {
    public String path;
}
