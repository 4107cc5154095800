/*
 * Plays short feedback effects on an answer button and sets the transition animations for opening
 * and closing screens. Each wrong-answer effect runs a 750 ms change on the button and chains its
 * reverse to start when the first ends, so the button is back at full size or full opacity after
 * about 1.5 s.
 */
package com.oblabex.mathappslibrary;

import android.app.Activity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;

import com.oblabex.free.adaptive.multiply.R;

public class CustomAnimations {

	/**
	 * Shared endpoints for both effects: 1.0 is full size or full opacity, and 0.3 is the reduced
	 * state.
	 */
	static final float from = 1.0F;
	static final float to = 0.3F;

	/**
	 * run animations when wrong answer 1
	 *
	 */
	public static void runWrongAnswerAnimations1(Button button) {
		// shrink
		ScaleAnimation shrink = new ScaleAnimation(from, from, from, to);
		shrink.setDuration(750);
		// Width stays at 1.0 while height drops to 0.3 around the default top-left pivot.
		// fillAfter holds the squashed state until grow starts, so the button does not snap back
		// in between.
		shrink.setFillAfter(true);
		button.startAnimation(shrink);
		// grow
		ScaleAnimation grow = new ScaleAnimation(from, from, to, from);
		grow.setDuration(750);
		grow.setFillAfter(true);
		// The listener is attached just after shrink starts; this still works because the end
		// callback fires later on the same UI thread.
		startAfter(shrink, grow, button);
	}

	/**
	 * run animations when wrong answer 2
	 *
	 */
	public static void runWrongAnswerAnimations2(Button button) {

		// fade out
		AlphaAnimation shrink2 = new AlphaAnimation(from, to);
		shrink2.setDuration(750);
		shrink2.setFillAfter(true);
		button.startAnimation(shrink2);

		// fade in

		AlphaAnimation grow2 = new AlphaAnimation(to, from);
		grow2.setDuration(750);
		grow2.setFillAfter(true);
		startAfter(shrink2, grow2, button);

	}

	/** A view runs one animation at a time, so the second starts when the first has ended. */
	private static void startAfter(Animation first, final Animation second, final Button button) {
		first.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				button.startAnimation(second);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}

	public static void enterAnimation(Activity activity) {
		// overridePendingTransition takes effect only when called right after startActivity or
		// finish on the same activity.
		activity.overridePendingTransition(R.anim.left_out, R.anim.left_in);
	}

	public static void exitAnimation(Activity activity) {
		activity.overridePendingTransition(R.anim.right_out, R.anim.right_in);
	}

	public static void back(Activity activity) {
		// finish runs first so that the following transition override applies to this closing
		// activity.
		activity.finish();
		exitAnimation(activity);
	}
}
