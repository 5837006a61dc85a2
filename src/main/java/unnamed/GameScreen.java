/*
 * Parses the sprite text into the arrays that sprites read. It turns each listed bank image into
 * three transformed copies, whole or cut into modules, and stacks one SpriteView per sequence down
 * the screen. paint clears to white, paints every view, then draws the check-in message at the
 * bottom left once it is set.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * The screen that the app shows: a SpriteView a row for each sequence of the sprite data in
 * /sprites.txt, and the check-in's message once there is one.
 */
public final class GameScreen extends Scene
{
	/** Image.createImage transforms for flip 0 (none), 1 (left to right) and 2 (top to bottom). */
	private static final int[] TRANSFORMS = { javax.microedition.lcdui.game.Sprite.TRANS_NONE,
		javax.microedition.lcdui.game.Sprite.TRANS_MIRROR, javax.microedition.lcdui.game.Sprite.TRANS_MIRROR_ROT180 };

	/**
	 * Two entries per sequence, since the number of views is its length halved.
	 */
	public int[] sequenceFrames;
	public short[] frameData;
	public int[] partRanges;
	public int[] parts;
	public short[] modules;
	/**
	 * Index into modules of each bank image's first module; modules holds four shorts per module,
	 * passed as x, y, width and height.
	 */
	public int[] firstModule;
	public boolean splitModules;
	/**
	 * One element per bank image: an Image[3] of its transforms, or with splitModules an Image[][]
	 * holding those per module.
	 */
	public Vector images = new Vector();
	public int[] rects;
	public int[] arcs;
	public int[] roundRects;
	public int[] lines;

	private final SpriteView[] views;

	public GameScreen()
	{
		this(TextUtil.read(GameScreen.class.getResourceAsStream("/sprites.txt")));
	}

	/**
	 * Reads the data a line each: split flag, ImageBank numbers, sequenceFrames, frameData,
	 * partRanges, parts, modules, firstModule, rects, arcs, roundRects, lines.
	 */
	GameScreen(String data)
	{
		String[] rows = TextUtil.split(data, '\n');
		splitModules = rows[0].equals("1");
		int[] bank = ints(rows[1]);
		sequenceFrames = ints(rows[2]);
		frameData = shorts(rows[3]);
		partRanges = ints(rows[4]);
		parts = ints(rows[5]);
		modules = shorts(rows[6]);
		firstModule = ints(rows[7]);
		rects = ints(rows[8]);
		arcs = ints(rows[9]);
		roundRects = ints(rows[10]);
		lines = ints(rows[11]);

		for (int i = 0; i < bank.length; i++)
		{
			Image image = ImageBank.getInstance().getImage(bank[i]);
			if (!splitModules)
			{
				images.addElement(forms(image, 0, 0, image.getWidth(), image.getHeight()));
				continue;
			}
			// The last image's modules run to the end of modules; 12 shorts there give 3 modules.
			int end = i + 1 < bank.length ? firstModule[i + 1] : modules.length >> 2;
			Image[][] split = new Image[end - firstModule[i]][];
			for (int m = firstModule[i]; m < end; m++)
				split[m - firstModule[i]] = forms(image, modules[m << 2], modules[(m << 2) + 1], modules[(m << 2) + 2], modules[(m << 2) + 3]);
			images.addElement(split);
		}

		// A sequenceFrames of length 6 gives 3 views, each placed below the last by its preferred
		// height.
		views = new SpriteView[sequenceFrames.length >> 1];
		int y = 0;
		for (int i = 0; i < views.length; i++)
		{
			views[i] = new SpriteView(i, 0, 0, this);
			views[i].setX(8);
			views[i].setY(y);
			y += views[i].getPreferredHeight();
		}
	}

	/**
	 * Index i holds the copy under TRANSFORMS[i], so a flip value picks its form directly.
	 */
	private static Image[] forms(Image image, int x, int y, int width, int height)
	{
		Image[] forms = new Image[TRANSFORMS.length];
		for (int i = 0; i < forms.length; i++)
			forms[i] = Image.createImage(image, x, y, width, height, TRANSFORMS[i]);
		return forms;
	}

	private static int[] ints(String row)
	{
		// Trimming drops a trailing carriage return or space that would otherwise become an
		// unparseable field.
		String[] fields = TextUtil.split(row.trim(), ' ');
		int[] values = new int[fields.length];
		for (int i = 0; i < fields.length; i++)
			values[i] = Integer.parseInt(fields[i]);
		return values;
	}

	private static short[] shorts(String row)
	{
		int[] values = ints(row);
		short[] result = new short[values.length];
		for (int i = 0; i < values.length; i++)
			result[i] = (short) values[i];
		return result;
	}

	protected void paint(Graphics g)
	{
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		for (int i = 0; i < views.length; i++)
			views[i].paint(g);
		if (AppState.message != null)
		{
			g.setColor(0);
			g.drawString(AppState.message, 0, getHeight(), Graphics.BOTTOM | Graphics.LEFT);
		}
	}

	static { MultiME.classLoaded("GameScreen"); }
	public static void staticSuperCleaningRoutine() {}
	public static void staticClinitSuperClone() { MultiME.classLoaded("GameScreen"); }
}
