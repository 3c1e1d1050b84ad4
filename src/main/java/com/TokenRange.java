package com;

import org.jetbrains.annotations.Nullable;

public class TokenRange {
	private final IntPoint2 start;
	private IntPoint2 end;
	private static final String[] messages;

	// decodes the string table, which is split over two packed strings with different keys
	static {
		String[] decoded=new String[4];
		java.util.Arrays.fill(decoded, "");
		int count=0;
		String packed="";
		int packedLength="".length();
		char chunkLength='\u0003';
		int pos=-1;
		int key=127;
		boolean secondPart=false;
		while(true) {
			pos++;
			char[] chars=packed.substring(pos, Math.min(pos+chunkLength, packed.length())).toCharArray();
			for(int j=0;j<chars.length;j++) {
				int mask;
				switch(j%7) {
				case 0: mask=73; break;
				case 1: mask=102; break;
				case 2: mask=82; break;
				case 3: mask=28; break;
				case 4: mask=116; break;
				case 5: mask=26; break;
				default: mask=44; break;
				}
				chars[j]=(char)(chars[j]^(key^mask));
			}
			decoded[count++]=new String(chars).intern();
			if((pos+=chunkLength)<packedLength) {
				chunkLength=packed.charAt(pos);
				continue;
			}
			if(secondPart) break;
			packed="";
			packedLength="".length();
			chunkLength='\u0003';
			pos=-1;
			key=105;
			secondPart=true;
		}
		messages=decoded;
	}
	public TokenRange(IntPoint2 start) {
		this.start=start;
	}
	public TokenRange(IntPoint2 start,IntPoint2 end) {
		this.start=start;
		this.end=end;
	}
	public IntPoint2 getStart() {
		return start;
	}
	public IntPoint2 getEnd() {
		return end;
	}
	public void setEnd(IntPoint2 end) {
		this.end=end;
	}
	public Pair2<IntPoint2,IntPoint2> expandEnd(int width) {
		Pair2<IntPoint2,IntPoint2> coords=TextUtils.orderPositions(new IntPoint2(start),new IntPoint2(end));
		coords.second.x=Math.min(coords.second.x+1,width);
		return coords;
	}
	public boolean covers(IntPoint2 pos) {
		return intersects(pos.x,pos.y,1);
	}
	public void shift(int sy) {
		start.y+=sy;
		end.y+=sy;
	}
	public boolean intersects(int xx,int y,int length) {
		return null!=clip(xx,y,length);
	}
	@Nullable
	public Pair2<Integer,Integer> clip(int xx,int yy,int length) {
		String s=CharSlice.getLabel();
		int x=xx;
		String s1 = s;
		Pair2<IntPoint2,IntPoint2> coords=TextUtils.orderPositions(new IntPoint2(start),new IntPoint2(end));
		if(coords.first.y==yy) {
			x=Math.max(xx,coords.first.x);
		}
		int l;
		if(coords.second.y==yy) {
			l=Math.min(coords.second.x,xx+length-1)-x+1;
			if(s1 == null) {
				l = length-x+xx;
			}
		}else {
			l=length-x+xx;
		}
		if(l>0&&yy>=coords.first.y&&yy<=coords.second.y) {
			return Pair2.of(x,l);
		}
		return null;
	}
	@Override
	public String toString() {
		return new StringBuilder().append(messages[0]).append(start.x).append(messages[3]).append(start.y).append(messages[1]).append(end.x).append(messages[2]).append(end.y).append("").toString();
	}

}
