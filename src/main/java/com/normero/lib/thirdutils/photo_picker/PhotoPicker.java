/*
 * Lets a caller pick photos from the gallery or take one with the camera, and returns the file
 * paths through a PhotoSelectCallback. Each instance registers on SafeEventBus when it is built.
 * On Android 6.0 and later it asks for permissions, then starts PhotoPickersActivity or
 * PhotoTakeActivity. Those activities post a PhotoPickerEvent, which onEventBus passes to the
 * stored callback before the instance unregisters. An instance leaves the bus after its first
 * result or after a denial, so a later request through the same instance receives no event.
 */
package com.normero.lib.thirdutils.photo_picker;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.normero.lib.thirdutils.permission.PermissionListener;
import com.normero.lib.thirdutils.permission.PermissionRequestBuilder;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;

public class PhotoPicker {

    private Context context;
    private PhotoSelectCallback callback;

    public PhotoPicker(Context context) {
        this.context = context;
        SafeEventBus.getInstance().register(this);//初始化时添加
    }

    public void reset() {

    }

    /**
     * The count, camera, gif and preview flags and the preselected list are only passed on as
     * PhotoPickersActivity extras. Below API 23 there are no runtime permissions, so the gallery
     * opens at once.
     */
    public void startPicker(final int photoCount, final boolean isShowCamera, final boolean isShowGif, final boolean isPreview, final ArrayList<String> selectedImgList, PhotoSelectCallback callback){
        //检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new PermissionRequestBuilder(context)
            .setPermissionListener(new PermissionListener() {
                @Override
                public void onPermissionDenied(ArrayList<String> permissions) {
                    Toast.makeText(context, "没有SD卡权限，无法获取相册和拍照!", Toast.LENGTH_SHORT).show();
                    // A denial starts no activity, so no result event will come for this request;
                    // leaving the bus here is the only cleanup.
                    SafeEventBus.getInstance().unregister(PhotoPicker.this);//解绑
                }

                @Override
                public void onPermissionGranted() {
                    //启动相册
                    PhotoPickersActivity.start(context,photoCount,isShowCamera,isShowGif,isPreview,selectedImgList);
                }
            })
            .setDeniedMessage("请设置SD卡读取权限和摄像机.[Setting] > [Permission]")
            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
            .check();
        }else{
            //启动相册
            PhotoPickersActivity.start(context,photoCount,isShowCamera,isShowGif,isPreview,selectedImgList);
        }

        // Storing the callback after the launch still comes before the result, because the event
        // is posted later from the activity's onActivityResult.
        this.callback = callback;
    }

    /**
     * Asks for storage-write and camera permission on API 23 and later, then opens
     * PhotoTakeActivity. That activity posts a single-path list, or an empty list on cancel.
     */
    public void takePhoto(PhotoSelectCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new PermissionRequestBuilder(context).setPermissionListener(new PermissionListener() {
                @Override
                public void onPermissionDenied(ArrayList<String> permissions) {
                    Toast.makeText(context, "没有拍照权限，无法拍照!", Toast.LENGTH_SHORT).show();
                    SafeEventBus.getInstance().unregister(PhotoPicker.this);//解绑
                }
                @Override
                public void onPermissionGranted() {
                    PhotoTakeActivity.start(context);
                }
            }).setDeniedMessage("请设置拍照权限.[Setting] > [Permission]").setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).check();
        }else{
            PhotoTakeActivity.start(context);
        }

        this.callback = callback;
    }

    /**
     * A cancel arrives as an empty list, so the callback is also called with no photos before this
     * instance unregisters.
     */
    @Subscribe
    public void onEventBus(PhotoPickerEvent event) {
        if (callback != null) {
            callback.onPhotosSelected(event.returnPhotos);
        }
        SafeEventBus.getInstance().unregister(PhotoPicker.this);//解绑
    }

}
