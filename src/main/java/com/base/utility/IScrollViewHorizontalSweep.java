/*
 * Declares two no-argument callbacks, one per horizontal sweep direction.
 */
package com.base.utility;

public interface IScrollViewHorizontalSweep {

	public void leftSweep();

	public void rightSweep();
}
