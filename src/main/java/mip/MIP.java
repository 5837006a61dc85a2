package mip;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.AppState;
import unnamed.GameScreen;
import unnamed.TickThread;

public final class MIP extends MIDlet
{
	protected void startApp()
	{
		Display.getDisplay(this).setCurrent(new GameScreen());
		// AppState keeps the Display that the ticks repaint, so it exists before they start.
		new AppState(this);
		new TickThread(this).start();
	}

	protected void pauseApp() {}

	protected void destroyApp(boolean unconditional) {}
}
