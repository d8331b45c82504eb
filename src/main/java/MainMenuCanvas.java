/*
 * Shows the six-entry main menu and turns a FIRE press into a screen change on MainMIDlet.
 * keyPressed moves selectedIndex with wrap-around and asks for a repaint. paint draws the
 * highlight and records the matching action name in selectedAction, and FIRE forces that paint
 * before dispatching on the name. The exit entry calls destroyApp and then builds an end-of-app ad
 * configuration for VservManager. That step is guarded by static fields, which outlive this canvas
 * because a new menu canvas is built on every return to the menu.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Main menu canvas.
 */
public final class MainMenuCanvas extends Canvas    
{
	private MainMIDlet midlet;
   	private int selectedIndex = 0;
   	private String selectedAction = null;
	private Image backgroundImage;    
	private Image headerImage;        
	private Image selectionBar;     
	private Image itemImage;
	
	private Image disclaimerImage;
	private Image newGameImage;
	private Image optionImage;
	private Image helpImage;
	private Image exitImage;
	private Image aboutImage;
		
	private int screenWidth = 0;
	
	private int screenHeight = 0;
    
    /**
     * Sizes are read after switching to full screen, so the layout uses the full-screen
     * dimensions. Images load in order; an exception stops the loading, and that image and every
     * one after it stay null.
     */
    public MainMenuCanvas(MainMIDlet midlet) {
    		this.midlet=midlet;
    		setFullScreenMode(true);
    		screenWidth = getWidth();
       	
    		screenHeight = getHeight();
		
		try 
		{
			
			backgroundImage = Image.createImage("/menu_bg.png");
			headerImage = Image.createImage("/menu_header.png");
			selectionBar = Image.createImage("/selaction_bar.png");
			itemImage = Image.createImage("/non.png");
			newGameImage = Image.createImage("/new_game.png");
			optionImage = Image.createImage("/option.png");
			aboutImage = Image.createImage("/about_us.png");
			helpImage = Image.createImage("/Help1.png");
			exitImage = Image.createImage("/exit.png");
			disclaimerImage = Image.createImage("/disclmear.png");
		} 
		catch (Exception e)
		
		{ 
			
		}
    }
    
