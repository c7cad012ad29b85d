/*
 * Drives the quiz screen in Robolectric, using the activity and views that StartApp sets up.
 * right() finds the string array that matches the question and options on screen. tap() clicks an
 * option by comparing it with that array's answer, and back() answers the dialog that the back key
 * opens. The tests check option colour, clickability, both counters, and the dialogs or intents
 * that follow.
 */
package com.example.quizanimes;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.TextView;

import br.com.indydroidapp.quizanimes.R;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends StartApp {

	private String text(int id) {
		return activity.<TextView>findViewById(id).getText().toString();
	}

	// The right answer of the array shown; each array is a question and four distinct answers.
	private String right() throws Exception {
		HashSet<String> texts = new HashSet<>();
		for (TextView view : shown) texts.add(view.getText().toString());
		// Every array in R.array must hold five distinct entries, so a duplicate in any array
		// fails the test. A match returns index 1, so {question, a, b, c, d} gives a.
		for (Field f : R.array.class.getFields()) {
			List<String> array = Arrays.asList(activity.getResources().getStringArray(f.getInt(null)));
			assertEquals(5, new HashSet<>(array).size());
			if (texts.equals(new HashSet<>(array))) return array.get(1);
		}
		return null;
	}

	private TextView tap(boolean right) throws Exception {
		String answer = right();
		// Slots 1 to 4 are the options. The first one whose match with the answer equals the flag
		// is clicked, so false picks the first wrong option.
		for (int i = 1; i < 5; i++) {
			if (answer.contentEquals(shown[i].getText()) == right) {
				shown[i].performClick();
				return shown[i];
			}
		}
		return null;
	}

	private AlertDialog back(int button) {
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		// Idling the main looper runs the work posted by the click before the caller checks its
		// effects.
		shadowOf(activity.getMainLooper()).idle();
		return dialog;
	}

	@Test
	@Override
	public void start() throws Exception {
		super.start();
		assertTrue(right() != null && ((RadioButton) shown[1]).isChecked());
		// Both counters start at zero, so their joined texts read "00".
		assertEquals("00", text(R.id.btn_acertos) + text(R.id.btn_erros));
	}

	@Test
	public void rightAnswerCountsAHitAndLocksUntilNext() throws Exception {
		TextView option = tap(true);
		assertTrue(option.getCurrentTextColor() == Color.GREEN && !option.isClickable());
		assertEquals("1", text(R.id.btn_acertos));
		activity.findViewById(R.id.button2).performClick();
		assertTrue(right() != null && option.getCurrentTextColor() == Color.WHITE && option.isClickable());
	}

	@Test
	public void wrongAnswerCountsAMissShowsTheRightOneAndTheAd() throws Exception {
		String answer = right();
		TextView option = tap(false);
		assertTrue(option.getCurrentTextColor() == Color.RED && !option.isClickable());
		assertEquals("1", text(R.id.btn_erros));
		assertEquals("A resposta certa é: " + answer, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertFalse(shadowOf(back(AlertDialog.BUTTON_POSITIVE)).isCancelable());
	}

	@Test
	public void backSharesTheCountsOrExits() throws Exception {
		tap(true);
		assertTrue(shadowOf(back(AlertDialog.BUTTON_POSITIVE)).isCancelable());
		// The started activity carries the send intent in EXTRA_INTENT, and its text holds the
		// counts 1 and 0 left by the single right tap.
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND + " text/plain Acertei 1 e errei 0 no Quiz Animes: https://play.google.com/store/apps/details?id=com.example.animequiz",
				send.getAction() + " " + send.getType() + " " + send.getStringExtra(Intent.EXTRA_TEXT));
		back(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}
}
