/*
 * Bridges the photo picker library and SafeEventBus, and has no layout of its own. start packs the
 * picker options under string keys, and onCreate reads the same keys back, so both must use
 * identical names. onCreate then starts the picker for a result. onActivityResult turns that
 * result into a PhotoPickerEvent and finishes, so the waiting PhotoPicker always gets an answer
 * once the picker has run.
 */
package com.normero.lib.thirdutils.photo_picker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.normero.mvp.lib.base.eventbus.SafeEventBus;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

public class PhotoPickersActivity extends AppCompatActivity {

    /**
     * Can be called with any Context. A null selectedImgList is stored as a null extra and read
     * back as null in onCreate.
     */
    public static void start(Context context,int photoCount,boolean isShowCamera,boolean isShowGif,boolean isPreview,ArrayList<String> selectedImgList){
        Intent intent = new Intent();
        intent.setClass(context,PhotoPickersActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("photoCount",photoCount);
        bundle.putBoolean("isShowCamera",isShowCamera);
        bundle.putBoolean("isShowGif",isShowGif);
        bundle.putBoolean("isPreview",isPreview);
        bundle.putStringArrayList("selectedImgList",selectedImgList);//选中的图片
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 233 is the request code passed to the picker in onCreate. A cancel, another code or
        // missing data posts an empty list, so the waiting PhotoPicker leaves the bus.
        if (resultCode == RESULT_OK && requestCode==233 && data!=null) {
            SafeEventBus.getInstance().postEvent(new PhotoPickerEvent(data.getStringArrayListExtra("SELECTED_PHOTOS")));
        } else {
            SafeEventBus.getInstance().postEvent(new PhotoPickerEvent(new ArrayList<String>()));
        }
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity, for example after a rotation, does not start a second picker. The
        // picker already running delivers its result to the new instance's onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent();
        if(intent!=null) {
            Bundle bundle = intent.getExtras();
            if(bundle!=null) {
                // The picker is started with request code 233, which is the code onActivityResult
                // checks before reading SELECTED_PHOTOS.
                PhotoPicker.builder().a(bundle.getInt("photoCount")).b(bundle.getBoolean("isShowCamera")).a(bundle.getBoolean("isShowGif")).c(bundle.getBoolean("isPreview")).setSelected(bundle.getStringArrayList("selectedImgList")).start(this, 233);
                return;
            }
        }
        // Without an intent or extras, no picker starts and no event is posted before finishing.
        finish();
    }
}
