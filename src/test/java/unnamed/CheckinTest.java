/*
 * Runs the install check-in against two local HTTP servers reached as the proxy. A CheckinServer
 * registers and counts installs, and a second server answers with whatever status and reply the
 * test sets. The main test checks that failed or short replies leave the settings alone, that a
 * good reply stores the install and shows the update, and that a restart counts a second check-in.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import checkin.CheckinServer;

import com.sun.net.httpserver.HttpServer;

public class CheckinTest
{
	private static final String STAND_IN = "18181";
	private static final String FAKE = "18182";
	private static int status;
	private static String reply;

	@BeforeClass
	public static void servers() throws Exception
	{
		Device.start();
		// The version and update URL given here are what the reply ends with and what settings 234
		// and 233 then hold.
		CheckinServer.main(new String[] { STAND_IN, "1.08", "http://update.example/app.jad" });
		// answers with the status and reply that a test sets
		HttpServer fake = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(FAKE)), 0);
		fake.createContext("/", exchange -> {
			byte[] body = reply.getBytes();
			exchange.sendResponseHeaders(status, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		fake.start();
		// Only the host is fixed here; each step chooses a server by setting http.proxyPort.
		System.setProperty("http.proxyHost", "127.0.0.1");
	}

	@Test
	public void checkInStoresTheInstallAndTheNextRunCountsIt() throws Exception
	{
		Unit locked = unit(true);
		Unit open = unit(false);
		assertFalse(open.isReady());

		// the start's own check-in gets status 500: nothing changes
		System.setProperty("http.proxyPort", FAKE);
		status = 500;
		reply = "7|hello|http://x|2";
		new AppState(MIDletBridge.getCurrentMIDlet());
		// Waits for the InstallChecker threads the constructor started; the extra slots allow for
		// threads started after activeCount.
		Thread[] threads = new Thread[Thread.activeCount() + 8];
		for (int i = Thread.enumerate(threads) - 1; i >= 0; i--)
			if (threads[i] instanceof InstallChecker)
				threads[i].join();
		// Settings 26, 233 and 234 are still their /settings.txt defaults and there is no message,
		// so the 500 answer was ignored.
		assertEquals("-1||1.07j|null", state());
		assertTrue(open.isReady());
		assertFalse(locked.isReady());

		// a first-run reply one field short changes nothing
		status = 200;
		reply = "7|hello|http://x";
		new InstallChecker(null).run();
		assertEquals("-1||1.07j|null", state());

		System.setProperty("http.proxyPort", STAND_IN);
		new InstallChecker(null).run();
		// The first reply carries install id 1 ahead of the message, URL and version; the checker
		// stores each and sets the message.
		assertEquals("1|http://update.example/app.jad|1.08|Install 1 checked in 1 times", state());
		assertTrue(locked.isReady());
		Alert alert = (Alert) AppState.display.getCurrent();
		assertEquals("http://update.example/app.jad", alert.getString());
		assertSame(IconLoader.getIcon(), alert.getImage());
		GameScreen screen = new GameScreen();
		Image image = Image.createImage(screen.getWidth(), screen.getHeight());
		screen.paint(image.getGraphics());
		assertTrue(SpriteTest.dark(image, 0, screen.getHeight() - 12, screen.getWidth(), 12) > 0);

		// a restart reads the settings back from the record store and takes the later-run path
		CodeTable.values = null;
		new InstallChecker(null).run();
		assertEquals("1|http://update.example/app.jad|1.08|Install 1 checked in 2 times", state());
	}

	@Test
	public void splitKeepsEmptyFieldsAndEncodeEscapesUtf8() throws Exception
	{
		assertArrayEquals(new String[] { "", "a", "", "b", "" }, TextUtil.split("|a||b|", '|'));
		assertEquals("J%C3%BCrgen%20K.", TextUtil.encode("J\u00fcrgen K."));
	}

	private static String state()
	{
		return CodeTable.getString(26) + "|" + CodeTable.getString(233) + "|" + CodeTable.getString(234) + "|" + AppState.message;
	}

	private static Unit unit(boolean locked)
	{
		// The test shows the locked unit becoming ready only after the message has arrived, and
		// the other unit as soon as there is a Display.
		return new Unit(true, locked)
		{
			protected void reset() {}
			protected boolean handleEvent(Scene screen) { return false; }
			public boolean isActive() { return true; }
			public boolean isDone() { return false; }
		};
	}
}
