// Stand-in for the Adobe AIR runtime's Java API.
package com.adobe.fre;

public class FREObject {
	private final Object value;

	protected FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public static FREObject newObject(int value) {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) {
		return new FREObject(value);
	}

	/**
	 * A wrong type throws ClassCastException here, where AIR throws FRETypeMismatchException.
	 */
	public String getAsString() {
		return (String) value;
	}

	public int getAsInt() {
		return (Integer) value;
	}

	public boolean getAsBool() {
		return (Boolean) value;
	}
}
