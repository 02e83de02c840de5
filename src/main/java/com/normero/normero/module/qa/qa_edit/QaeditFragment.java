/*
 * Lets the user write a question, an answer or a comment on one screen. The mode depends on what
 * the arguments Bundle holds: a question model means an answer is being written, an answer model
 * means a comment, and no arguments means a new question. initViews reads the arguments and sets
 * up the texts and the input watcher. onNextClicked validates the text, then routes to the
 * presenter's addAnswer or addComment, or opens tag selection for a new question. The presenter
 * reports back through the QaeditView methods, which notify the matching callback and pop the
 * fragment.
 */
package com.normero.normero.module.qa.qa_edit;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.common.utils.ContentFilterUtils;
import com.normero.normero.module.job.model.JobEnumItem;
import com.normero.normero.module.job.technology_label.TechLabelMultiFragment;
import com.normero.normero.module.qa.QAAnswerModel;
import com.normero.normero.module.qa.QACommentModel;
import com.normero.normero.module.qa.QADomainModel;
import com.normero.normero.module.qa.QAQuestionModel;
import com.normero.normero.module.widget.DynImageLayout;
import com.normero.lib.account.UserInfo;
import com.normero.lib.thirdutils.permission.PermissionListener;
import com.normero.lib.thirdutils.permission.PermissionRequestBuilder;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.star.R;
import com.google.common.collect.Lists;
import com.roger.catloadinglibrary.CatLoadingView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@InitParams(layoutId = R.layout.qa_edit_activity)
public final class QaeditFragment extends BaseFragment<QaeditPresenter, QaeditModule> implements QaeditContract.QaeditView {
    /**
     * Upper bound on photos handed to the picker builder. The picker's request code 233 is checked
     * again in onActivityResult.
     */
    private static final int MAX_PHOTO_COUNT = 3;
    /**
     * Each factory method sets at most one of the three callbacks. They live only in fields, not
     * in the arguments Bundle, so every use is null-checked.
     */
    private AnswerCallback answerCallback;
    private CommentCallback commentCallback;

    @BindView(R.id.edit_id)
    EditText mContentET;

    @BindView(R.id.dynImageLayout)
    DynImageLayout mDynImageLayout;

    @BindView(R.id.edit_num_tv)
    TextView mEditNumTV;

    @BindView(R.id.sure_id)
    TextView mNextBtn;
    private ArrayList<String> selectedImages;
    /**
     * Set in initViews when the arguments hold an answer. If it is present, the user is writing a
     * comment on that answer.
     */
    private QAAnswerModel answerModel;

    /**
     * Set in initViews when the arguments hold a question. If it is present, the user is writing
     * an answer to that question, and onNextClicked tests it before answerModel.
     */
    private QAQuestionModel questionModel;
    private Unbinder unbinder;

    @BindView(R.id.title_id)
    TextView title_id;

    @BindView(R.id.title_left_arrow)
    ImageView title_left_arrow;
    private QuestionCallback questionCallback;
    /**
     * Created once with the fragment and reused by showLoading and hideLoading.
     */
    private CatLoadingView loadingDialog = new CatLoadingView();

    public interface AnswerCallback {
        void onAnswer(QAAnswerModel qAAnswerModel);
    }

    public interface CommentCallback {
        void onComment(QACommentModel qACommentModel);
    }

    public interface QuestionCallback {
        void onQuestion(QAQuestionModel qAQuestionModel);
    }

    /**
     * Stores the answer under its class's simple name, which is the key initViews looks for first.
     * The callback is kept only in a field.
     */
    public static QaeditFragment newCommentFragment(@NonNull QAAnswerModel qAAnswerModel, @NonNull CommentCallback commentCallback) {
        QaeditFragment qaeditFragment = new QaeditFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(QAAnswerModel.class.getSimpleName(), qAAnswerModel);
        qaeditFragment.setArguments(bundle);
        qaeditFragment.setCommentCallback(commentCallback);
        return qaeditFragment;
    }

