// Stand-in for the Adobe AIR runtime's Java API.
package com.adobe.fre;

public class FREArray extends FREObject {
	private final FREObject[] items;

	public FREArray(FREObject... items) {
		super(items);
		this.items = items;
	}

	public long getLength() {
		return items.length;
	}

	public FREObject getObjectAt(long index) {
		return items[(int) index];
	}
}
