/*
 * Stand-in for the MultiME runtime that the app was converted for; no registry serves it.
 * Only the two members that the app uses: the console, and a record of the classes that loaded.
 */
package multime;

import java.io.PrintStream;
import java.util.Vector;

public final class MultiME
{
	public static final PrintStream out = System.out;

	public static final Vector loaded = new Vector();

	public static void classLoaded(String name)
	{
		loaded.addElement(name);
	}
}
