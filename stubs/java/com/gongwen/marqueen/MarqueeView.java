// Stand-in for MarqueeViewLibrary (com.gongwen.marqueen), which no registry here serves.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * A ViewFlipper over the item views of its MarqueeFactory; each new item slides up into place.
 */
public class MarqueeView<T extends View, E> extends ViewFlipper {
    private static final int ANIM_DURATION = 500;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        removeAllViews();
        for (T view : factory.getMarqueeViews()) {
            addView(view);
        }
    }
}
