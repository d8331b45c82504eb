import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Splits text into lines no wider than maxWidth in the font, breaking after the last space that
 * fits or at a newline.
 */
public final class WordWrapEnumerator
implements Enumeration
{
	private TextFont textFont;
	private String text;
	private int    maxWidth;
	private int    position;
	private int    length;
	private int lineValue =0;

	public WordWrapEnumerator(TextFont textFont, String sWrap, int width)
	{
		this.textFont = textFont;
		text = sWrap;
		System.out.println(sWrap);
		maxWidth = width;
		length = text.length();
	}

	
	public final boolean hasMoreElements()
	{
		if (position < length)
			return true;
		else
			return false;
	}


	public final Object nextElement()
	{
		try
		{
			WordWrapEnumerator prwe = this;
			int index=prwe.position;
			int pos=-1;
			// Grows the candidate line one character at a time while its measured width still
			// fits.
			while(index< prwe.length && prwe.textFont.stringWidth(prwe.text.substring(prwe.position, index)) <= prwe.maxWidth)
			{
				if( prwe.text.charAt(index) == ' ')
					pos = index;
				else if(prwe.text.charAt(index) == '\n')
				{
					pos=index;
					break;
				}
				index++;
			}
			// A newline ends the line after it; with no break point past the line start the line is
			// cut before the character that ran over the width, keeping at least one character.
			if(index == prwe.length)
				prwe.position=index;
			else if(pos== index)
				prwe.position=index+1;
			else if(pos<=prwe.position)
				prwe.position=Math.max(index-1, prwe.position+1);
			else
				prwe.position=pos+1;
			int t = prwe.position;
			// Each returned line runs from the end of the previous line, so any skipped break
			// character stays at its end.
			String s = text.substring(lineValue, t);
			lineValue = t;
			return s;
			
		}
		catch (IndexOutOfBoundsException aioobe)
		{
			throw new NoSuchElementException(aioobe.getMessage());
		}
		catch (Exception e)
		{
			throw new NoSuchElementException(e.getMessage());
		}
	}

}
