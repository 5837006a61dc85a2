/*
 * A package-visible record of four strings and a kind byte; no shown method reads or sets them.
 */
package unnamed;

import multime.MultiME;

final class LocaleEntry
{
    String name;
    String value;
    String label;
    String note;
    byte kind;

    static { MultiME.classLoaded("ca"); }
	public static void staticSuperCleaningRoutine() {}
	public static void staticClinitSuperClone() { MultiME.classLoaded("ca"); }
}
