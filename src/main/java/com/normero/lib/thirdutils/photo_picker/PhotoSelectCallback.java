/*
 * Receives the paths of chosen or captured photos. An empty list comes from a cancel or from a
 * failed picker result.
 */
package com.normero.lib.thirdutils.photo_picker;

import java.util.ArrayList;

public interface PhotoSelectCallback {
    /**
     * 检索选中的照片
     * @param photos 检索选中的照片
     */
    public void onPhotosSelected(ArrayList<String> photos);
}
