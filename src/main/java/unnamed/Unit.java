/*
 * An abstract unit with an enabled flag and a locked flag. Subclasses supply reset, event
 * handling, and the active and done checks. getValue maps active to 100 and inactive to 0.
 */
package unnamed;

import multime.MultiME;

public abstract class Unit {
	
	boolean enabled;
	private boolean locked;
	
	protected Unit(boolean active, boolean locked)
	{
		enabled = active;
		this.locked = locked;
	}
	
	public final boolean isReady()
	{
		// Locked units use AppState's locked readiness and others use the ordinary check.
		return locked ? AppState.isLockedReady() : AppState.isReady();
	}
	
	protected abstract void reset();

	protected abstract boolean handleEvent(Scene screen);
	
	public abstract boolean isActive();
	
	public abstract boolean isDone();

	
	public int getValue()
	{
		return isActive() ? 100 : 0; 
	}
	
	/**
	 * Does nothing unless a subclass overrides it.
	 */
	public void setSpeed(int i){}
	
	static { MultiME.classLoaded("bx"); }
	public static void staticSuperCleaningRoutine() {}
	public static void staticClinitSuperClone() { MultiME.classLoaded("bx"); }
}
