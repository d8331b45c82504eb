/*
 * Paints a vertical scroll bar inside a given rectangle: a dark track with up and down arrow
 * images at its ends and a rounded light thumb between them. The thumb height is fixed at
 * construction as a percentage of the track. The owner sets position, from 0 to 100, before each
 * paint to move the thumb.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScrollBar extends Canvas
{
   private Bounds area = null;
    int            position          = 0;
    
    private int    thumbHeight=0;
    private Image upArrow,downArrow=null;
    private boolean visible=true;
    
    public ScrollBar(Bounds area, int orientation, int thumbPercent)
    {
    	this.area = new Bounds(area);
        
        thumbHeight = thumbPercent;
        position = 0;
        try
		 {
			upArrow=Image.createImage("/arrow_up.png");
			downArrow=Image.createImage("/arrow_down.png");
		 }catch(Exception e)
		 {
			System.out.println("Exception is loading images for scroll control , class:Scroll,method:paint() "+e.getMessage());
		 }
        	 
		 // convert the thumb size from percent of the track to pixels
		 thumbHeight = ((this.area.rect[3]-upArrow.getHeight()-downArrow.getHeight()) * thumbHeight) / 100;
    }
        
    public final void paint(Graphics g)
    {
    	if(visible)
    	{
	    	int save=g.getColor();
	    	g.setColor(Theme.darkColor.getRed(), Theme.darkColor.getGreen(), Theme.darkColor.getBlue());
	    	g.fillRect(area.rect[0],area.rect[1],area.rect[2],area.rect[3]);
	    	g.drawImage( upArrow, area.rect[0],area.rect[1], Graphics.TOP | Graphics.LEFT);
	    	g.drawImage(downArrow, area.rect[0], area.rect[1]+area.rect[3]-downArrow.getHeight(), Graphics.TOP | Graphics.LEFT);
	    	// The thumb top slides over the track minus the thumb. With height 200 and 10-pixel
	    	// arrows, a 40 percent thumb is 180 * 40 / 100 = 72 pixels, and position 50 puts its
	    	// top at 10 + (180 - 72) * 50 / 100 = 64 pixels below the bar's top.
	    	int thumbY=area.rect[1]+upArrow.getHeight()+(((area.rect[3]-upArrow.getHeight()-downArrow.getHeight()-thumbHeight))*position/100);
	    	g.setColor(Theme.lightColor.getRed(), Theme.lightColor.getGreen(), Theme.lightColor.getBlue());
	    	g.fillRoundRect(area.rect[0], thumbY,
	                    area.rect[2], thumbHeight,
	                    area.rect[2]-4 , area.rect[2]-4);
	    	
	    	g.setColor(Theme.borderColor.getRed(), Theme.borderColor.getGreen(), Theme.borderColor.getBlue());
	        // Two outlines inset by one and two pixels give the thumb a double border, and the
	        // earlier colour is restored afterwards.
	        g.drawRoundRect(area.rect[0]+1, thumbY+1,
	                        area.rect[2]-2, thumbHeight-2,
	                        area.rect[2]-4 , area.rect[2]-4);
	        g.drawRoundRect(area.rect[0]+2, thumbY+2,
	                        area.rect[2]-4, thumbHeight-4,
	                        area.rect[2]-4 , area.rect[2]-4);
	        
	    	
	    	g.setColor(save);
    	}
    }
    	
	    	
}
