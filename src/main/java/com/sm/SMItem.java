/*
 * Pairs a display name with an optional SMItemSelection; the name-only constructor leaves that
 * selection null.
 */
package com.sm;

public class SMItem {
	private String name;
	private SMItemSelection smItem;

	public SMItem(String name, SMItemSelection mode) {
		super();
		this.name = name;
		this.smItem = mode;
	}

	public SMItem(String name) {
		super();
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public SMItemSelection getSMItemSelection() {
		return smItem;
	}

}
