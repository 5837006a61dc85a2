package unnamed;

import multime.MultiME;

/**
 * A sprite of GameScreen's data at x, y: kind is the sequence that it plays.
 */
public final class Sprite extends AnimatedSprite
{
	public int x;
	public int y;
	public int kind;

	/** 0 none, 1 left to right, 2 top to bottom. */
	byte flip;

	public Sprite(GameScreen data, int x, int y)
	{
		super(data);
		this.x = x;
		this.y = y;
	}

	public final void load(int kind)
	{
		this.kind = kind;
		setSequence(kind);
	}

	public final void update()
	{
		advance();
	}

	protected int getOriginX()
	{
		return x;
	}

	protected int getOriginY()
	{
		return y;
	}

	protected void applyOffset(int dx, int dy)
	{
		x += dx;
		y += dy;
	}

	protected byte getFlip()
	{
		return flip;
	}

	static { MultiME.classLoaded("Sprite"); }
	public static void staticSuperCleaningRoutine() {}
	public static void staticClinitSuperClone() { MultiME.classLoaded("Sprite"); }
}
