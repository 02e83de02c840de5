/*
 * Shows a web page game in a WebView under a title bar. The left arrow steps back through the page
 * history, and the right icon opens a share dialog carrying the same page address. initViews binds
 * the views, wires both buttons, configures the WebView and then loads the page, and onDestroy
 * releases the bindings.
 */
package com.normero.normero.module.fun.game;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.common.share.ShareDialog;
import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.widget.ThrottledClickListener;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.star.R;

@InitParams(layoutId = R.layout.activity_fun_game)
public class FunGameFragment extends ButterKnifeFragment<FunGamePresenterImpl, FunGameModule> implements FunGameContract.FunGameView {

    @BindView(R.id.h5_url_id)
    WebView h5_url_id;

    @BindView(R.id.title_id)
    TextView titleId;
    @BindView(R.id.title_left_arrow)
    ImageView titleLeftArrow;

    @BindView(R.id.title_right_id)
    ImageView title_right_id;

    private Unbinder unbinder4;
    /**
     * Used both for the first page load and as the shared link, so changing it changes both.
     */
    String gameUrl = "http://api.example/fun/game.html";

    @Override
    public void onStart2() {
        // Connects the presenter to this fragment as its view and to the model, so presenter
        // results can reach showMessage.
        presenter.attach(context, this, model);
    }

    @Override
    protected void initViews(View rootView) {
        setSwipeBackEnable(false);
        // Must run before any bound field is used below, because titleId and the other views stay
        // null until then.
        unbinder4 = ButterKnife.bind(this, rootView);

        titleId.setText("乐");
        titleLeftArrow.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                // With no page history left the arrow does nothing; it does not close the screen.
                if (h5_url_id != null && h5_url_id.canGoBack()) {
                    h5_url_id.goBack();
                }
            }
        });

        title_right_id.setVisibility(View.VISIBLE);
        title_right_id.setImageResource(R.drawable.b_js_icon_share_on);
        title_right_id.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                // The sharer's avatar is read from the stored user info at click time, not when
                // the button is set up.
                UserInfo instance = UserInfo.getInstance(getContext());
                ShareDialog.launch("最新网络段子，流行页面游戏，爆笑笑话，来呗", gameUrl, "神经好玩游戏，尽在搞乐逗。", instance.user_img, getActivity());
            }
        });

        // Settings are applied before loadUrl so that JavaScript and zoom already hold for the
        // first page.
        setupWebView();
        h5_url_id.loadUrl(gameUrl);
    }

    private void setupWebView() {
        h5_url_id.setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = h5_url_id.getSettings();
        h5_url_id.setVerticalScrollbarOverlay(true);

        settings.setSupportZoom(true);          //支持缩放
        settings.setJavaScriptEnabled(true);    //打开JavaScript支持
        settings.setBuiltInZoomControls(true);  //设置缩放控件
        settings.setUseWideViewPort(true);      //适应分辨率

        h5_url_id.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }


    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder4 is still null if initViews never ran, and then there is nothing to unbind.
        if (unbinder4 != null) {
            unbinder4.unbind();
        }
    }
}
