/*
 * Word-wraps a block of text into lines and draws a window of them over a centred background
 * image, with a scroll bar when needed. The first render copies the inherited area into bounds and
 * lays out the lines with WordWrapEnumerator. When the lines outnumber the visible lines, it
 * narrows the text column by 9 pixels, lays out again and creates a ScrollBar. handleKey moves
 * firstLine, and render draws from that line and passes the matching percentage to the bar.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class ScrollableTextBox extends TextComponent
	{
	 private int mode = 0, layoutMode = 0;
	    private int imageLines = 0;
	    private Vector lines = null;
	    private Image sideImage = null;
	    private int visibleLines = 0, totalLines = 0, firstLine = 0;
	    private int imageOffsetLines = 0;
	    private boolean scrollable = false;
	    private String text;
	    private ScrollBar scrollBar;
		private int stage;
		private boolean laidOut = false;
		private Image textImage = null;
		private int textOffsetX = 0;
		private int topOffset = 0;
		private Bounds bounds = null;
	
	/**
	 * Only the font, text and background image are kept. Mode 0, layout mode 1 and stage 2 are
	 * fixed here whatever the other arguments are.
	 */
	public  ScrollableTextBox (TextFont rf, String s, Image icon, Image image, int iMode, int iLayoutMode,
	                                  int iAlignment, boolean bCopyText, boolean bStrip)
	    {
	       textFont = rf;
	        mode = 0;
	        layoutMode = 1;
	        lines = new Vector(1, 1);
	        sideImage = null;
			textImage = image;
			laidOut = false;
	        stage = 2;
			text = s;
	    }
	
	
