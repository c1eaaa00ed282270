/*
 * Reads four names, checks and saves the two first names, plays a heartbeat sound when sound is
 * on, and opens CalculatorResultActivity with the names and a score computed from them. The click
 * listener runs saveNames first, so nothing plays or opens when a first name is blank. open then
 * finishes this screen.
 */
package com.Zenroro.Calculator.Couples.Game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * The calculator's names: the first and last names of the two people make the result that
 * CalculatorResultActivity shows.
 */
public class CalculatorActivity extends MenuScreenActivity {
	EditText firstName1E, lastName1E, firstName2E, lastName2E;
	Button calculateB;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calculator);
		firstName1E = findViewById(R.id.firstName1E);
		lastName1E = findViewById(R.id.lastName1E);
		firstName2E = findViewById(R.id.firstName2E);
		lastName2E = findViewById(R.id.lastName2E);
		calculateB = findViewById(R.id.calculateB);
		calculateB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming first means a name of only spaces counts as empty in saveNames, and
				// outer spaces never reach the score.
				String firstName1 = firstName1E.getText().toString().trim();
				String lastName1 = lastName1E.getText().toString().trim();
				String firstName2 = firstName2E.getText().toString().trim();
				String lastName2 = lastName2E.getText().toString().trim();
				if (!saveNames(firstName1, firstName2))
					return;
				if (UIAplication.mPrefs.getBoolean("sound_" + getPackageName(), true))
					UIAplication.snd.play(UIAplication.heartbeat_calculate);
				Intent i = new Intent(CalculatorActivity.this, CalculatorResultActivity.class);
				i.putExtra("firstName1", firstName1);
				i.putExtra("lastName1", lastName1);
				i.putExtra("firstName2", firstName2);
				i.putExtra("lastName2", lastName2);
				i.putExtra("result", result(firstName1 + lastName1 + firstName2 + lastName2));
				open(i);
			}
		});
	}

	/**
	 * 0 to 100: the sum of the character codes of the lower-cased names, modulo 101, so the same
	 * names give the same result whatever their case and order.
	 */
	static int result(String names) {
		// Example: "Ana" and "Ida" sum to 304 + 302 = 606, and 606 % 101 = 0. Spaces inside a name
		// are summed too, at 32 each.
		int sum = 0;
		for (char c : names.toLowerCase().toCharArray())
			sum += c;
		return sum % 101;
	}
}
