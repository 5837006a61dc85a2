/*
 * Keeps app-wide state in statics. Constructing an AppState records the Display and starts the
 * InstallChecker, and the readiness checks read what those leave behind.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import multime.MultiME;

public final class AppState
{
	/** The check-in's message; null until the check-in has answered. */
	public static String message;

	static Display display;

	public AppState(MIDlet midlet)
	{
		// Set before the checker thread starts, so a Display exists by the time it answers.
		display = Display.getDisplay(midlet);
		new InstallChecker(this).start();
	}

	public static boolean isReady()
	{
		return display != null;
	}

	public static boolean isLockedReady()
	{
		return isReady() && message != null;
	}

	static void notifyUpdate(String url)
	{
		// The second argument returns the user to the screen shown now once the Alert is
		// dismissed.
		display.setCurrent(new Alert("Update", url, IconLoader.getIcon(), AlertType.INFO), display.getCurrent());
	}

	static { MultiME.classLoaded("AppState"); }
	public static void staticSuperCleaningRoutine() {}
	public static void staticClinitSuperClone() { MultiME.classLoaded("AppState"); }
}
