/*
 * Shows a three-entry options menu and sends a FIRE press to one of three screens on MainMIDlet.
 * Up and down move selectedIndex with wrap-around. paint highlights that row and records its
 * action name, and FIRE forces a pending paint before dispatching on that name. The layout follows
 * the main menu: rows start a quarter of the way down and are one selection-bar height apart.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class OptionCanvas extends Canvas 
{
	 private MainMIDlet midlet;
   	 private int selectedIndex = 0;
   	 private String selectedAction = null;
	  private Image backgroundImage;    
	  private Image itemImage;       
	  private Image selectionBar;     
	  private Image levelImage;
	  private Image galleryImage;
	  private Image headerImage;
	  private Image backImage;
	private int screenWidth = 0;
	
	private int screenHeight = 0;

    public OptionCanvas(MainMIDlet midlet) 
    {
    	this.midlet=midlet;
		setFullScreenMode(true);
	screenWidth = getWidth();
       	
	screenHeight = getHeight();
		
	
	try 
	{
					
			// Loading stops at the first failing image; that image and every one after it stay
			// null.
			backgroundImage = Image.createImage("/menu_bg.png");
			headerImage = Image.createImage("/menu_header.png");
			selectionBar = Image.createImage("/selaction_bar.png");
			itemImage = Image.createImage("/non.png");
			backImage = Image.createImage("/back1.png");
			galleryImage = Image.createImage("/gallery.png");
			levelImage = Image.createImage("/level.png");
			backgroundImage = Image.createImage("/menu_bg.png");
	} 
	catch (Exception e)
	
	{ 
		
	}
    }

    
    /** Draws the option menu and remembers the highlighted entry. */
    public final void paint(Graphics g) 
    {
	g.drawImage(backgroundImage,(screenWidth-backgroundImage.getWidth())/2,0,0);
	g.drawImage(headerImage,screenWidth/3,0,0);
	g.drawImage(itemImage,0,(screenHeight/4),0);
	g.drawImage(itemImage,0,(screenHeight/4)+(1*selectionBar.getHeight()),0);
	g.drawImage(itemImage,0,(screenHeight/4)+(2*selectionBar.getHeight()),0);
	// Only indices 0 to 2 occur, because keyPressed wraps at both ends, so after a paint
	// selectedAction always holds one of the three names.
	if(selectedIndex==0)
	{
		g.drawImage(selectionBar,0,(screenHeight/4),0);
		selectedAction="Image";
	}
	else if(selectedIndex==1)
	{
		g.drawImage(selectionBar,0,(screenHeight/4)+(1*selectionBar.getHeight()),0);
		selectedAction="Level";
	}
	else if(selectedIndex==2)
	{
		g.drawImage(selectionBar,0,(screenHeight/4)+(2*selectionBar.getHeight()),0);
		selectedAction="Cancle";
	}
	// Labels are centred using the gallery label's height. With a 40-pixel bar and a 24-pixel
	// label, each label sits 8 pixels below its row top, without the extra 2 pixels the main menu
	// adds.
	g.drawImage(galleryImage,0,(screenHeight/4)+(selectionBar.getHeight()-galleryImage.getHeight())/2,0);
	g.drawImage(levelImage,0,(screenHeight/4)+(selectionBar.getHeight()-galleryImage.getHeight())/2+(1*selectionBar.getHeight()),0);
	g.drawImage(backImage,0,(screenHeight/4)+(selectionBar.getHeight()-galleryImage.getHeight())/2+(2*selectionBar.getHeight()),0);
    }
    
    
    public final void keyPressed(int k)
      
     {
	    	int gameAction=getGameAction(k);
		switch(gameAction)
		{
			case UP:
					selectedIndex--;				
					// Up from the first entry wraps to the last (index 2); down past the last
					// wraps back to 0.
					if(selectedIndex==-1)
						selectedIndex=2;									    	
					repaint();
					
				    break;
			case DOWN:
					selectedIndex++;
					
					if(selectedIndex==3)
						selectedIndex=0;
					repaint();
					break;	  	    
			case FIRE:	
				   	// The shared yCurrent is set to 0 on every FIRE, whichever entry is chosen.
				   	midlet.yCurrent=0;
				   	System.out.println("mid.yCurrent inside option menu......."+midlet.yCurrent);
				   	
				   	   
				   	// Relies on paint having run, so a pending repaint is done first.
				   	serviceRepaints();
				   	// Image opens the GameState screen, Level opens the size menu, and Cancle goes
				   	// back to a newly built main menu.
				   	if((selectedAction.equals("Image")))
				   	{  
				   		    		
				   		midlet.imageBrowser();
				   	}
				   	
				   
				   	else
				   	if(selectedAction.equals("Level"))
				   	{
				   		 midlet.level();
				   	}
				   	else if(selectedAction.equals("Cancle"))   
				   	 midlet.MainMenu_Call();
					break;
	        }
	  
	 }
   
  
}
