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
	private int lineStart =0;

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
			int index=position;
			int pos=-1;
			// Grows the candidate line one character at a time while its measured width still
			// fits.
			while(index< length && textFont.stringWidth(text.substring(position, index)) <= maxWidth)
			{
				if( text.charAt(index) == ' ')
					pos = index;
				else if(text.charAt(index) == '\n')
				{
					pos=index;
					break;
				}
				index++;
			}
			// A newline ends the line after it; with no break point past the line start the line is
			// cut before the character that ran over the width, keeping at least one character.
			if(index == length)
				position=index;
			else if(pos== index)
				position=index+1;
			else if(pos<=position)
				position=Math.max(index-1, position+1);
			else
				position=pos+1;
			// Each returned line runs from the end of the previous line, so any skipped break
			// character stays at its end.
			String s = text.substring(lineStart, position);
			lineStart = position;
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