    /** Draws the main menu and remembers the highlighted entry. */
    public final void paint(Graphics g) {
		// Centres the background horizontally: on a 240-pixel screen with a 200-pixel image, x =
		// (240 - 200) / 2 = 20.
		g.drawImage(backgroundImage,(screenWidth-backgroundImage.getWidth())/2,0,0);
		g.drawImage(headerImage,screenWidth/3,0,0);
		// Rows stack from a quarter of the way down, one selection-bar height apart, so row i
		// starts at screenHeight/4 + i * barHeight. With a 320-pixel screen and a 40-pixel bar,
		// row 3 starts at 80 + 120 = 200.
		g.drawImage(itemImage,0,(screenHeight/4),0);
		g.drawImage(itemImage,0,(screenHeight/4)+(1*selectionBar.getHeight()),0);
			g.drawImage(itemImage,0,(screenHeight/4)+(2*selectionBar.getHeight()),0);
			
			g.drawImage(itemImage,0,(screenHeight/4)+(3*selectionBar.getHeight()),0);
			g.drawImage(itemImage,0,(screenHeight/4)+(4*selectionBar.getHeight()),0);
			g.drawImage(itemImage,0,(screenHeight/4)+(5*selectionBar.getHeight()),0);
			g.setFont(Font.getFont(0,0,Font.SIZE_LARGE));
			// As in the option menu, the highlighted row decides selectedAction while drawing, so
			// FIRE first does any pending paint.
			if(selectedIndex==0)
			{
				g.drawImage(selectionBar,0,(screenHeight/4),0);
				selectedAction="Restart";
			}
			else if(selectedIndex==1)
			{
				g.drawImage(selectionBar,0,(screenHeight/4)+(1*selectionBar.getHeight()),0);
				selectedAction="Option";
			}
			else if(selectedIndex==2)
			{
				g.drawImage(selectionBar,0,(screenHeight/4)+(2*selectionBar.getHeight()),0);
				selectedAction="help";
			}
			else if(selectedIndex==3)
			{
					
					g.drawImage(selectionBar,0,(screenHeight/4)+(3*selectionBar.getHeight()),0);
					selectedAction="aboutus";
					
			}
			else if(selectedIndex==4)
			{
				
				g.drawImage(selectionBar,0,(screenHeight/4)+(4*selectionBar.getHeight()),0);
				selectedAction="Disclaimer";
			}
			else if(selectedIndex==5)
			{
				
				g.drawImage(selectionBar,0,(screenHeight/4)+(5*selectionBar.getHeight()),0);
				selectedAction="exit";
			
			}
	    
		// All six labels are centred in their row using the new-game label's height, and rows 1 to
		// 5 add 2 more pixels. With a 40-pixel bar and a 20-pixel label, the help label lands at
		// 80 + 10 + 80 + 2 = 172.
		g.drawImage(newGameImage,0,(screenHeight/4)+(selectionBar.getHeight()-newGameImage.getHeight())/2,0);
		g.drawImage(optionImage,0,(screenHeight/4)+(selectionBar.getHeight()-newGameImage.getHeight())/2+(1*selectionBar.getHeight())+2,0);
		g.drawImage(helpImage,0,(screenHeight/4)+(selectionBar.getHeight()-newGameImage.getHeight())/2+(2*selectionBar.getHeight())+2,0);
		g.drawImage(aboutImage,0,(screenHeight/4)+(selectionBar.getHeight()-newGameImage.getHeight())/2+(3*selectionBar.getHeight()+2),0);
		g.drawImage(disclaimerImage,0,(screenHeight/4)+(selectionBar.getHeight()-newGameImage.getHeight())/2+(4*selectionBar.getHeight())+2,0);
		g.drawImage(exitImage,0,(screenHeight/4)+(selectionBar.getHeight()-newGameImage.getHeight())/2+(5*selectionBar.getHeight())+2,0);
}
    public final void keyPressed(int k)
    {
	    	int gameAction=getGameAction(k);
		switch(gameAction)
		{
			case UP:
					selectedIndex--;				
					// Moving up from the first entry wraps to the last (index 5).
					if(selectedIndex==-1)
						selectedIndex=5;									    	
					repaint();
					
				    break;
			case DOWN:
					selectedIndex++;
					
					// Index 6 is past the last entry, so it wraps to the first.
					if(selectedIndex==6)
						selectedIndex=0;
					repaint();
					break;
	       	case FIRE:
	       		// Makes sure the game board exists before any choice is dispatched, so the Restart
	       		// branch can reset it.
	       		midlet.createGameCanvas();
	       		
	       		midlet.yCurrent=0;
	       		serviceRepaints();
	       		  
	       		
	       		// selectedAction is only set in paint, so it stays null until the canvas has
	       		// painted once.
	       		if(selectedAction.equals("Restart"))
			   	{  
			   		    		
			   		midlet.GameCanvasCall();
			   	}
			   	else
			   	if(selectedAction.equals("Option"))
			   	{
			   		 midlet.option();
			   	}
			   	else if(selectedAction=="help")   
			   	 {
				 midlet.Hlp();	
			   	 }
			   	else if(selectedAction.equals("aboutus"))
			   	{
			   		 midlet.Info();
			   		
			   	}
			   	else  if(selectedAction=="Disclaimer")
			   	{
			   		 midlet.Disclaimer();
			   	}
			   	else  if(selectedAction=="exit")
			   	{
			   		
	               			// destroyApp in MainMIDlet has an empty body, so execution carries on
	               			// to the end-of-app ad setup below.
	               			midlet.destroyApp(true);
			
			vservMidlet = midlet;
		// The first exit press sets this static guard. Later exit presses return here, even from a
		// newly built menu canvas.
		if(isEndInstanceRunning)
			return;
		isEndInstanceRunning = true;
		// Ad settings shown once when the application exits
		configHashTable = new Hashtable();
		configHashTable.put("staticAdOnlyOnFailure","false");
		configHashTable.put("zoneId","YOUR_ZONE_ID");
		configHashTable.put("viewMandatory","true");
		configHashTable.put("staticAdPosition","0");
		configHashTable.put("staticAdResource","Your_Resource_Name.Extention");
		configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
		configHashTable.put("staticAdTemplate","staticAd_end.txt");
		configHashTable.put("showAds","true");
	
	   VservManager vservShowAdForm = new VservManager(vservMidlet, configHashTable);
	        vservShowAdForm.showAtEnd();
	
					
			   	}
	       		break;
	    }
    }
    
    /**
     * These statics are separate from MainMIDlet's fields of the same names and hold the
     * end-of-app configuration.
     */
    static Hashtable configHashTable;
	static MIDlet vservMidlet;
	static boolean isEndInstanceRunning = false;
    }
