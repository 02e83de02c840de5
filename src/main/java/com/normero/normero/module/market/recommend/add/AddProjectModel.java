/*
 * Serializable request body that AddProjectModule.addOrUpdate sends: project name, content,
 * delivery type, and image and file lists.
 */
package com.normero.normero.module.market.recommend.add;

import com.normero.normero.module.base.ImageModel;

import java.io.Serializable;
import java.util.List;

public class AddProjectModel implements Serializable {
    public String advert_name;
    public String content;
    public String delivery_type;
    public List<ImageModel> image_list;
    public List<ImageModel> file_list;
}
