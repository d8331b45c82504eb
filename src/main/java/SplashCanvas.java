import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows the logo, then the splash image, each for about a second, then the main menu.
 */
public final class SplashCanvas extends Canvas implements Runnable 
{
	private int stage = 0;
	private Image logoImage;
	private Image splashImage;
   	private MainMIDlet midlet;
   	private int screenWidth = 0;
   	
   	public SplashCanvas(MainMIDlet midlet) 
   	{
   		setFullScreenMode(true);
		this.midlet=midlet;
		
		try {
		    
		    logoImage = Image.createImage("/ei-3.png");
		    splashImage = Image.createImage("/splash.png");
		   
		} catch (Exception e) 
		{
		    e.printStackTrace();
		}
		System.out.println("image...."+logoImage);
		System.out.println("img......."+splashImage);
    	   
   	}

    public final void paint(Graphics g) 
    {
    	// Width is read on every paint so the images stay centred if the screen size changes.
    	screenWidth = getWidth(); 
	    if(stage == 0)
	    {
	    	try 
	    	{
			g.drawImage(logoImage,(screenWidth-logoImage.getWidth())/2,0,0);
			// Painting stages 0 and 1 moves to the next stage and starts a timer thread; stage 1
			// repaints after a second, stage 2 opens the main menu.
			stage = 1;	
			// The thread runs midlet.canvas, which is this splash screen.
			new Thread(midlet.canvas).start();			
	    	}
	    	catch(Exception e)
	    	{
	    		System.out.println("Exception");
	    	}
	    }
	    else
	    {	 
	    	try 
	    	{
	    	    	g.drawImage(splashImage,(screenWidth-splashImage.getWidth())/2,0,0);
	    	    	if(stage == 1)
	    	    	{
	    	    		stage = 2;	
	    	    		new Thread(midlet.canvas).start();
	    	    	}
	    	}
	    	catch(Exception e)
	    	{
	    	}
	    }
    }
			     	
	public final void run() 
   	{
	 try 
	 {              	
	     	// Stages are read here after the sleep is set up by paint; any other stage value does
	     	// nothing.
	     	if(stage == 1)
	     	{
	     	    Thread.sleep(1000);
		     	repaint();
	     	}
	     	else	     	
	     	if(stage == 2)
	     	{
	     	    Thread.sleep(1000);
              		 midlet.MainMenu_Call();
	     	}
	            	  
           } catch(Exception e)
    {
    	e.printStackTrace();
    }              	
     }

}
