/*
 * Canvas base that Ticker repaints when it is the screen shown.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

import multime.MultiME;

public abstract class Scene extends Canvas
{
	static { MultiME.classLoaded("Scene"); }
	public static void staticSuperCleaningRoutine() {}
	public static void staticClinitSuperClone() { MultiME.classLoaded("Scene"); }
}
