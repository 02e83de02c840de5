package com.normero.lib.thirdutils.photo_picker;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

import java.util.ArrayList;

/**
 * Carries the paths the picker or the camera returned.
 */
public class PhotoPickerEvent extends BaseEventModel {
    public ArrayList<String> returnPhotos;

    public PhotoPickerEvent(ArrayList<String> returnPhotos) {
        super(0);
        this.returnPhotos = returnPhotos;
    }
}
