/*
 * Lazily creates one shared ImageBank whose table caches each image by its number, so repeated
 * requests return the same Image.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * The app's images: image n is the resource /img&lt;n&gt;.png, loaded once.
 */
public final class ImageBank
{
	private static ImageBank instance;

	private final Hashtable images = new Hashtable();

	public static ImageBank getInstance()
	{
		if (instance == null)
			instance = new ImageBank();
		return instance;
	}

	public Image getImage(int n)
	{
		Integer key = new Integer(n);
		Image image = (Image) images.get(key);
		if (image == null)
		{
			try
			{
				image = Image.createImage("/img" + n + ".png");
			}
			catch (Exception e)
			{
				// A missing or unreadable resource gives null and is not cached, so a later call
				// tries the load again.
				return null;
			}
			images.put(key, image);
		}
		return image;
	}

	static { MultiME.classLoaded("ImageBank"); }
	public static void staticSuperCleaningRoutine() {}
	public static void staticClinitSuperClone() { MultiME.classLoaded("ImageBank"); }
}
