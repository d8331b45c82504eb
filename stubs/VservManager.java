import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad network's SDK, which can't be had here. It shows no ad: it only hands
 * control on as the SDK does when its start or end ad is over.
 */
public class VservManager {
	public static boolean startMainApp = false;

	private MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	/** No start ad: marks the app as handed over and starts it afresh. */
	public void showAtStart() {
		startMainApp = true;
		((MainMIDlet) midlet).constructorMainApp();
		((MainMIDlet) midlet).startApp();
	}

	/** No end ad: ends the MIDlet. */
	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}