    /**
     * Stores the question under QAQuestionModel's simple name, which is the fallback key in
     * initViews. Finding it there puts the screen in answer mode.
     */
    public static QaeditFragment newAnswerFragment(@NonNull QAQuestionModel qAQuestionModel, @NonNull AnswerCallback answerCallback) {
        QaeditFragment qaeditFragment = new QaeditFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(QAQuestionModel.class.getSimpleName(), qAQuestionModel);
        qaeditFragment.setArguments(bundle);
        qaeditFragment.setAnswerCallback(answerCallback);
        return qaeditFragment;
    }

    /**
     * No arguments are set, so initViews keeps the new-question texts and onNextClicked goes to
     * tag selection.
     */
    public static QaeditFragment newQuestionFragment(@NonNull QuestionCallback questionCallback) {
        QaeditFragment qaeditFragment = new QaeditFragment();
        qaeditFragment.setQuestionCallback(questionCallback);
        return qaeditFragment;
    }


    /**
     * Shows a short Snackbar only when the view exists. Any exception from Snackbar is caught and
     * dropped, so a failed message is not propagated.
     */
    private void showMessage(String str) {
        try {
            if (getView() != null) {
                Snackbar.make(getView(), str, -1).show();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Submits a question built from the current text, the selected image paths and the chosen
     * tags, with null for the two middle arguments. Lists.transform returns a lazy view, so
     * JobModelFunction runs again each time an element is read.
     */
    void submitWithDomains(List<JobEnumItem> list) {
        ((QaeditPresenter) this.presenter).addQuestion(this.mContentET.getText().toString(), getSelectedImagePaths(), null, null, Lists.transform(list, JobModelFunction.getInstance()));
    }

    /**
     * Copies a tag's code into domain_id and its label into domain_name. No other field of the new
     * QADomainModel is set.
     */
    static QADomainModel toDomainModel(JobEnumItem jobEnumItem) {
        QADomainModel qADomainModel = new QADomainModel();
        qADomainModel.domain_id = jobEnumItem.code;
        qADomainModel.domain_name = jobEnumItem.label;
        return qADomainModel;
    }

    /**
     * The checks run in a fixed order. Empty text is rejected first, then text over 600 characters
     * (600 passes, 601 fails); only then do the mode fields pick the action. When neither model is
     * set, nothing is sent yet, because tag selection must come first.
     */
    final void onNextClicked(View view) {
        if (this.mContentET.getText().length() == 0) {
            Snackbar.make(getView(), "输入的内容不能为空", -1).show();
            return;
        }
        if (this.mContentET.getText().length() > 600) {
            Snackbar.make(getView(), "您输入的字数超过限制", -1).show();
        } else if (this.questionModel != null) {
            submitQuestion(this.questionModel);
        } else if (this.answerModel != null) {
            submitAnswer(this.answerModel);
        } else {
            startTagSelection();
        }
    }


    /**
     * Does nothing, and shows no message, when reply_id or question_id is empty or when there is
     * no stored user id. Otherwise it sends the comment with the arguments in the order addComment
     * expects.
     */
    private void submitAnswer(QAAnswerModel qAAnswerModel) {
        if (qAAnswerModel == null || TextUtils.isEmpty(qAAnswerModel.reply_id) || TextUtils.isEmpty(qAAnswerModel.question_id)) {
            return;
        }
        UserInfo userInfo = UserInfo.getInstance(this.context);
        if (userInfo == null || TextUtils.isEmpty(userInfo.user_id)) {
            return;
        }
        this.presenter.addComment(userInfo.user_id, qAAnswerModel.reply_id, qAAnswerModel.question_id, this.mContentET.getText().toString());
    }

    /**
     * Sends an answer to the question's id with the current text and image paths. A null question
     * is ignored.
     */
    private void submitQuestion(QAQuestionModel qAQuestionModel) {
        if (qAQuestionModel != null) {
            ((QaeditPresenter) this.presenter).addAnswer(qAQuestionModel.id, this.mContentET.getText().toString(), getSelectedImagePaths());
        }
    }

    final void onBackClicked(View view) {
        pop();
    }

    /**
     * Opens the multi-select tag screen. The listener built from this fragment receives the tags
     * that are chosen.
     */
    private void startTagSelection() {
        start(TechLabelMultiFragment.newInstance(false, TagListChangeListener.create(this)));
    }

    /**
     * Runtime permissions exist only from API 23, so older devices open the picker directly.
     * Storage read and camera permissions are requested together; if either is denied, a message
     * is shown and the picker stays closed.
     */
    final void checkPermissionAndPickImage() {
        if (Build.VERSION.SDK_INT >= 23) {
            new PermissionRequestBuilder(this._mActivity).setPermissionListener(new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    QaeditFragment.this.openImagePicker();
                }

                @Override
                public void onPermissionDenied(ArrayList<String> arrayList) {
                    QaeditFragment.this.showMessage("没有SD卡权限，无法获取相册和拍照!");
                }
            }).setDeniedMessage("请设置SD卡读取权限.[Setting] > [Permission]").setPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA").check();
        } else {
            openImagePicker();
        }
    }

    private void openImagePicker() {
        // Passes the layout's current images as the preselected set. 233 is the request code that
        // onActivityResult must match.
        me.iwf.photopicker.PhotoPicker.builder().a(MAX_PHOTO_COUNT).b(true).a(false).c(false).setSelected(getSelectedImagePaths()).start(this._mActivity, this, 233);
    }

    /**
     * Converts each Uri in the layout to its string form, keeping the order. The list is empty
     * when nothing is selected.
     */
    private ArrayList<String> getSelectedImagePaths() {
        ArrayList<String> arrayList = new ArrayList<>();
        Iterator<Uri> it = this.mDynImageLayout.getSelectedImages().iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().toString());
        }
        return arrayList;
    }

    public QaeditFragment setAnswerCallback(AnswerCallback answerCallback) {
        this.answerCallback = answerCallback;
        return this;
    }

    public QaeditFragment setCommentCallback(CommentCallback commentCallback) {
        this.commentCallback = commentCallback;
        return this;
    }

    /**
     * Attaches the presenter with the context, this fragment as its view, and the model.
     */
    @Override
    public void initPresenter() {
        ((QaeditPresenter) this.presenter).attach(this.context, this, this.model);
    }

    @Override
    protected void initViews(View view) {
        // Binding must come before any view field is touched below. The Unbinder is kept so
        // onDestroy can release the bindings.
        this.unbinder = ButterKnife.bind(this, view);
        // These are the defaults for new-question mode. The branches below overwrite them for
        // answer and comment modes.
        this.title_id.setText("新建提问");
        this.mNextBtn.setText("下一步");
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The answer key is tried first, and the question key only if it is absent. If neither
            // key holds a value, the result is null and neither branch runs.
            Serializable serializable = arguments.getSerializable(arguments.containsKey(QAAnswerModel.class.getSimpleName()) ? QAAnswerModel.class.getSimpleName() : QAQuestionModel.class.getSimpleName());
            if (serializable != null && (serializable instanceof QAQuestionModel)) {
                this.questionModel = (QAQuestionModel) serializable;
                this.title_id.setText("新建答案");
                this.mContentET.setHint("有什么智能见解");
                this.mNextBtn.setText("发布");
            } else if (serializable != null && (serializable instanceof QAAnswerModel)) {
                this.answerModel = (QAAnswerModel) serializable;
                this.title_id.setText("新建评论");
                // 8 is View.GONE. Comments take no images, so the image area is hidden.
                this.mDynImageLayout.setVisibility(8);
            }
        }
        this.title_left_arrow.setOnClickListener(BackClickListener.create(this));
        // Unit 1 is dip, so the button text is 14dp.
        this.mNextBtn.setTextSize(1, 14.0f);
        this.mDynImageLayout.setOnAddImageListener(ImageLayoutRefreshCallback.create(this));
        // 0 is View.VISIBLE.
        this.mNextBtn.setVisibility(0);
        this.mNextBtn.setOnClickListener(QaeditClickListener.create(this));
        // Reverts multi-character insertions that the content filter rejects
        this.mContentET.addTextChangedListener(new TextWatcher() {
            private int selectionEnd;
            // True only while the watcher itself calls setText. The nested callbacks then neither
            // snapshot nor re-check the restored text.
            private boolean suppressChange;

            // Snapshot of the whole text taken before the current change, used to revert it.
            private String previousText;

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (!this.suppressChange) {

                    this.selectionEnd = QaeditFragment.this.mContentET.getSelectionEnd();
                    this.previousText = charSequence.toString();
                }
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (!this.suppressChange) {
                    // Only insertions of 2 or more characters, such as a paste, are checked. The
                    // inserted text is taken from the start of the change: with 4 characters
                    // inserted at 5, it checks the range 5 to 9, even when they replace a selection.
                    if (i3 >= 2 && ContentFilterUtils.containsEmoji(charSequence.subSequence(i, i + i3).toString())) {
                        // The flag must be set before setText, because setText fires this watcher
                        // again. The nested onTextChanged clears the flag instead of checking
                        // again.
                        this.suppressChange = true;
                        QaeditFragment.this.mContentET.setText(this.previousText);
                        Editable text = QaeditFragment.this.mContentET.getText();
                        if (text instanceof Spannable) {
                            // After a revert, the cursor moves to the end of the text, not back to
                            // where it was.
                            Selection.setSelection((Spannable) text, text.length());
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Reached during the nested setText call. Clearing the flag here lets the next
                // real edit be checked.
                this.suppressChange = false;
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                // The counter reads length/600. Above 600 the number turns dark red; for example,
                // 601 characters shows a red 601 before /600. This matches the limit onNextClicked
                // enforces.
                int length = editable.length();
                mEditNumTV.setText(length > 600 ? Html.fromHtml("<font color='#990000'>" + length + "</font>/600") : length + "/600");
            }
        });
    }

    @Override
    public void onAnswerAdded(QAAnswerModel qAAnswerModel) {
        // The callback runs first and pop follows. With no callback set, the screen still closes.
        if (this.answerCallback != null) {
            this.answerCallback.onAnswer(qAAnswerModel);
        }
        pop();
    }

    @Override
    public void onCommentAdded(QACommentModel qACommentModel) {
        if (this.commentCallback != null) {
            this.commentCallback.onComment(qACommentModel);
        }
        pop();
    }

    @Override
    public void onQuestionAdded(QAQuestionModel qAQuestionModel) {
        if (this.questionCallback != null) {
            this.questionCallback.onQuestion(qAQuestionModel);
        }
        pop();
    }

    public QaeditFragment setQuestionCallback(QuestionCallback questionCallback) {
        this.questionCallback = questionCallback;
        return this;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void showLoading() {
        if (this.loadingDialog != null) {
            // The loading view is shown as a dialog in the child fragment manager under the tag
            // TRecycle.
            this.loadingDialog.show(this.getChildFragmentManager(), "TRecycle");
        }
    }

    @Override
    public void hideLoading() {
        if (this.loadingDialog != null) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
            // fragment's state has been saved.
            this.loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // -1 is Activity.RESULT_OK and 233 matches openImagePicker. The returned path list is
        // handed to setSelectedImages.
        if (i2 == -1 && i == 233 && intent != null) {
            this.mDynImageLayout.setSelectedImages(intent.getStringArrayListExtra("SELECTED_PHOTOS"));
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unbinder is null when initViews never ran. Unbinding nulls the bound view fields.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }
}
