/*
 * Runs a four-choice quiz screen. Each round picks one of 51 string-array resources at random,
 * shows entry 0 as the question, and shows entries 1 to 4 in shuffled order on the radio buttons,
 * with entry 1 kept as the correct answer. onCreate wires the views, the next-button listener, the
 * dialog builder, the ad and the resource table, in that order, then draws the first round.
 * onClickCheck scores the marked option, colours it and locks the options until the next button
 * redraws and unlocks them. A miss can show a one-time interstitial ad, and back press offers
 * sharing the score or leaving.
 */
package com.example.quizanimes;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import br.com.indydroidapp.quizanimes.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MainActivity extends AppCompatActivity{

	private final static String URL_TO_SHARE = "https://play.google.com/store/apps/details?id=com.example.animequiz";

	// referencias dos componestes da UI
	private RadioButton rdbRespostaMarcada, rdbRespostaA, rdbRespostaB, rdbRespostaC, rdbRespostaD;
	private RadioGroup rdgResposta;
	private TextView txvPergunta;

	private AdView mAdView;

	// arrays
	private static String[] textosXml;

	/**
	 * Resource ids of the question arrays, filled in initComponents; refleshTextos reads it, so it
	 * must be set before the first round.
	 */
	private static int[] arrayIds;

	/**
	 * Entry 1 of the current question array, compared by text against the marked option.
	 */
	private static String resposta_certa;

	private static ArrayList<String[]> todas_perguntas;

	/**
	 * Holds the indices 1 to 4, and shuffling it changes which array entry each radio button
	 * shows.
	 */
	private static ArrayList<Integer> numShu;

	// botoes
	private Button check, next;
	private Button mBtnAcertos, mBtnErros;

	/**
	 * Running scores, shown on the two counter buttons and put into the share text.
	 */
	private int acertos = 0, erros = 0;

	// objeto da classe usada para criar uma caixa de dialogo
	private AlertDialog.Builder mDlgAlert;

	// AdMob
	private InterstitialAd interstitial;

	// flag para não lançar o interstitial mais de uma vez
	private boolean flag = true;


	@Override
	protected void onCreate(Bundle savedInstanceState){

		// The title feature must be requested before content is set, so this runs ahead of
		// setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_main);
		// References come first because setEvents attaches to the next button, and initComponents
		// must fill arrayIds and numShu before refleshTextos reads them.
		getReferencias();
		setEvents();
		initComponents();
		refleshTextos();
	}

	public void onClickCheck(View view){

		rdbRespostaMarcada = view.findViewById(rdgResposta.getCheckedRadioButtonId());
		// Matching is by displayed text, not by position, since positions change with each
		// shuffle.
		if(rdbRespostaMarcada.getText().toString().equals(resposta_certa)) {
			rdbRespostaMarcada.setTextColor(Color.GREEN);
			this.acertos++;
			mBtnAcertos.setText(String.valueOf(acertos));

		} else {

			// Tested before the increment, so the ad is tried on the first, third, fifth miss and
			// so on (erros 0, 2, 4).
			if(erros % 2 == 0){
				displayInterstitial();
			}

			rdbRespostaMarcada.setTextColor(Color.RED);
			this.erros++;
			mBtnErros.setText(String.valueOf(erros));

			mDlgAlert.setMessage(getResources().getString(R.string.msg_dialog) + " " + resposta_certa);
			mDlgAlert.setTitle(getResources().getString(R.string.titulo_dialog));
			// A null listener lets OK simply dismiss the dialog.
			mDlgAlert.setPositiveButton("OK", null);
			mDlgAlert.setCancelable(true);
			mDlgAlert.create().show();

		}
		// Locks all four options after any answer until the next button unlocks them.
		switchRadioGroup(false);
	}

	public void displayInterstitial(){
		// flag drops to false after the first show, so the ad appears at most once per activity
		// instance, and a not-yet-loaded ad is just skipped.
		if(interstitial.isLoaded() && flag){
			interstitial.show();
			flag = false;
		}
	}

	public void refleshTextos(){

		// Picks an index from 0 to arrayIds.length - 1, here 0 to 50. Rounds are drawn
		// independently, so a question can repeat.
		textosXml = getResources().getStringArray(arrayIds[new Random().nextInt(arrayIds.length)]);
		resposta_certa = textosXml[1];

		Log.i("debug", resposta_certa + " resposta");
		// Example: after a shuffle to [3, 1, 4, 2], option A shows entry 3 and option B shows the
		// correct entry 1.
		Collections.shuffle(numShu);

		txvPergunta.setText(textosXml[0]);
		txvPergunta.clearComposingText();

		rdbRespostaA.setText(textosXml[numShu.get(0)]);
		// Option A starts marked, so the group has a checked option before the player picks one.
		rdbRespostaA.setChecked(true);
		rdbRespostaB.setText(textosXml[numShu.get(1)]);
		rdbRespostaC.setText(textosXml[numShu.get(2)]);
		rdbRespostaD.setText(textosXml[numShu.get(3)]);
		// Clears the green or red left by the previous check.
		rdbRespostaA.setTextColor(Color.WHITE);
		rdbRespostaB.setTextColor(Color.WHITE);
		rdbRespostaC.setTextColor(Color.WHITE);
		rdbRespostaD.setTextColor(Color.WHITE);
	}

	private void switchRadioGroup(boolean isEnable){
		rdbRespostaA.setClickable(isEnable);
		rdbRespostaB.setClickable(isEnable);
		rdbRespostaC.setClickable(isEnable);
		rdbRespostaD.setClickable(isEnable);
	}

	public void getReferencias() {

		rdgResposta = findViewById(R.id.radioGroup1);
		next = findViewById(R.id.button2);
		txvPergunta = findViewById(R.id.textPergunta);
		txvPergunta.clearComposingText();
		rdbRespostaA = findViewById(R.id.respostaA);
		rdbRespostaB = findViewById(R.id.respostaB);
		rdbRespostaC = findViewById(R.id.respostaC);
		rdbRespostaD = findViewById(R.id.respostaD);
		mBtnAcertos = findViewById(R.id.btn_acertos);
		mBtnErros = findViewById(R.id.btn_erros);
	}

	@Override
	public void onBackPressed(){

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The dialog can be dismissed only while the interstitial has not yet been shown.
		builder.setCancelable(flag);
		builder.setPositiveButton(getString(R.string.st_compartilhar), new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent sharingIntent = new Intent();
				sharingIntent.setAction(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				// The share text interleaves string resources with the two counts.
				sharingIntent.putExtra(Intent.EXTRA_TEXT,  getString(R.string.st_acertos) + acertos + getString(R.string.st_erros)
						+ erros + getString(R.string.st_clique_aqui) + URL_TO_SHARE);
				startActivity(Intent.createChooser(sharingIntent, "Share with..."));
			}
		});
		builder.setNegativeButton(getString(R.string.exit), new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				MainActivity.this.finish(); // fecha o app
			}
		});
		builder.create().show(); // exibe o dialog
	}

	public void setEvents() {

		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				refleshTextos();
				switchRadioGroup(true);
			}
		});
	}

	public void initComponents(){

		mDlgAlert = new AlertDialog.Builder(this, R.style.CustomDialogTheme);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.id_admob));
		interstitial.loadAd(new AdRequest.Builder().build());

		// Fifty-one entries, perg0 to perg50. Each array is read as the question followed by at
		// least four answers, with the correct one first.
		arrayIds = new int[]{R.array.perg0, R.array.perg1, R.array.perg2, R.array.perg3, R.array.perg4, R.array.perg5,
														R.array.perg6, R.array.perg7, R.array.perg8, R.array.perg9,
														R.array.perg10, R.array.perg11, R.array.perg12, R.array.perg13,
														R.array.perg14, R.array.perg15, R.array.perg16, R.array.perg17,
														R.array.perg18, R.array.perg19, R.array.perg20, R.array.perg21,
														R.array.perg22, R.array.perg23, R.array.perg24, R.array.perg25,
														R.array.perg26, R.array.perg27, R.array.perg28, R.array.perg29,
														R.array.perg30, R.array.perg31, R.array.perg32, R.array.perg33,
														R.array.perg34, R.array.perg35, R.array.perg36, R.array.perg37,
														R.array.perg38, R.array.perg39, R.array.perg40, R.array.perg41,
														R.array.perg42, R.array.perg43, R.array.perg44, R.array.perg45,
														R.array.perg46, R.array.perg47, R.array.perg48, R.array.perg49,
														R.array.perg50};

		// Indices start at 1 because entry 0 of each array is the question.
		numShu = new ArrayList<Integer>();
		numShu.add(1);
		numShu.add(2);
		numShu.add(3);
		numShu.add(4);
	}
}
