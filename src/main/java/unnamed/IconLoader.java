/*
 * Returns the ImageBank image at the index CodeTable gives for 0x5F, or image 0 when that lookup
 * returns -1.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class IconLoader
{
	public static Image getIcon()
	{
		final int idx = CodeTable.indexOf(0x5F);
		return idx == -1 ? ImageBank.getInstance().getImage(0) : ImageBank.getInstance().getImage(idx);
	}
	
	static { MultiME.classLoaded("bz"); }
	public static void staticSuperCleaningRoutine() {}
	public static void staticClinitSuperClone() { MultiME.classLoaded("bz"); }
}
