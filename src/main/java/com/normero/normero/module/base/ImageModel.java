/*
 * Serializable image record pairing a local path with a URL; image_type starts empty.
 */
package com.normero.normero.module.base;

import java.io.Serializable;

public class ImageModel implements Serializable{
    public String local = "";
    public String url = "";
    public String image_type = "";

    public ImageModel(String local, String url) {
        this.local = local;
        this.url = url;
    }
}
