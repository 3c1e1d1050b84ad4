/*
 * Holds a built-in color scheme and a current scheme that callers read or replace. The constructor
 * fills the default with text, fill, border, highlight and shadow colors and a sixteen-color
 * palette. reset and setLabel fall back to that default, and setLabel then tries to load a
 * replacement through PaletteParser. A static block decodes the labels setLabel uses and sets the
 * shared width, height and seed.
 */
package unnamed;

import com.ArgbColor;
import com.ColorPalette;

import java.awt.Color;
import java.util.Random;

/**
* Color palette
*/
public class ColorScheme
	{
	ColorScheme2 defaultScheme;
/**
 * current stays null until reset, setLabel or setCurrent assigns it, because the constructor only
 * builds the default.
 */
ColorScheme2 current;
public static int width;
public static int height;
public static int seed;

public ColorScheme()
	{
	defaultScheme=new ColorScheme2();
	defaultScheme.setText(new ArgbColor(
			new Color(.83529411764705882352f,.8f,.72941176470588235294f)));
			defaultScheme.setFill(new ArgbColor(
			new Color(.2705882352941176470588f,.21568627450980392156f,.23529411764705882352f)));
	defaultScheme.setBorder(new ArgbColor(
			new Color(.58823529411764705882f,.54901960784313725490f,.51372549019607843137f)));
	defaultScheme.setHighlight(new ArgbColor(
			new Color(.2705882352941176470588f,.21568627450980392156f,.23529411764705882352f)));
	defaultScheme.setShadow(new ArgbColor(
			new Color(.47058823529411764705f,.41568627450980392156f,.43529411764705882352f)));
	// Sixteen colors given as hex RGB ints, kept in array order.
	ColorPalette normal=new ColorPalette(
					new ArgbColor[] {new ArgbColor(0x333333),new ArgbColor(0xCD0000),   new ArgbColor(0x00CD00),   
				 new ArgbColor(0xCDCD00),        new ArgbColor(0x1E90FF),    new ArgbColor(0xCD00CD),new ArgbColor(0x00CDCD),
				 new ArgbColor(0xE5E5E5),        new ArgbColor(0x4C4C4C),    new ArgbColor(0xFF0000),new ArgbColor(0x00FF00),
				 new ArgbColor(0xFFFF00),     new ArgbColor(0x4682B4),    new ArgbColor(0xFF00FF),new ArgbColor(0x00FFFF),
				 new ArgbColor(0xeeeeee)});
	defaultScheme.setStyle(normal);
	}

void reset()
	{
	this.current=defaultScheme;
	}

/**
 * @param n
 */
public void setLabel(String n)
	{
	// The default is assigned first so current stays usable when loading throws; the exception is
	// only printed.
	current=defaultScheme;
	try
		{
		// The name n sits between labels[1] as prefix and labels[0] as suffix.
		current=PaletteParser.loadFromBytes(labels[1]+n+labels[0]);
		}catch(Exception ee)
		{ee.printStackTrace();
		}
	
	}

/**
 * @return the current
 */
public ColorScheme2 getCurrent()
	{
	return current;
	}

/**
 * @param current the current to set
 */
public void setCurrent(ColorScheme2 current)
	{
	this.current=current;
	}

private static final String[]labels;
static
	{
	String[]out=new String[2];
	java.util.Arrays.fill(out, "");
	decode("",5,93,out,0);
	labels=out;
	ColorScheme.width=100;
	ColorScheme.height=200;
	// The same sessionId always yields the same seed, which lies in the range 0 to 88947.
	seed=new Random(SwingUiSetup.sessionId).nextInt(88948);
	}

/**
* Unmasks length-prefixed strings from data into out, starting at index n; returns the next free index
*/
private static int decode(String data,int len,int key,String[]out,int n)
	{
	int pos=0;
	while(true)
		{
		// Each chunk is len chars, or fewer at the end of data; the first length comes from the
		// argument, and later ones from the char after each chunk.
		char[]chars=data.substring(pos, Math.min(pos+len, data.length())).toCharArray();
		for(int i=0;i<chars.length;i++)
			chars[i]=(char)(chars[i]^(key^mask(i)));
		out[n++]=new String(chars).intern();
		pos+=len;
		if(pos>=data.length())
			return n;
		// Reading the length char also moves pos past it, onto the next chunk.
		len=data.charAt(pos++);
		}
	}

private static int mask(int i)
	{
	// Seven fixed values cycle by i%7; for example, i=8 gives the same value as i=1.
	switch(i%7)
		{
		case 0: return 111;
		case 1: return 57;
		case 2: return 95;
		case 3: return 86;
		case 4: return 64;
		case 5: return 117;
		default: return 88;
		}
	}
	}
