package unnamed;

import org.microemu.app.Headless;

/**
 * Sets MicroEmulator's device and memory record stores up once, as Headless does, with no MIDlet
 * but its launcher.
 */
final class Device
{
	static
	{
		Headless.main(new String[] { "--appclassloader", "system" });
	}

	static void start() {}
}
