/*
 * Launches MainActivity from the package's launch intent and collects the question view and the
 * four option views for subclasses.
 */
package com.example.quizanimes;

import android.content.Intent;
import android.widget.TextView;

import br.com.indydroidapp.quizanimes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

// The start: opens the app in Robolectric as the launcher does and prints what it shows.
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/**
	 * setup() takes the activity through create, start and resume. JUnit builds a new instance for
	 * each test, so each test gets a fresh activity.
	 */
	final MainActivity activity = Robolectric.buildActivity(MainActivity.class, RuntimeEnvironment.getApplication()
			.getPackageManager().getLaunchIntentForPackage("br.com.indydroidapp.quizanimes")).setup().get();
	/**
	 * This field is declared after activity because field initialisers run in order. Index 0 is
	 * the question and 1 to 4 are the options.
	 */
	final TextView[] shown = {activity.findViewById(R.id.textPergunta), activity.findViewById(R.id.respostaA),
			activity.findViewById(R.id.respostaB), activity.findViewById(R.id.respostaC), activity.findViewById(R.id.respostaD)};

	@Test
	public void start() throws Exception {
		assertTrue(activity.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
		for (TextView view : shown) System.out.println(view.getText());
	}
}
