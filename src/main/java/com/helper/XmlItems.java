/*
 * Walks the asset once with a pull parser. Each item becomes a fresh map of child name to text,
 * which is handed to entry when the item closes. The stream is closed even when parsing throws.
 */
package com.helper;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The reading loop the parsers share. assets/<name>.xml holds a root element of item elements;
 * the child elements of each item, read as name and text, make one entry of the list.
 */
class XmlItems {
	static <T> void read(Context context, String name, List<T> list, Function<Map<String, String>, T> entry) throws Exception {
		InputStream in = context.getAssets().open(name + ".xml");
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			Map<String, String> item = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				// An END_TAG reports the depth of its own element, so an item's end is seen at
				// depth 2. nextText leaves the parser on the child's end tag at depth 3, which no
				// branch handles. A repeated child name overwrites the earlier text.
				if (event == XmlPullParser.START_TAG && parser.getDepth() == 2)
					item = new HashMap<String, String>();
				else if (event == XmlPullParser.START_TAG && parser.getDepth() == 3)
					item.put(parser.getName(), parser.nextText());
				else if (event == XmlPullParser.END_TAG && parser.getDepth() == 2)
					list.add(entry.apply(item));
			}
		} finally {
			in.close();
		}
	}
}
