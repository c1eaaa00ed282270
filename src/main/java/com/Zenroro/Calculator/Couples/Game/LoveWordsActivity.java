/*
 * Wires the three category buttons so each opens ShowLoveWordsActivity with a number from 1 to 3,
 * taken from the button's position in buttons, and finishes this screen.
 */
package com.Zenroro.Calculator.Couples.Game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The love words' categories: each button opens ShowLoveWordsActivity with its "tag", 1 for
 * valentine, 2 for lovewordsS and 3 for lovequotes.
 */
public class LoveWordsActivity extends MenuScreenActivity {
	/**
	 * The order here fixes the tag, so moving an id changes which category its button opens.
	 */
	int[] buttons = { R.id.valentineB, R.id.lovewordsB, R.id.lovequotesB };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_love_words);
		for (int i = 0; i < buttons.length; i++) {
			final int tag = i + 1;
			findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(LoveWordsActivity.this, ShowLoveWordsActivity.class);
					i.putExtra("tag", tag);
					open(i);
				}
			});
		}
	}
}
