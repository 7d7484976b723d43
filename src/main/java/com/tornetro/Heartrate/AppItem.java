/*
 * Holds one promoted app as the grid shows it: an icon bitmap, a display name, and the package
 * name that a tap passes to the store.
 */
package com.tornetro.Heartrate;

import android.graphics.Bitmap;

public class AppItem {

	private Bitmap icon;
	private String name;
	private String packageName;
	private boolean selected = false;

	public Bitmap getIcon() {
		return icon;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public void setName(String n) {
		name = n;
	}

	public String getName() {
		return name;
	}

	public void setPackageName(String pName) {
		this.packageName = pName;
	}

	public String getPackageName() {
		return packageName;
	}

}
