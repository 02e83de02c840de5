package com.normero.normero.module.fun.hot.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.normero.normero.common.utils.DensityUtil;
import com.normero.normero.module.fun.hot.FunHotModel;
import com.normero.star.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot jokes as a deck of cards ({@link CardItemView}s): the top card shows the current joke and
 * the next ones peek out below it. Dragging the top card sideways past a quarter of the panel's
 * width throws it off; the deck then moves on to the next joke, and after the last one it starts
 * again from the first. The joke list is kept as given, so list positions are card positions.
 */
public class CardSlidePanel extends FrameLayout {

    public interface CardSwitchListener {
        /** The card of the joke at index is now on top. */
        void onCardSwitched(int index);

        /** The top card, showing the joke at index, was tapped. */
        void onCardClicked(View view, int index);

        /** The card of the joke at index was thrown off, to VANISH_LEFT or VANISH_RIGHT. */
        void onCardVanished(int index, int type);
    }

    public static final int VANISH_LEFT = 0;
    public static final int VANISH_RIGHT = 1;

    /** Cards drawn at once: the top one and two below it. */
    private static final int STACK_SIZE = 3;
    private static final long THROW_MS = 200;

    /** Top card first. */
    private final List<CardItemView> cardViews = new ArrayList<>();
    private List<FunHotModel> cards = new ArrayList<>();
    private int current = 0;
    private CardSwitchListener cardSwitchListener;

    private final int touchSlop;
    private final int stackStep;
    private float downX;
    private float downY;
    private boolean dragging = false;
    private boolean throwing = false;

    public CardSlidePanel(Context context) {
        this(context, null);
    }

    public CardSlidePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSlidePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        stackStep = DensityUtil.dip2px(context, 8);
    }

    public void setCardSwitchListener(CardSwitchListener cardSwitchListener) {
        this.cardSwitchListener = cardSwitchListener;
    }

    /**
     * Shows the jokes from the first one on. The list itself is kept, not copied.
     */
    public void setCards(List<FunHotModel> cards) {
        this.cards = cards == null ? new ArrayList<FunHotModel>() : cards;
        current = 0;
        while (cardViews.size() < STACK_SIZE) {
            CardItemView view = new CardItemView(getContext());
            cardViews.add(view);
            // Added under the ones before it: the first card is drawn last, on top.
            addView(view, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        }
        bindCards();
    }

    /** Rebinds the card that shows the joke at index, if it is in sight. */
    public void updateCard(int index, FunHotModel card) {
        for (int i = 0; i < cardViews.size() && i < cards.size(); i++) {
            if ((current + i) % cards.size() == index) {
                cardViews.get(i).bindModel(card);
            }
        }
    }

    private void bindCards() {
        for (int i = 0; i < cardViews.size(); i++) {
            CardItemView view = cardViews.get(i);
            if (i < cards.size()) {
                view.setVisibility(VISIBLE);
                view.bindModel(cards.get((current + i) % cards.size()));
                view.setTranslationX(0);
                view.setRotation(0);
                view.setTranslationY(i * stackStep);
                view.setScaleX(1f - i * 0.04f);
                view.setShadeLayer(i == 0 ? android.R.color.transparent : R.color.fun_card_shade);
            } else {
                view.setVisibility(GONE);
            }
        }
    }

    private CardItemView topCard() {
        return cardViews.isEmpty() || cards.isEmpty() ? null : cardViews.get(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (topCard() == null || throwing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Only a sideways drag is the deck's; taps and vertical moves stay with the card.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        CardItemView top = topCard();
        if (top == null || throwing) {
            return false;
        }
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch no child took: a tap on the card or the start of a drag.
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    top.setTranslationX(dx);
                    top.setRotation(getWidth() > 0 ? dx * 10 / getWidth() : 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    if (cardSwitchListener != null) {
                        cardSwitchListener.onCardClicked(top, current);
                    }
                } else if (Math.abs(dx) > getWidth() / 4f) {
                    throwTopCard(dx > 0 ? VANISH_RIGHT : VANISH_LEFT);
                } else {
                    top.animate().translationX(0).rotation(0).setDuration(THROW_MS).start();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                top.animate().translationX(0).rotation(0).setDuration(THROW_MS).start();
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void throwTopCard(final int type) {
        final CardItemView top = topCard();
        throwing = true;
        float distance = getWidth() + top.getWidth();
        top.animate().translationX(type == VANISH_RIGHT ? distance : -distance)
                .setDuration(THROW_MS)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        onTopCardThrown(top, type);
                    }
                }).start();
    }

    /** The thrown card goes to the bottom of the deck and the next joke comes up. */
    private void onTopCardThrown(CardItemView top, int type) {
        int vanished = current;
        cardViews.remove(top);
        cardViews.add(top);
        removeView(top);
        addView(top, 0);
        current = (current + 1) % cards.size();
        bindCards();
        throwing = false;
        if (cardSwitchListener != null) {
            cardSwitchListener.onCardVanished(vanished, type);
            cardSwitchListener.onCardSwitched(current);
        }
    }
}
