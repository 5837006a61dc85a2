/*
 * A thread that calls Ticker.tick endlessly with a 115 ms sleep between calls. Its constructor
 * ignores the MIP argument.
 */
package unnamed;

import mip.MIP;

import multime.MultiME;

public final class TickThread extends Thread
{
	public TickThread(MIP target)
	{
	}

	public final void run()
	{
		do
		{
			Ticker.tick();
			try
			{
				sleep(115L);
			}
			catch(Exception exception) { }
		} while(true);
	}
	
	static { MultiME.classLoaded("c"); }
	public static void staticSuperCleaningRoutine() {}
	public static void staticClinitSuperClone() { MultiME.classLoaded("c"); }
}