private void layoutText()
    {
		WordWrapEnumerator wwe;
       if(layoutMode == 1)
        {
           	 System.out.println("82");
            if(sideImage != null)
            {
                wwe = new WordWrapEnumerator(textFont, text, (bounds.rect[2] - 1) - (5));
            } else
            {
              Image leftStrip=null;
				try {
			 		leftStrip = Image.createImage("/menuitem_bg_leftstrip.png");
			 	} catch (Exception e) {
			 	}
			 		// The text is inset by the width the background leaves free plus twice the
			 		// strip width plus 2. With width 240, a 200-pixel image and a 6-pixel strip,
			 		// textOffsetX is 40 + 16 = 56, and lines wrap at 240 - 56 - 5 = 179.
			 		textOffsetX = bounds.rect[2] -(textImage.getWidth()) + 2*(leftStrip.getWidth()+2);
					topOffset = (16);
			// crop the background image when it is taller than the free area
			if(textImage.getHeight() > bounds.rect[3]-topOffset)
					{
					textImage = Image.createImage(textImage, 0, 0, textImage.getWidth(), bounds.rect[3]-topOffset, Sprite.TRANS_NONE);
					visibleLines = (bounds.rect[3]-topOffset) / (Font.getDefaultFont().getHeight() + 1);	
					} else {
			// When the image fits, the visible line count comes from its height and topOffset
			// becomes the spare height. A 180-pixel image with a 14-pixel font in 240 pixels gives
			// 180 / 15 = 12 lines and a topOffset of 60.
			visibleLines = textImage.getHeight() / (Font.getDefaultFont().getHeight() + 1);
			topOffset = ((bounds.rect[3]-textImage.getHeight()));
					}
                wwe = new WordWrapEnumerator(textFont, text, (bounds.rect[2] -textOffsetX) - (5));
            }
        } else
        if(sideImage != null)
        {
            wwe = new WordWrapEnumerator(textFont, text, (bounds.rect[2] - sideImage.getWidth()) - 1 - (5));
        } else
        {
            wwe = new WordWrapEnumerator(textFont, text, (bounds.rect[2] - 1) - (5));
        }
        // Lines are cleared first because layout runs a second time after the width is narrowed
        // for the scroll bar.
        lines.removeAllElements();
        while(wwe.hasMoreElements()) 
        {
       
        	 lines.addElement(wwe.nextElement());
        }
       
        // Without a side image, totalLines is just the wrapped line count; with one, the lines
        // covered by the image are counted in front of the text.
        if(layoutMode == 1)
        {
            firstLine = 0;
            if(sideImage != null)
            {
                imageLines = (sideImage.getHeight() / (Font.getDefaultFont().getHeight() + 1)) -2;
                if(imageLines * (Font.getDefaultFont().getHeight() + 1) < sideImage.getHeight())
                    imageLines++;
                imageOffsetLines = imageLines;
                totalLines = imageLines + lines.size();
            } else
            {
                imageOffsetLines = imageLines = 0;
                totalLines = lines.size();
            }
        }
    }


    public final void render(Graphics g, int iAlpha, boolean isTransparent)
	{
		
		// Layout happens only on the first render, and laidOut is never cleared, so later changes
		// to area are not picked up.
		if (!laidOut)
		{
			bounds = new Bounds(area.rect[0], area.rect[1], area.rect[2], area.rect[3]);
           	 
			if (stage == 2)
			{
				
				layoutText();
				if (layoutMode == 1 && totalLines * (Font.getDefaultFont().getHeight() + 1)
					> visibleLines * (Font.getDefaultFont().getHeight() + 1))
				{
					// text does not fit: reserve a 9 pixel column on the right for the scroll bar
					scrollable = true;
					Bounds barArea = new Bounds(area.rect[0] + area.rect[2] - 9,
						area.rect[1], 9, area.rect[3]);
					bounds.setValues(area.rect[0], area.rect[1],
						area.rect[2] - 9, area.rect[3]);
					layoutText();
					// The thumb size is the visible share of the text: 12 visible lines out of 30
					// gives 40 percent.
					scrollBar = new ScrollBar(barArea, 0, (visibleLines * 100 / totalLines));
				}
				laidOut = true;
			}
		}
		
		int iY;
		int iX;
		switch(layoutMode)
		{
		case 0:
			if(mode == 0)
			{
				iX=bounds.rect[0]+sideImage.getWidth() + 1;
				iY=bounds.rect[1];
				for(int i = firstLine; i - firstLine < visibleLines; i++)
				{
					g.drawString(lines.elementAt(i).toString(), iX, iY, Graphics.LEFT
							| Graphics.TOP);
					iY += (g.getFont().getHeight() + 1);
				}
				iY=bounds.rect[1];
				if(sideImage != null)
					g.drawImage(sideImage, bounds.rect[0], iY, Graphics.LEFT
				
							| Graphics.TOP);
			}
			break;

		case 1:
			if(mode == 0)
			{
				iX=bounds.rect[0] + 1;
				iY=bounds.rect[1] + 1;
				if(sideImage != null)
				{
					if(sideImage.getHeight() > firstLine * (Font.getDefaultFont().getHeight() + 1))
					{
						g.drawImage(Image.createImage(sideImage, bounds.rect[0], firstLine * (Font.getDefaultFont().getHeight() + 1), sideImage.getWidth(), sideImage.getHeight() - firstLine * (Font.getDefaultFont().getHeight() + 1), Sprite.TRANS_NONE), bounds.rect[0]+(bounds.rect[2]-sideImage.getWidth())/2 , iY, Graphics.LEFT
								| Graphics.TOP);
						imageOffsetLines = (sideImage.getHeight() - firstLine * (Font.getDefaultFont().getHeight() + 1))/(Font.getDefaultFont().getHeight() + 1);
						iY += ((imageOffsetLines+1) * (Font.getDefaultFont().getHeight() + 1));

						for(int i = imageOffsetLines; i < imageOffsetLines+visibleLines-imageOffsetLines && i - imageOffsetLines < lines.size(); i++)
						{
							textFont.drawString(lines.elementAt(i - imageOffsetLines).toString(), iX, iY, g);
							iY +=(g.getFont().getHeight() + 1);
						}
					} else {
						imageOffsetLines = firstLine - sideImage.getHeight() / (Font.getDefaultFont().getHeight() + 1);
						for(int i = imageOffsetLines; i < totalLines - visibleLines && i < lines.size(); i++) {
							textFont.drawString(lines.elementAt(i).toString(), iX, iY, g);
							iY +=(g.getFont().getHeight() + 1);
						}
						
					}
				} else {
					// The image is centred in bounds, so its top sits topOffset / 2 below the top
					// whether or not it was cropped. The text starts 6 pixels lower than that and
					// sits the strip width plus 3 pixels inside the image's left edge.
					g.drawImage(textImage, bounds.rect[0] + (bounds.rect[2]-textImage.getWidth())/2, bounds.rect[1]+(bounds.rect[3]-textImage.getHeight())/2, Graphics.LEFT
				
							| Graphics.TOP);
					// The loop also stops at the line count, so near the end of a short text fewer
					// than visibleLines lines are drawn.
					for(int i = firstLine; i < firstLine + visibleLines && i< lines.size(); i++)
					{
						textFont.setFontName("white");
						textFont.drawString(lines.elementAt(i).toString(), iX+(textOffsetX/2), iY+(topOffset/2)+5, g);
						iY += g.getFont().getHeight();
						System.out.println("i "+i+" m_iStartLine "+firstLine+"m_iDisplayableLines  "+visibleLines);
					}
				}
			}
			break;

		case 2:
			System.out.println("161");
			if(mode == 0)
			{
				iX=bounds.rect[0]  ;
				iY=bounds.rect[1] ;
				for(int i = firstLine; i - firstLine < visibleLines; i++)
				{
					textFont.drawString(lines.elementAt(i).toString(), iX, iY, g);
					iY += (g.getFont().getHeight() + 1);
				}
				iY=area.rect[1];
				if(sideImage != null)
					g.drawImage(sideImage, iX+bounds.rect[2] - sideImage.getWidth() , iY, Graphics.LEFT
				
							| Graphics.TOP);
			}
			break;
		}
		if(scrollable)
		{
			// Position spreads firstLine over totalLines - visibleLines + 1 steps, so with 30
			// lines and 12 visible, firstLine 19 gives 100. A value outside 0 to 100 leaves the
			// bar's previous position.
			int i = (firstLine*100)/((totalLines-visibleLines)+1);
			if(i<=100 && i>=0)
			{
				scrollBar.position = i;
			}
			scrollBar.paint(g);
		}
	}

	public final void handleKey(int iKey)
	{
		if (iKey == Theme.upKey)
		{
			if (stage == 2 && scrollable)
			{
				if (firstLine > 0)
					firstLine--;
				return;
			}
		}
		else if (iKey == Theme.downKey)
		{
			if (stage == 2 && scrollable)
			{
				if (firstLine < (totalLines-visibleLines+1))
					firstLine++;
			}
		
		}
	}
}
