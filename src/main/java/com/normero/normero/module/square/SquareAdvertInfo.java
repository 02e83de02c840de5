package com.normero.normero.module.square;

import java.io.Serializable;

/**
 * One advert of the square's banner (advert/getAdvertByTypeId): its picture, its title and the
 * page it opens.
 */
public class SquareAdvertInfo implements Serializable
{
    public String id;
    public String name;
    public String image;
    public String url;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
