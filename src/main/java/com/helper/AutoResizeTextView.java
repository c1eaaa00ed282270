/*
 * Refits whenever the view's size or its text changes. It lowers the size one pixel at a time
 * until the measured text fits between the paddings or the size is 8 px or less. It only ever
 * shrinks the text and never grows it back.
 */
package com.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A one-line TextView that shrinks its text size until the text fits its width.
 */
public class AutoResizeTextView extends TextView {
	private static final float MIN_TEXT_SIZE = 8;

	public AutoResizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit(w);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		fit(getWidth());
	}

	private void fit(int width) {
		int room = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
		// Before layout the width is 0, so nothing is measured; onSizeChanged refits once a width
		// is known.
		if (room <= 0)
			return;
		float size = getTextSize();
		while (size > MIN_TEXT_SIZE && getPaint().measureText(getText().toString()) > room) {
			size--;
			setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}
}
