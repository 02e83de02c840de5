/*
 * Shows a form for creating a project request or, when opened with a project id, a read-only view
 * of an existing one. initViews binds the views, picks the mode and wires the listeners. Title and
 * content watchers reject emoji and update counters. The image layout and attach button launch
 * pickers whose results return through onActivityResult. The main button submits through the
 * presenter or opens a chat. Attachments live in selectedFilePaths and fileNames, which must stay
 * in step with the rows of add_file_layout. Presenter callbacks dismiss the shared loading dialog
 * first.
 */
package com.normero.normero.module.market.recommend.add;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.common.utils.ContentFilterUtils;
import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.im.IMManager;
import com.normero.normero.module.loginguard.LoginRequiredChecker;
import com.normero.normero.module.market.common.detail.CommonDetailModel;
import com.normero.normero.module.market.common.detail.CommonPicModel;
import com.normero.normero.module.widget.DynImageLayout;
import com.normero.normero.module.widget.FilePathResolver;
import com.normero.normero.module.widget.OpenFileUtils;
import com.normero.normero.module.widget.ThrottledClickListener;
import com.normero.normero.module.widget.dialog.DialogFactory;
import com.normero.lib.thirdutils.permission.PermissionListener;
import com.normero.lib.thirdutils.permission.PermissionRequestBuilder;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.star.R;
import com.roger.catloadinglibrary.CatLoadingView;

import me.iwf.photopicker.PhotoPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The mode is chosen once in initViews: a non-empty projectId means detail mode and an empty one
 * means create mode. Several handlers test the same condition again.
 */
