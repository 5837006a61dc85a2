package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class SpriteTest
{
	private static final int BLACK = 0;
	private static final int WHITE = 0xFFFFFF;
	private static final int ORANGE = 0xFF8800;

	@BeforeClass
	public static void device()
	{
		Device.start();
	}

	@Test
	public void gameScreenPaintsARowPerSequence()
	{
		GameScreen screen = new GameScreen();
		Image image = Image.createImage(screen.getWidth(), screen.getHeight());
		screen.paint(image.getGraphics());
		// row 0 at (8, 0): image 0's module at (0, 2), image 1's at (10, 2); row 1, 22 down: a red
		// rect at (0, 2)
		assertEquals(ORANGE, px(image, 8, 2));
		assertEquals(0x008888, px(image, 18, 2));
		assertEquals(0xFF0000, px(image, 8, 24));
		assertEquals(ORANGE, px(image, 8, 46));
	}

	@Test
	public void animationKeepsDurationsLoopsAndMirrorsOffsets()
	{
		GameScreen screen = new GameScreen();
		// frames of sequence 0 last 4, 2, 3 and 2 steps and move x by 0, 2, 2 and -4
		assertEquals("0 0 0 0 2 2 4 4 4 0 0 0 0 0 0 2", steps(screen, 0));
		assertEquals("0 0 0 0 -2 -2 -4 -4 -4 0 0 0 0 0 0 -2", steps(screen, 1));
	}

	@Test
	public void modulesDrawClippedAndFlippedInBothImageModes()
	{
		for (int split = 0; split < 2; split++)
		{
			// test image 9, 16x8: a black 2x2 corner at the top left of each 8x8 module, and a black
			// last column
			String[] rows = TextUtil.split(TextUtil.read(GameScreen.class.getResourceAsStream("/sprites.txt")), '\n');
			StringBuffer data = new StringBuffer().append(split).append("\n9 9");
			for (int i = 2; i < rows.length; i++)
				data.append('\n').append(rows[i]);
			GameScreen screen = new GameScreen(data.toString());

			// frame 0, drawn at (20, 10): module 0 at (0, 2), module 2 at (10, 2)
			Image image = draw(screen, 0, 0, 0);
			assertEquals(BLACK, px(image, 20, 12));
			assertEquals(WHITE, px(image, 22, 12));
			assertEquals(WHITE, px(image, 28, 12));
			assertEquals(BLACK, px(image, 30, 12));
			// frame 1: module 1 with its own left-right flip, module 2 with its own top-bottom one
			image = draw(screen, 0, 1, 0);
			assertEquals(BLACK, px(image, 20, 16));
			assertEquals(WHITE, px(image, 23, 12));
			assertEquals(BLACK, px(image, 27, 12));
			assertEquals(WHITE, px(image, 30, 12));
			assertEquals(BLACK, px(image, 30, 19));
			// the sprite flipped left to right: module 0 mirrored around the origin
			image = draw(screen, 0, 0, 1);
			assertEquals(BLACK, px(image, 19, 12));
			assertEquals(WHITE, px(image, 12, 12));
			// module 1's flip cancels the sprite's; module 2's top-bottom flip meets it and is not drawn
			image = draw(screen, 0, 1, 1);
			assertEquals(BLACK, px(image, 12, 12));
			assertEquals(0, dark(image, 2, 12, 8, 8));
		}
	}

	@Test
	public void spriteViewStandsStillWithAnimationOff()
	{
		GameScreen screen = new GameScreen();
		CodeTable.setString(173, "0");
		SpriteView still = new SpriteView(0, 0, 0, screen);
		CodeTable.setString(173, "1");
		SpriteView moving = new SpriteView(0, 0, 0, screen);
		// the fifth paint moves sequence 0 on to its next frame, 2 to the right
		assertEquals(ORANGE, fifthPaint(still));
		assertEquals(WHITE, fifthPaint(moving));
	}

	private static String steps(GameScreen screen, int flip)
	{
		Sprite sprite = new Sprite(screen, 0, 0);
		sprite.load(0);
		sprite.flip = (byte) flip;
		StringBuffer xs = new StringBuffer();
		for (int i = 0; i < 16; i++)
		{
			sprite.update();
			xs.append(i == 0 ? "" : " ").append(sprite.x);
		}
		return xs.toString();
	}

	private static Image draw(GameScreen screen, int sequence, int frame, int flip)
	{
		Sprite sprite = new Sprite(screen, 20, 10);
		sprite.load(sequence);
		sprite.setFrame(frame);
		sprite.flip = (byte) flip;
		Image image = Image.createImage(64, 32);
		sprite.paint(image.getGraphics());
		return image;
	}

	private static int fifthPaint(SpriteView view)
	{
		Image image = null;
		for (int i = 0; i < 5; i++)
		{
			image = Image.createImage(32, 16);
			view.paint(image.getGraphics());
		}
		return px(image, 0, 2);
	}

	static int px(Image image, int x, int y)
	{
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}

	/** The pixels of the area that are not white. */
	static int dark(Image image, int x, int y, int width, int height)
	{
		int[] rgb = new int[width * height];
		image.getRGB(rgb, 0, width, x, y, width, height);
		int n = 0;
		for (int i = 0; i < rgb.length; i++)
			if ((rgb[i] & 0xFFFFFF) != WHITE)
				n++;
		return n;
	}
}
