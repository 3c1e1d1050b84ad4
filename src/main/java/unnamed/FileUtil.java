/*
 * Static helpers that feed a stream's lines to a listener, write a string to a file, and count
 * matching files in a directory tree from main. Decoded labels from the static block supply the
 * charset, base path, name suffix and message prefix. readLines and main both read
 * CharSetMapper.isEnabled() once and stop early when it is true.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtil
{
public static void readLines(InputStream l,String template,
		com.ValueListener<String>g)
	throws IOException
	{
	BufferedReader reader =
	new BufferedReader(new InputStreamReader(l,template));
	String line;
	// When the flag is true, only the first line is delivered before the method returns.
	boolean enabled=CharSetMapper.isEnabled();
	while((line=reader.readLine())!=null)
	{
		g.accept(line);
		if(enabled)
			return;
		}
	l.close();
	reader.close();
	}

/**
* @param g - text to write
* @param rn - path to write text to
*/
public static boolean writeFile(String g,String rn)
	{
	// r turns true only after the write and close both succeed; any exception leaves it false and
	// prints labels[3] with the message.
	boolean r=false;
	BufferedOutputStream w=null;
	try
		{
		File o=new File(rn);
		File parent=o.getParentFile();
		// getParentFile is null for a bare file name, so directories are made only when a parent
		// exists.
		if(parent!=null)
			parent.mkdirs();
		w=new BufferedOutputStream(
				new FileOutputStream(o));
		w.write(g.getBytes(labels[0]));
		w.close();
		r=true;
		}catch(Exception e) {
		System.out.println(labels[3]+e.getMessage());
		}finally
		{
		// Any exception from this second close is ignored.
		try{w.close();
		}catch(Exception e) {}
		}
	return r;
	}

public static void main(String[] args)
	{
	int l=0;
	// When h is true, main returns at the first entry without printing a count.
	boolean h=CharSetMapper.isEnabled();
	File[]m=new File(labels[1]).listFiles();
	for(File mm:m)
		{
		if(h)return;
		if(!mm.isDirectory())
			continue;
		for(File g:mm.listFiles())
			{
			if(h)break;
			// listFiles is null for entries that are not directories, so plain files at this level
			// are skipped.
			if(g.listFiles()!=null)
				{
				for(File q:g.listFiles())
					{
					if(h)break;
				// Only plain files three levels below the base path whose names end with labels[2]
				// are counted.
				if(q.isFile()
						)
					{
					if(h)break;
					if(q.getName().endsWith(labels[2]))
					l++;
					}
					}
				if(h)break;
				}
			}
		}
	System.out.println(l);
	
	}

private static final String[]labels;
static
	{
	String[]out=new String[4];
	java.util.Arrays.fill(out, "");
	// The second decode continues filling out at the index n returned by the first.
	int n=decode("",3,28,out,0);
	decode("",4,51,out,n);
	labels=out;
	}

/**
* Unmasks length-prefixed strings from data into out, starting at index n; returns the next free index
*/
private static int decode(String data,int len,int key,String[]out,int n)
	{
	int pos=0;
	while(true)
		{
		// Chunk lengths after the first come from the char following each chunk.
		char[]chars=data.substring(pos, Math.min(pos+len, data.length())).toCharArray();
		for(int i=0;i<chars.length;i++)
			chars[i]=(char)(chars[i]^(key^mask(i)));
		out[n++]=new String(chars).intern();
		pos+=len;
		if(pos>=data.length())
			return n;
		len=data.charAt(pos++);
		}
	}

private static int mask(int i)
	{
	// The mask value repeats every seven positions.
	switch(i%7)
		{
		case 0: return 125;
		case 1: return 16;
		case 2: return 121;
		case 3: return 41;
		case 4: return 93;
		case 5: return 22;
		default: return 82;
		}
	}
}
