/*
 * Holds a packed int pixel array and samples it as a float field in [0,1]. combine(x,y) truncates
 * the coordinates, handles positions outside the image according to edgeMode, and returns either
 * the alpha byte or the ColorUtil brightness divided by 255. Every constructor ends in load, with
 * pixels taken from a BufferedImage, from a java.awt.Image through PixelGrabber, or from a raw
 * array. The error messages come from a string table decoded when the class loads.
 */
package com;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.awt.image.PixelGrabber;

import com.Marker;

public class ImagePixels implements FloatCombiner {
	protected int[] pixels;
	protected int width;
	protected int height;
	/**
	 * 0 makes combine return 0 outside the image, 2 wraps coordinates so the image tiles, and any
	 * other value clamps to the nearest edge pixel.
	 */
	protected int edgeMode = 0;
	/**
	 * When true, combine reads the alpha channel instead of the brightness.
	 */
	protected boolean hasAlpha = false;
	private static final String[] messages;

	// decodes the string table
	static {
		String[] decoded=new String[2];
		java.util.Arrays.fill(decoded, "");
		int count=0;
		String packed="";
		int packedLength="".length();
		char chunkLength='\u0013';
		int pos=-1;
		while(true) {
			pos++;
			char[] chars=packed.substring(pos, Math.min(pos+chunkLength, packed.length())).toCharArray();
			for(int j=0;j<chars.length;j++) {
				int mask;
				switch(j%7) {
				case 0: mask=119; break;
				case 1: mask=25; break;
				case 2: mask=122; break;
				case 3: mask=64; break;
				case 4: mask=108; break;
				case 5: mask=24; break;
				default: mask=96; break;
				}
				chars[j]=(char)(chars[j]^(39^mask));
			}
			decoded[count++]=new String(chars).intern();
			if((pos+=chunkLength)<packedLength) {
				chunkLength=packed.charAt(pos);
				continue;
			}
			break;
		}
		messages=decoded;
	}

	public ImagePixels(BufferedImage image) {
		this(image,false);
	}
	public ImagePixels(BufferedImage image,boolean rgb) {
		this(image,0,rgb);
	}
	public ImagePixels(BufferedImage image,int edge,boolean rgb) {
		load(getPixelData(image,0,0,image.getWidth(),image.getHeight(),null),image.getWidth(),image.getHeight(),edge,rgb);
	}
	public ImagePixels(int[] pixels,int w,int h,int edge,boolean rgb) {
		load(pixels,w,h,edge,rgb);
	}
	public ImagePixels(Image image) {
		this(image,0,false);
	}
	public ImagePixels(Image image,int edge,boolean rgb) {
		// Width and height of -1 ask the grabber for the whole image.
		PixelGrabber pg=new PixelGrabber(image,0,0,-1,-1,null,0,-1);
		try{
			pg.grabPixels();
		}catch(InterruptedException e) {
			throw new RuntimeException(messages[1]);
		}
		// An aborted grab can still return normally from grabPixels, so the ABORT status bit is
		// checked explicitly.
		if((pg.status()&ImageObserver.ABORT)!=0) {
			throw new RuntimeException(messages[0]);
		}
		load((int[])pg.getPixels(),pg.getWidth(),pg.getHeight(),edge,rgb);
	}
	public int[] getPixelData(BufferedImage image,int x,int y,int w,int h,int[] pixels) {
		int type=image.getType();
		// INT_RGB and INT_ARGB rasters already store one packed int per pixel, so getDataElements
		// copies them directly; other types go through getRGB, which converts to the default ARGB
		// model.
		if(type==BufferedImage.TYPE_INT_RGB||type==BufferedImage.TYPE_INT_ARGB) return(int[])image.getRaster().getDataElements(x,y,w,h,pixels);
		return image.getRGB(x,y,w,h,pixels,0,w);
	}
	public void load(int[] pixels,int w,int h,int edge,boolean rgb) {
		this.pixels=pixels;
		this.width=w;
		this.height=h;
		this.edgeMode=edge;
		this.hasAlpha=rgb;
	}
	@Override
	public float combine(float xx,float yy) {
		// The cast truncates toward zero, so -0.5 becomes 0 and counts as inside the image.
		int x=(int)xx;
		Marker[] markers=Markers.current();
		int y=(int)yy;
		if(edgeMode==2) {
			// In wrap mode the coordinates are reduced with MathUtils.mod against the image size.
			x=MathUtils.mod(x,width);
			y=MathUtils.mod(y,height);
		}
		if((edgeMode!=2||markers==null)&&(x<0||y<0||x>=width||y>=height)) {
			if(edgeMode==0) return 0;
			// Clamping example with width 10: x=-3 becomes 0 and x=15 becomes 9.
			if(x<0) x=0;
			else if(x>=width) x=width-1;
			if(y<0) y=0;
			else if(y>=height) y=height-1;
		}
		// Pixels are stored row by row, so (x,y) is at index y*width+x; alpha is bits 24–31, so a
		// value of 255 gives 1.0.
		if(hasAlpha) return ((pixels[y*width+x]>>24)&0xff)/255f;
		else return ColorUtil.brightness(pixels[y*width+x])/255f;
	}
	/**
	 * This takes effect on the next combine call; calling load again overwrites it.
	 */
	public void setEdgeMode(int edgeMode) {
		this.edgeMode=edgeMode;
	}
	public int getEdgeMode() {
		return edgeMode;
	}
	public int getWidth() {
		return width;
	}
	public int getHeight() {
		return height;
	}
	public int[] getPixels() {
		return pixels;
	}

}
