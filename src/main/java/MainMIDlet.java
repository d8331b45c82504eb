/*
 * Acts as the application's entry point and switches the display between screens. startApp first
 * builds an ad configuration and hands it to VservManager. Once VservManager.startMainApp is true,
 * a later startApp call builds the font and splash screen instead. Each screen method builds a
 * fresh canvas and makes it current, while the game board is created once and reused. The menu
 * canvases call back into this object to change screens and to set yCurrent.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MainMIDlet extends MIDlet {
	public SplashCanvas canvas;
	GameBoard gameCanvas;
	public int yMenuIndex = 0;
	public int yCurrent = 0;
	private Display display;
	public TextFont contentFont = null;
	
	public void startMainApp() {
		contentFont = new TextFont(0);
		contentFont.setFontName(new String("red"));
		canvas = new SplashCanvas(this);
		 System.gc();
		 Display.getDisplay(this).setCurrent(canvas);
	}

	
	public void pauseMainApp() {}
	public void destroyApp(boolean b) {}
	public void imageBrowser()
	{
		  display = Display.getDisplay(this);
      		  GameState form= new GameState(this);
    		  display.setCurrent(form);
	}
	public void option()
	{
		 OptionCanvas form= new OptionCanvas(this);
		Display.getDisplay(this).setCurrent(form);
	}
	public void level()
	{
		SizeMenuCanvas form= new SizeMenuCanvas(this);
		Display.getDisplay(this).setCurrent(form);
	}
	public void MainMenu_Call(){
		MainMenuCanvas form= new MainMenuCanvas(this);
		Display.getDisplay(this).setCurrent(form);
	}
	public void Hlp()
	{
	    HelpCanvas form= new HelpCanvas(this);
    	Display.getDisplay(this).setCurrent(form);
	}
	public void Info()
	{
	    InfoCanvas form= new InfoCanvas(this);
    	    Display.getDisplay(this).setCurrent(form);
	}
	public void Disclaimer()
	{
	    DisclaimerCanvas form= new DisclaimerCanvas(this);
	     Display.getDisplay(this).setCurrent(form);
	}
	/**
	 * Needs createGameCanvas to have run first, since gameCanvas starts null. The main menu calls
	 * it on every FIRE before dispatching.
	 */
	public void GameCanvasCall(){
		gameCanvas.reset();
		Display.getDisplay(this).setCurrent(gameCanvas);
	}
	/**
	 * Creates the board and its commands only on the first call, so later calls keep the same
	 * board and its state.
	 */
	public void createGameCanvas(){
		if(gameCanvas == null){
			gameCanvas = new GameBoard(this);
			gameCanvas.initCommands();
		}
	}
	public void pauseApp() {
		// Until the flag is set the main application has not started, so there is nothing to
		// forward the pause to.
		if(!VservManager.startMainApp)
			return;
		pauseMainApp();
	}
	public void constructorMainApp() {
		gameCanvas=null;
		yMenuIndex=0;
		yCurrent=0;
		contentFont=null;
		
	}
	
	static Hashtable configHashTable;
	static MIDlet vservMidlet;
	static boolean isStartInstanceRunning = false;
	protected void startApp() {
		if(VservManager.startMainApp)
		{
			startMainApp();
			return;
		}
		// The static guard stops a second startApp call, made while the flag is still false, from
		// building another configuration and manager.
		if(isStartInstanceRunning)
			return;
		isStartInstanceRunning = true;
		// Ad settings shown once before the application starts
		configHashTable = new Hashtable();
		configHashTable.put("staticAdOnlyOnFailure","false");
		configHashTable.put("staticAdTemplate","staticAd_start.txt");
		configHashTable.put("zoneId","YOUR_ZONE_ID");
		configHashTable.put("viewMandatory","true");
		configHashTable.put("staticAdPosition","0");
		configHashTable.put("staticAdResource","Your_Resource_Name.Extention");
		configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
		configHashTable.put("showAds","true");
	
	   VservManager vservShowAdForm = new VservManager(this, configHashTable);
	        vservShowAdForm.showAtStart();
	}
}
