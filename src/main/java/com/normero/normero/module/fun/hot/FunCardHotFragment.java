/*
 * Shows the hot jokes as a stack of swipeable cards with a counter in the title, and a submit
 * button that opens the add screen depending on the login check. The presenter loads the list on
 * resume while nothing is held, and again after a login status event; showJokes then refills the
 * local list and hands it to the slide panel. Changes made to a joke elsewhere arrive as event bus
 * messages and are copied onto the matching card.
 */
package com.normero.normero.module.fun.hot;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.normero.module.accounts.LoginStatusEvent;
import com.normero.normero.module.base.ButterKnifeFragment;
import com.normero.normero.module.fun.JokeResumeEvent;
import com.normero.normero.module.fun.add.FunAddActivity;
import com.normero.normero.module.fun.hot.widget.CardSlidePanel;
import com.normero.normero.module.joke.JokeModel;
import com.normero.normero.module.loginguard.LoginRequiredChecker;
import com.normero.normero.module.widget.ThrottledClickListener;
import com.normero.mvp.lib.annotation.InitParams;
import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.normero.star.R;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;

@InitParams(layoutId = R.layout.activity_fun_card_hot)
public final class FunCardHotFragment extends ButterKnifeFragment<FunHotPresenterImpl, FunHotModule>
        implements FunHotContract.FunHotView {

    private Unbinder unbinder;

    @BindView(R.id.title_id)
    TextView titleId;
    @BindView(R.id.sure_id)
    TextView sure_id;
    @BindView(R.id.title_left_arrow)
    ImageView titleLeftArrow;
    @BindView(R.id.image_slide_panel)
    CardSlidePanel slidePanel;

    private CardSlidePanel.CardSwitchListener cardSwitchListener;

    /**
     * Local copy of the cards on screen. It is created here so the size checks never meet null,
     * and only showJokes refills it.
     */
    private ArrayList<FunHotModel> jokes = new ArrayList<>();

    @Override
    public void onStart2() {
        presenter.attach(context, this, model);
    }

    @Override
    protected void initViews(View rootView) {
        // This registration pairs with the unregister in onDestroy, so onEventBus receives events
        // only between the two.
        SafeEventBus.getInstance().register(this);
        unbinder = ButterKnife.bind(this, rootView);
        setSwipeBackEnable(false);
        titleId.setText("热逗");
        sure_id.setVisibility(View.VISIBLE);
        sure_id.setText("投稿");
        // The arrow is hidden on this screen, so its finish handler below runs only if something
        // shows the arrow again.
        titleLeftArrow.setVisibility(View.GONE);
        sure_id.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                // 判断登录
                if (checkLogin()) {
                    // A true result from the checker ends the click here, so the add screen opens
                    // only when the check returns false.
                    return;
                }
            FunAddActivity.start(getActivity());
            }
        });
        titleLeftArrow.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                getActivity().finish();
            }
        });

        cardSwitchListener = new CardSlidePanel.CardSwitchListener() {
            @Override
            public void onCardSwitched(int index) {
                if (jokes != null && jokes.size() > 0) {
                    // Turns the panel index into a counter that wraps to the last card: with 10
                    // jokes, index 3 gives 4 and shows 4/10, while index 9 gives 0 and shows
                    // 10/10.
                    int show_ix = (index + 1) % jokes.size();
                    titleId.setText("热逗 ("+ (show_ix == 0 ? jokes.size() : show_ix)+"/"+(jokes != null ? jokes.size() : 0)+")");
                } else {
                    titleId.setText("热逗");
                }
            }
            @Override
            public void onCardClicked(View view, int index) {

            }
            @Override
            public void onCardVanished(int index, int type) {

            }
        };
        slidePanel.setCardSwitchListener(cardSwitchListener);

    }

    @Override
    public void showMessage(String msg) {
        Snackbar.make(titleLeftArrow, msg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * 加载热区笑话
     * @param datas
     */
    @Override
    public void showJokes(ArrayList<FunHotModel> datas) {
        // A null or empty list leaves the current cards and title as they are. A failed load ends
        // here too, because the presenter then passes an empty list.
        if (datas != null && datas.size() > 0) {
            if (jokes != null && jokes.size() > 0) {
                jokes.clear();
            }
            jokes.addAll(datas);
            // The counter restarts at 1 because the panel receives a fresh set of cards.
            titleId.setText("热逗 ("+1+"/"+(jokes != null ? jokes.size() : 0)+")");
            slidePanel.setCards(jokes);
        }
    }

    public FunCardHotFragment newInstance() {
        return new FunCardHotFragment();
    }

    /**
     * 判断是否登陆
     */
    @Override
    public boolean ensureLoggedIn() {
        // 判断登录
        return checkLogin();
    }

    public boolean checkLogin() {
        return new LoginRequiredChecker().checkLogin(getActivity());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so no further event reaches the fragment during
        // teardown.
        SafeEventBus.getInstance().unregister(this);
        super.onDestroy();
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 笑话更新与登陆通知
     */
    @Subscribe
    public void onEventBus(BaseEventModel model) {
        com.common.log.Logger.e("FunCardHotFragment", "收到更新通知");
        // Only command 0 is acted on, for either event type; other commands and other event
        // classes are only logged.
        if (model != null && model instanceof JokeResumeEvent && model.getCommond() == 0) {
            if (model.data != null && model.data instanceof JokeModel) {
                JokeModel source = (JokeModel) model.data;
                for (int i = 0; i < (jokes != null ? jokes.size() : 0); i ++) {
                    FunHotModel joke = jokes.get(i);
                    // Matches by id, copies the praise and reply fields onto the first matching
                    // card and redraws only that card; a joke that is not in the list is ignored.
                    if (source.id.equals(joke.id)) {
                        joke.is_praise = source.is_praise;
                        joke.praise_num = source.praise_num;
                        joke.reply_num = source.reply_num;
                        joke.reply_content = source.reply_content;
                        slidePanel.updateCard(i,joke);
                        break;
                    }
                }
            }
        } else if (model != null && model instanceof LoginStatusEvent && model.getCommond() == 0) {
            // A login change reloads the whole list, which replaces the cards through showJokes
            // when the result is non-empty.
            presenter.loadNowJokes();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 加载热区笑话
        if (jokes == null || jokes.size() <= 0) {
            // Loads only while nothing is held, so returning to the screen keeps the current
            // cards.
            presenter.loadNowJokes();
        }
    }
}
