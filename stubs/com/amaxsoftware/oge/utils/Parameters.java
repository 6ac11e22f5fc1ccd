// Stand-in for the OGE parameters: one XML element's name and attribute values, read from assets.
package com.amaxsoftware.oge.utils;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Parameters {
    private final String mName;
    private final Map<String, String> mValues = new HashMap<>();

    private Parameters(String name) {
        mName = name;
    }

    /** Every element of the asset, in document order. */
    public static List<Parameters> readElements(Context context, String asset) throws IOException {
        List<Parameters> elements = new ArrayList<>();
        try (InputStream in = context.getAssets().open(asset)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    Parameters element = new Parameters(parser.getName());
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        element.mValues.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                    elements.add(element);
                }
            }
        } catch (XmlPullParserException e) {
            throw new IOException(asset, e);
        }
        return elements;
    }

    public String getName() {
        return mName;
    }

    public String get(String key) {
        return mValues.get(key);
    }

    public float getFloat(String key, float defaultValue) {
        String value = mValues.get(key);
        return value == null ? defaultValue : Float.parseFloat(value);
    }
}
