/*
 * Reads two first names and, once saveNames accepts and stores them, opens
 * LoveTestQuestionActivity with both as extras and finishes through open. Unlike the calculator,
 * no sound plays and no last names are read.
 */
package com.Zenroro.Calculator.Couples.Game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * The couple test's names: the two first names that LoveTestQuestionActivity asks in turn.
 */
public class LoveTestActivity extends MenuScreenActivity {
	EditText name1E, name2E;
	Button startB;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_love_test);
		name1E = findViewById(R.id.name1E);
		name2E = findViewById(R.id.name2E);
		startB = findViewById(R.id.startB);
		startB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimmed so that a name made only of blanks is refused by saveNames.
				String firstName1 = name1E.getText().toString().trim();
				String firstName2 = name2E.getText().toString().trim();
				// saveNames returns false after showing its message when either name is empty, and
				// then no screen opens.
				if (!saveNames(firstName1, firstName2))
					return;
				Intent i = new Intent(LoveTestActivity.this, LoveTestQuestionActivity.class);
				i.putExtra("firstName1", firstName1);
				i.putExtra("firstName2", firstName2);
				open(i);
			}
		});
	}
}