@InitParams(layoutId = R.layout.activity_add_project)
public final class AddProjectFragment extends ButterKnifeFragment<AddProjectPresenter, AddProjectModule>
        implements AddProjectContract.AddProjectView {

    /**
     * Request code for the document picker started by openFilePicker; onActivityResult matches it
     * to add an attachment row. The image picker uses the literal 233 instead.
     */
    public static final int REQUEST_CODE_FILE = 0x1001;
    /**
     * Passed to the photo picker builder in openImagePicker.
     */
    private static final int MAX_IMAGE_COUNT = 6;
    /**
     * Title counter limit. Lengths above it are shown in red, e.g. 26 characters give a red 26
     * followed by /25.
     */
    private static final int MAX_TITLE_LENGTH = 25;
    /**
     * Denominator of the content counter. The red highlight starts above 180 (256 minus 76), not
     * above this value.
     */
    private static final int MAX_CONTENT_LENGTH = 256;
    private static final String KEY_PRO_ID = "pro_id";
    /**
     * An empty string selects create mode. newInstanceWithId passes the id as an argument, and
     * initViews reads it.
     */
    String projectId = "";

    @BindView(R.id.title_id)
    TextView titleId;

    @BindView(R.id.title_left_arrow)
    ImageView titleLeftArrow;

    @BindView(R.id.detail_title_id)
    EditText detailTitleId;

    @BindView(R.id.detail_title_num_id)
    TextView detailTitleNumId;

    @BindView(R.id.detail_content_id)
    EditText detailContentId;

    @BindView(R.id.detail_content_num_id)
    TextView detailContentNumId;

    @BindView(R.id.dynImageLayout)
    DynImageLayout dynImageLayout;

    @BindView(R.id.detail_go_id)
    Button detailGoId;

    @BindView(R.id.add_file_id)
    ImageView add_file_id;

    @BindView(R.id.add_file_layout)
    LinearLayout add_file_layout;

    /**
     * Set by showDetail. The detail-mode button needs it and its user before it can start a chat.
     */
    CommonDetailModel detailModel;

    /**
     * A single dialog instance is reused: showEmpty shows it and showSubmitSuccess dismisses it.
     */
    private CatLoadingView loadingDialog = new CatLoadingView();

    /**
     * Attached file paths, used to reject duplicates. createFileItem and deleteFile keep it in
     * step with the keys of fileNames and the rows in add_file_layout.
     */
    Set<String> selectedFilePaths = new HashSet<>();
    /**
     * Maps each attached path to its displayed name. Its keys, in HashMap order, become the upload
     * list in getUploadFilePaths.
     */
    HashMap<String, String> fileNames = new HashMap<>();

    /**
     * Registers a new attachment and builds its row, or returns null for a path that is already
     * attached. Both collections are updated here, so the caller must then add the returned view
     * to add_file_layout.
     */
    private View createFileItem(String filePath, String fileName) {
        View fileItemView;
        if (selectedFilePaths.contains(filePath) == false) {
            selectedFilePaths.add(filePath);
            fileNames.put(filePath, fileName);
            fileItemView = View.inflate(getActivity(), R.layout.add_file_layout, null);
            TextView fileNameTv = (TextView) fileItemView.findViewById(R.id.file_name_id);
            // Underlined so the name reads as a link; tapping it opens the file with an intent
            // from OpenFileUtils.
            fileNameTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            fileNameTv.getPaint().setAntiAlias(true);
            fileNameTv.setText(fileName);
            fileNameTv.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    Log.e("filePath", "filePath:" + filePath);
                    getActivity().startActivity(OpenFileUtils.getOpenFileIntent(filePath));
                }
            });
            fileNameTv.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    // Deleting is offered only in create mode. In detail mode, returning false
                    // leaves the long press unconsumed.
                    if (TextUtils.isEmpty(projectId)) {
                        // Confirming the dialog removes the path from both collections and the row
                        // from the layout.
                        DialogInterface.OnClickListener listener = (dialog, which) -> {
                            deleteFile(filePath, fileItemView, dialog, which);
                        };
                        DialogFactory.createMessageDialog(getActivity(),
                                "提　　　醒", "您确定要删除该文件吗？", "确定",
                                listener, "取消", null, null, true).show();
                        return true;
                    }
                    return false;
                }
            });
        } else {
            // A duplicate path leaves all state unchanged and only shows a snackbar.
            fileItemView = null;
            showMessage4("该文件已存在");
        }
        return fileItemView;
    }

    /**
     * Undoes createFileItem for one path, so the file is no longer part of the upload list.
     */
    void deleteFile(String filePath, View fileItemView, DialogInterface dialog, int which) {
        selectedFilePaths.remove(filePath);
        fileNames.remove(filePath);
        add_file_layout.removeView(fileItemView);
    }

    /**
     * Stores the id under KEY_PRO_ID; if it is non-empty, initViews opens the screen in detail
     * mode.
     */
    public static AddProjectFragment newInstanceWithId(String proId) {
        AddProjectFragment fragment = new AddProjectFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PRO_ID, proId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Short snackbar anchored to the content field, so it can only be used once the views are
     * bound.
     */
    private void showMessage4(String msg) {
        Snackbar.make(detailContentId, msg, Snackbar.LENGTH_SHORT).show();
    }

    private Unbinder unbinder6;

    /**
     * Takes the text after the last slash as the display name, e.g. /sdcard/docs/plan.pdf shows
     * plan.pdf. Empty paths and paths without a slash are ignored, and duplicates get no row
     * because createFileItem returns null.
     */
    private void addFileToLayout(String filePath) {
        if (TextUtils.isEmpty(filePath) == false) {
            int index = filePath.lastIndexOf("/");
            if (index != -1) {
                View view = createFileItem(filePath, filePath.substring(index + 1));
                if (view != null) {
                    add_file_layout.addView(view);
                }
            }
        }
    }

    /**
     * No arguments are set, so projectId stays empty and the screen opens in create mode.
     */
    public static AddProjectFragment newInstance() {
        return new AddProjectFragment();
    }

    /**
     * 检测权限
     */
    final void requestStoragePermission() {
        // Runtime permissions exist from Android 6.0. On older versions the picker opens directly;
        // on newer ones it opens only from the granted callback, and a denial shows a snackbar
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new PermissionRequestBuilder(_mActivity)
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionDenied(ArrayList<String> deniedList) {
                            showMessage4("没有SD卡权限，无法获取相册和拍照!");
                        }

                        @Override
                        public void onPermissionGranted() {
                            openImagePicker();
                        }
                    })
                    .setDeniedMessage("请设置SD卡读取权限.[Setting] > [Permission]")
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .check();
        } else {
            openImagePicker();
        }
    }

    /**
     * Lets the user pick openable content of any type. The result comes back to onActivityResult
     * under REQUEST_CODE_FILE.
     */
    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CODE_FILE);
    }

    /**
     * Preselects the current images and starts with request code 233. onActivityResult then
     * replaces the layout's selection with whatever the picker returns.
     */
    private void openImagePicker() {
        PhotoPicker
                .builder()
                .a(MAX_IMAGE_COUNT)
                .b(true)
                .a(false)
                .c(false)
                .setSelected(getSelectedImagePaths())
                .start(_mActivity, this, 233);
    }

    /**
     * Converts the layout's selected image URIs to strings. The list is rebuilt on every call.
     */
    private ArrayList<String> getSelectedImagePaths() {
        ArrayList<String> list = new ArrayList<>();
        for (Uri uri : dynImageLayout.getSelectedImages()) {
            list.add(uri.toString());
        }
        return list;
    }

    /**
     * 页面回退
     */
    final void finishActivity() {
        getActivity().finish();
    }

    /**
     * 根据Uri获取文件路径
     *
     * @param uri the uri
     * @return the file path, or null
     */
    public String getFilePathFromUri(Uri uri) {
        String path = null;
        if ("file".equals(uri.getScheme())) {
            path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = getActivity().getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("?")
                        .append(")");
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID,
                                MediaStore.Images.ImageColumns.DATA},
                        buff.toString(), new String[]{path}, null);
                int index = 0;
                int dataIdx = 0;
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    path = cur.getString(dataIdx);
                }
                cur.close();
                // Only logs the matching image's content URI; this value is not returned.
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    System.out.println("temp uri is :" + u);
                }
            }
            if (path != null) {
                return path;
            }
        } else if ("content".equals(uri.getScheme())) {
            String[] proj = {MediaStore.Files.FileColumns.DATA};
            Cursor cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                path = cursor.getString(columnIndex);
            }
            cursor.close();
            if (!TextUtils.isEmpty(path)) {
                return path;
            }
        }
        return null;
    }

    /**
     * 绑定presenter与视图和model
     */
    @Override
    public void onStart2() {
        // Hands this fragment to the presenter as its view, together with context3 and model2.
        // Presenter results arrive through the view methods below.
        presenter.attach(context3, this, model2);
    }

    /**
     * 初始化界面
     *
     * @param rootView root view
     */
    @Override
    protected void initViews(View rootView) {
        // Must come first: every bound field stays null until this call, and onDestroy releases
        // the returned binder.
        unbinder6 = ButterKnife.bind(this, rootView);

        titleId.setText("创建项目需求");

        if (getArguments() != null) {
            projectId = getArguments().getString(KEY_PRO_ID);
        }

        // Detail mode makes the fields and images read-only and hides the attach button. The
        // loading dialog stays up until the presenter answers through showDetail or showMessage.
        if (TextUtils.isEmpty(projectId) == false) {
            titleId.setText("项目详情");
            detailGoId.setVisibility(View.VISIBLE);
            add_file_id.setVisibility(View.GONE);
            dynImageLayout.refreshLayout();
            detailTitleId.setEnabled(false);
            detailContentId.setEnabled(false);
            dynImageLayout.setReadOnly();
            showEmpty();
            presenter.deleteProject(projectId);
        } else {
            // Create mode: the button submits, and attachments can be added.
            detailGoId.setText("提交");
            detailGoId.setVisibility(View.VISIBLE);
            add_file_id.setVisibility(View.VISIBLE);
            detailTitleId.setEnabled(true);
            detailContentId.setEnabled(true);
        }

        titleLeftArrow.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                getActivity().finish();
            }
        });

        // beforeTextChanged saves the text and cursor position. For inserts of two or more
        // characters, onTextChanged takes the span from the old cursor to the new one, e.g. cursor
        // 3 before a two-character paste gives s from 3 to 5. If that span contains emoji, the
        // saved text is restored and the cursor moves to the end.
        detailTitleId.addTextChangedListener(new TextWatcher() {
            private int selectionEnd;
            // Set before the restoring setText, which re-enters this watcher. The nested
            // beforeTextChanged skips saving and the nested onTextChanged clears the flag, so the
            // restored text itself is not checked.
            private boolean ignoreChange;
            private String previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!ignoreChange) {
                    selectionEnd = detailTitleId.getSelectionEnd();
                    previousText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ignoreChange) {
                    if (count >= 2) {//表情符号的字符长度最小为2
                        com.common.log.Logger.e("onTextChanged=" + s);
                        CharSequence input = selectionEnd < detailTitleId.getSelectionEnd() ?
                                s.subSequence(selectionEnd, detailTitleId.getSelectionEnd()) : "";
                        com.common.log.Logger.e("onTextChanged=" + s);
                        if (ContentFilterUtils.containsEmoji(input.toString())) {
                            ignoreChange = true;
                            detailTitleId.setText(previousText);
                            CharSequence text = detailTitleId.getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    }
                } else {
                    ignoreChange = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int currentSize = s.length();
                CharSequence content = null;
                // E.g. 26 characters show a red 26/25; 25 or fewer show plain text.
                if (currentSize > MAX_TITLE_LENGTH) {
                    content = Html.fromHtml("<font color='#990000'>" + currentSize + "</font>/" + MAX_TITLE_LENGTH);
                } else {
                    content = currentSize + "/" + MAX_TITLE_LENGTH;
                }
                detailTitleNumId.setText(content);
            }
        });

        // Same emoji filter and re-entry guard as the title watcher, but without logging.
        detailContentId.addTextChangedListener(new TextWatcher() {
            private int selectionEnd;
            private boolean ignoreChange;
            private String previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!ignoreChange) {
                    selectionEnd = detailContentId.getSelectionEnd();
                    previousText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ignoreChange) {
                    if (count >= 2) {//表情符号的字符长度最小为2
                        CharSequence input = selectionEnd < detailContentId.getSelectionEnd() ?
                                s.subSequence(selectionEnd, detailContentId.getSelectionEnd()) : "";
                        if (ContentFilterUtils.containsEmoji(input.toString())) {
                            ignoreChange = true;
                            detailContentId.setText(previousText);
                            CharSequence text = detailContentId.getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    }
                } else {
                    ignoreChange = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int currentSize = s.length();
                CharSequence content = null;
                // Red starts above 180: 181 shows a red 181/256, while 180 shows a plain 180/256.
                if (currentSize > MAX_CONTENT_LENGTH - 76) {
                    content = Html.fromHtml("<font color='#990000'>" + currentSize + "</font>/" + MAX_CONTENT_LENGTH);
                } else {
                    content = currentSize + "/" + MAX_CONTENT_LENGTH;
                }
                detailContentNumId.setText(content);
            }
        });

        // Adding an image always goes through the permission check first.
        dynImageLayout.setOnAddImageListener(() -> {
            //打开选择器
            requestStoragePermission();
        });

        // In detail mode, starts a chat with the loaded user, but only after showDetail has stored
        // it and isLoginMissing returns false. In create mode, requires a non-empty title,
        // non-empty content and at least one image or file. It then shows the loading dialog and
        // submits.
        detailGoId.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                if (TextUtils.isEmpty(projectId) == false) {
                    if (detailModel != null && detailModel.user != null) {
                        if (isLoginMissing() == false) {
                            IMManager.startChat(view.getContext(), detailModel.user);
                        }
                    }
                } else {
                    if (detailTitleId.getText() == null || TextUtils.isEmpty(detailTitleId.getText().toString())) {
                        showMessage4("请输入项目标题");
                        return;
                    }
                    if (detailContentId.getText() == null || TextUtils.isEmpty(detailContentId.getText().toString())) {
                        showMessage4("请输入项目需求简要介绍");
                        return;
                    }
                    // Either kind of attachment is enough. Each getter builds a new list, so both
                    // are called again for the submit.
                    if ((getSelectedImagePaths() != null && getSelectedImagePaths().size() > 0)
                            || (getUploadFilePaths() != null && getUploadFilePaths().size() > 0)) {
                        showEmpty();
                        presenter.submitProject(detailTitleId.getText().toString(), detailContentId.getText().toString(),
                                getSelectedImagePaths(), getUploadFilePaths());
                    } else {
                        showMessage4("请添加项目相关图片或附件");
                    }
                }
            }
        });

        add_file_id.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                openFilePicker();
            }
        });
    }

    @Override
    public void showDetail(CommonDetailModel data) {
        // Dismisses the loading dialog shown by initViews before filling in the loaded project.
        showSubmitSuccess();
        if (data != null) {
            detailModel = data;
            detailTitleId.setText(data.advert_name);
            detailContentId.setText(data.content);
            ArrayList<String> imageUrls = new ArrayList<>();
            if (data.getImageUrlList() != null) {
                for (Uri uri : data.getImageUrlList()) {
                    imageUrls.add(uri.toString());
                }
            }
            // The image selection is replaced as a whole, then the layout is redrawn.
            dynImageLayout.setSelectedImages(imageUrls);
            dynImageLayout.refreshLayout();
            if (data != null && data.file_list != null && data.file_list.size() > 0) {
                for (int i = 0; i < data.file_list.size(); i++) {
                    CommonPicModel model = data.file_list.get(i);
                    if (model != null && TextUtils.isEmpty(model.url) == false) {
                        // Goes through addFileToLayout, so a repeated URL appears once. Because
                        // projectId is set, these rows cannot be deleted by long press.
                        addFileToLayout(model.url);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showMessage(String msg) {
        // Closes the loading dialog before showing the presenter's message, so the dialog does not
        // stay up.
        showSubmitSuccess();
        showMessage4(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Dismisses the dialog, shows a success snackbar, and finishes the activity after 1500 ms
        // on the current thread's looper.
        showSubmitSuccess();
        showMessage4("创建项目成功");
        new Handler().postDelayed(() -> finishActivity(), 1500);
    }

    @Override
    public void showEmpty() {
        // Shows the dialog under the tag TRecycle in the child fragment manager.
        if (loadingDialog != null) {
            loadingDialog.show(getChildFragmentManager(), "TRecycle");
        }
    }

    @Override
    public void showSubmitSuccess() {
        if (loadingDialog != null) {
            // dismissAllowingStateLoss lets this run even after the fragment's state has been
            // saved.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public boolean isLoginMissing() {
        // Returns LoginRequiredChecker.checkLogin's result unchanged; the chat starts only when it
        // is false.
        return new LoginRequiredChecker().checkLogin(getActivity());
    }

    public ArrayList<String> getUploadFilePaths() {
        // Collects the attached paths from the keys of fileNames. With nothing attached it returns
        // an empty list, not null.
        ArrayList<String> filePaths = new ArrayList<>();
        if (fileNames != null && fileNames.size() > 0) {
            for (Map.Entry<String, String> entry : fileNames.entrySet()) {
                String key = entry.getKey();
                com.common.log.Logger.e("defineKey", "defineKey=" + key + " defineVal=" + entry.getValue());
                filePaths.add(key);
            }
        }
        return filePaths;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Image results (233) replace the image selection with the SELECTED_PHOTOS list. File
        // results are turned into a path by FilePathResolver and added as a row. Cancelled results
        // and other codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 233) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                dynImageLayout.setSelectedImages(photos);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FILE) {
            Uri uri = data.getData();
            addFileToLayout(FilePathResolver.getPath(getActivity(), uri));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in initViews; skipped if the views were never bound.
        if (unbinder6 != null) {
            unbinder6.unbind();
        }
    }
}
