/*
 * Shows a splash layout, then a background thread waits about one second before opening
 * MainActivity and finishing the splash.
 */
package com.oblabex.free.adaptive.multiply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.oblabex.mathappslibrary.CommonConstants;

public class MulSplashView extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash_layout);

		Thread timer = new Thread() {
			public void run() {
				try {
					int delay = 0;
					// Sleeps in TIMEOUT_CHUNK steps until 1000 ms add up; with a 250 ms chunk that
					// is four sleeps.
					while (delay < 1000) {
						sleep(CommonConstants.TIMEOUT_CHUNK);
						delay += CommonConstants.TIMEOUT_CHUNK;
					}
					Intent intent = new Intent(getApplicationContext(), MainActivity.class);
					startActivity(intent);

				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					// Runs even after an interrupt, so the splash always closes, though
					// MainActivity is then not started.
					finish();
				}
			}
		};
		timer.start();
	}



	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}
}
