package unnamed;

import javax.microedition.lcdui.Displayable;

import multime.MultiME;

public final class Ticker
{
	/**
	 * Repaints the screen that is shown, so each SpriteView on it advances one step.
	 */
	public static void tick()
	{
		Displayable shown = AppState.display.getCurrent();
		if (shown instanceof Scene)
			((Scene) shown).repaint();
	}

	static { MultiME.classLoaded("Ticker"); }
	public static void staticSuperCleaningRoutine() {}
	public static void staticClinitSuperClone() { MultiME.classLoaded("Ticker"); }
}
