/*
 * Downloads an XML promo feed, walks it with a pull parser and fills the shared
 * StartActivity.appList with AppItem objects, fetching each logo image as the parser reaches it.
 * Tags are matched without regard to case. A mainlist start tag creates a new list, and a promoapp
 * start tag opens an item that is appended at its end tag. The closing mainlist tag sets
 * StartActivity.appsLoaded and stops the loop. Parse state such as tagName, currentItem and done
 * is kept in fields.
 */
package com.tornetro.Heartrate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class PromoListParser {

	private URL url;
	private XmlPullParserFactory parserFactory;
	private InputStreamReader reader;
	private XmlPullParser parser;
	private URLConnection connection;
	private String listTag;
	private String itemTag;
	private String logoTag;
	private String nameTag;
	private String packageTag;
	private String sizeTag;
	private int eventType;
	private boolean done = false;
	private AppItem currentItem;
	private String tagName;

	/**
	 * Returns null when the request throws IOException; BitmapFactory.decodeStream also returns
	 * null for data it cannot decode.
	 */
	private Bitmap downloadBitmap(String downloadURL) {

		Bitmap temp = null;

		try {
			URL url = new URL(downloadURL);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			temp = BitmapFactory.decodeStream(input);
			input.close();
			connection.disconnect();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return temp;
	}

	public void parseFeed(String feedURL) {

		try {
			listTag = "mainlist";
			itemTag = "promoapp";
			logoTag = "applogo";
			nameTag = "appname";
			packageTag = "packagename";
			sizeTag = "listsize";

			Log.i("Parsing:", "Connecting to website");
			parserFactory = XmlPullParserFactory.newInstance();
			parserFactory.setNamespaceAware(true);
			parser = parserFactory.newPullParser();
			url = new URL(feedURL);
			connection = url.openConnection();
			connection.setUseCaches(false);
			// 30000 ms is 30 seconds, and it limits only the time taken to establish the
			// connection.
			connection.setConnectTimeout(30000);
			reader = new InputStreamReader(connection.getInputStream());
			parser.setInput(reader);

			Log.e("Parsing:", "start parsing");
			// The first event is START_DOCUMENT, which matches no case and simply advances the
			// parser.
			eventType = parser.getEventType();
			Log.e("eventType:", "" + eventType);

			while (eventType != XmlPullParser.END_DOCUMENT && !done) {
				switch (eventType) {
				case XmlPullParser.END_DOCUMENT:
					Log.e("Tester", "endDocument");
					break;
				case XmlPullParser.START_TAG:
					try {
						tagName = parser.getName();
						if (tagName.equalsIgnoreCase(listTag)) {
							StartActivity.appList = new ArrayList<AppItem>();
						} else if (tagName.equalsIgnoreCase(itemTag)) {
							currentItem = new AppItem();
						} else if (tagName.equalsIgnoreCase(logoTag)) {
							// nextText returns the element's text and moves onto its end tag, so
							// the logo download runs inline before parsing continues.
							String logo = parser.nextText();
							currentItem.setIcon(downloadBitmap(logo));
						} else if (tagName.equalsIgnoreCase(nameTag)) {
							currentItem.setName(parser.nextText());
						} else if (tagName.equalsIgnoreCase(packageTag)) {
							currentItem.setPackageName(parser.nextText());
						}
					} catch (Exception e) {
						// The catch repeats the tag dispatch: a failed logo gets a null icon, and
						// name and package are read again; anything thrown here reaches the outer
						// catch.
						if (tagName.equalsIgnoreCase(listTag)) {
							StartActivity.appList = new ArrayList<AppItem>();
							break;
						}
						if (tagName.equalsIgnoreCase(itemTag)) {
							currentItem = new AppItem();
						} else if (tagName.equalsIgnoreCase(logoTag)) {
							currentItem.setIcon(null);
						} else if (tagName.equalsIgnoreCase(nameTag)) {
							currentItem.setName(parser.nextText());
						} else if (tagName.equalsIgnoreCase(packageTag)) {
							currentItem.setPackageName(parser.nextText());
						}
						Log.e("Exception in parsing data", e.getMessage());
					}
					break;
				case XmlPullParser.END_TAG:
					// The previous tagName is kept if the end tag reports no name.
					if (parser.getName() != null) {
						tagName = parser.getName();
					}
					if (tagName.equalsIgnoreCase(itemTag)) {
						StartActivity.appList.add(currentItem);
						// Cleared so that field tags outside any item fail instead of overwriting
						// the added item.
						currentItem = null;
						Log.i("Parsing:", StartActivity.appList.size() + "");
					} else if (tagName.equalsIgnoreCase(listTag)) {
						// closing list tag ends parsing
						done = true;
						StartActivity.appsLoaded = true;
					}
					break;
				}
				// Text and other events match no case and are skipped here.
				eventType = parser.next();
			}
			Log.e("Parsing:", "end parsing");
			Log.e("List size:", "" + StartActivity.appList.size());

		} catch (Exception e) {
			Log.e("Parsing:", "exception in parsing");
			Log.e("in XMLDataParse", "" + e.getMessage());
		} finally {
			try {
				// reader is still null if the connection failed early, and the empty catch absorbs
				// that.
				reader.close();
			} catch (Exception e) {
			}
		}
	}
}
