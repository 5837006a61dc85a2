/*
 * Plays animation sequences stored in shared GameScreen tables and draws the current frame as a
 * list of parts. setSequence picks a sequence and its frame count, and setFrame looks up the
 * frame's part index. advance counts ticks against the frame's duration, wraps after the last
 * frame, and passes each new frame's offset to applyOffset, mirrored by the sprite's flip. paint
 * draws each part of the current part index at the subclass origin: image modules or filled or
 * outlined shapes.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public abstract class AnimatedSprite
{
	private GameScreen data;
	
	public int sequence;
	private int frame;
	private int frameCount;
	private int tick;
	private int partIndex;


	public AnimatedSprite(GameScreen d)
	{
		data = d;
	}
	

	public final void setSequence(int seq)
	{
		sequence = seq;
		// sequenceFrames holds a first and last frame index per sequence, so the count is
		// inclusive: entries 4 and 7 give 4 frames.
		int idx = sequence << 1;
		frameCount = data.sequenceFrames[idx + 1] - data.sequenceFrames[idx] + 1;
		setFrame(0);
	}
	

	// frame entries hold four values: part index, duration, offset x, offset y
	public final void setFrame(int frm)
	{
		frame = frm;
		tick = 0;
		// The global frame is the sequence's first frame plus the local one; shifting by 2 selects
		// its record, e.g. first 4, frame 2 gives entry 6 at offset 24.
		int idx = data.sequenceFrames[sequence << 1] + frame;
		partIndex = data.frameData[idx << 2];
	}
	

	public final void advance()
	{
		int idx = data.sequenceFrames[sequence << 1] + frame;
		
		// The new frame starts at tick 1 (see the tick++ below), so a frame of duration 3 switches
		// on every third call.
		if (tick < data.frameData[(idx << 2) + 1])
		{
			tick++;
			return;
		}
		
		// Setting -1 makes the following setFrame(frame + 1) wrap to frame 0.
		if (frame >= frameCount - 1)
			frame = -1;

		setFrame(frame + 1);
		// Recomputed because setFrame changed frame.
		idx = data.sequenceFrames[sequence << 1] + frame;
		short offsetX = data.frameData[(idx << 2) + 2];
		short offsetY = data.frameData[(idx << 2) + 3];
		// Flip 1 negates the x offset and flip 2 negates the y offset.
		applyOffset(getFlip() == 1 ? -offsetX : offsetX, getFlip() == 2 ? -offsetY : offsetY);
		tick++;
	}
	

	public final void paint(Graphics g)
	{

		// partRanges holds start and end indexes into parts; each part takes four values: module
		// or shape id, x, y and type.
		int id = data.partRanges[partIndex << 1];
		int idEnd = data.partRanges[(partIndex << 1) + 1];

		int clipX = g.getClipX() ;
		int clipY = g.getClipY() ;
		int clipW = g.getClipWidth() ;
		int clipH = g.getClipHeight() ;


		while (id < idEnd){
			int uId = data.parts[id++];
			int x = data.parts[id++];
			int y = data.parts[id++];
			byte uType = (byte) ( data.parts[id++]);
			byte spriteFlip;

			// even types are image modules, odd types are drawn primitives
			if ((uType & 0x01) == 0)
			{
				// Bits 3 to 7 of the type select the image in data.images, and bits 1 and 2 hold
				// the module's own flip.
				final byte imgId = (byte) ((uType & 0xF8) >> 3);
				final byte flip;
				int iUX = data.modules[(uId << 2)];
				int iUY = data.modules[(uId << 2) + 1];
				short iUW = data.modules[(uId << 2) + 2];
				short iUH = data.modules[(uId << 2) + 3];
				spriteFlip = getFlip();
				// Equal flips cancel to 0, and one zero flip yields the other. Flips 1 and 2
				// together are rejected and the part is skipped before the clip is touched.
				if ((flip= (byte) ((uType &= 0x07) >> 1)) == spriteFlip)
					uType = 0;
				else if (flip == 0 || spriteFlip == 0)
					uType = (byte) (flip + spriteFlip);
				else
				{
					MultiME.out.println("FLIP H and FLIP V, cannot be used at a same time, use your own implementation");
					continue;
				}

				// Mirroring moves the far edge into place: x 5 and width 10 become -15.
				if (spriteFlip == 1)
					x = -(x + iUW);
				else if (spriteFlip == 2)
					y = -(y + iUH);
				// With split modules each module has its own image per flip variant, indexed by
				// its id minus the image's first module.
				if (data.splitModules)
					g.drawImage(((Image[][])data.images.elementAt(imgId))[uId - data.firstModule[imgId]][uType], x + getOriginX(), y + getOriginY(), Graphics.TOP|Graphics.LEFT);
				else
				{
					Image img[] = ((Image[])data.images.elementAt(imgId));
					// In a flipped sheet the module moves to the mirrored spot: sheet width 64, x
					// 8 and width 16 give 40.
					if(uType == 1)
						iUX = img[0].getWidth() - iUW - iUX;
					else if (uType == 2)
						iUY = img[0].getHeight() - iUH - iUY;
					int drawX = x + getOriginX();
					int drawY = y + getOriginY();
					// The clip limits drawing to the module, and the sheet is shifted so that the
					// module's corner lands at the draw point.
					g.clipRect(drawX,drawY,iUW ,iUH );
					g.drawImage(img[uType],drawX -  iUX,drawY -  iUY,Graphics.TOP|Graphics.LEFT);
				}

			}
			else
			{
				// Rectangles and lines use three-value records. Arcs and rounded rectangles use
				// five, so their cases rescale: id 2 becomes 6, then 10.
				uId *= 3;
				switch(uType)
				{
				// Rectangle record: width, height, colour. Type 9 fills and type 7 outlines.
				case 7:
				case 9:
					int iFX = data.rects[uId++];
					int iFY = data.rects[uId++];
					int iFC = data.rects[uId];
					uType = (uType == 9 ? (byte)1 : 0);
					g.setColor(iFC);
					spriteFlip = getFlip();
					if (spriteFlip == 1){
						x = -(x + iFX);}
					else if (spriteFlip == 2){
						y = -(y + iFY);}
					x += getOriginX();
					y += getOriginY();
					
					if (uType != 0)
						g.fillRect(x, y, iFX, iFY);
					else
						g.drawRect(x, y, iFX, iFY);
					break;

				case 1:
				case 3:
					uId = uId/3*5;
					iFX = data.arcs[uId++];
					iFY = data.arcs[uId++];
					// The third and fourth arc values are passed as the start and arc angles. Type
					// 3 fills.
					int iFAW = data.arcs[uId++];
					int iFAH = data.arcs[uId++];
					iFC = data.arcs[uId++];
					uType = (uType == 3 ? (byte)1 : 0);

					spriteFlip = getFlip();
					if (spriteFlip == 1){
						x = -(x + iFX);}
					else if (spriteFlip == 2){
						y = -(y + iFY);}

					x += getOriginX();
					y += getOriginY();
					g.setColor(iFC);

					if (uType != 0)
						g.fillArc(x, y, iFX, iFY,iFAW, iFAH);
					else
						g.drawArc(x, y, iFX, iFY,iFAW,iFAH);
					break;

				case 5:
					// The line record holds an end point relative to the origin, so flipping
					// negates both ends.
					iFX = data.lines[uId++];
					iFY = data.lines[uId++];
					iFC = data.lines[uId];

					spriteFlip = getFlip();
					if (spriteFlip == 1){
						x = -(x);
						iFX  = -iFX;
					}else if (spriteFlip == 2){
						y = -(y);
						iFY  = -iFY;
					}

					x += getOriginX();
					y += getOriginY();
					iFX += getOriginX();
					iFY += getOriginY();
					g.setColor(iFC);

					g.drawLine(x, y, iFX, iFY);
					break;
				case 11:
				case 13:
					uId = uId / 3 * 5;
					// Width, height, two corner arc sizes and a colour. Type 13 fills.
					iFX = data.roundRects[uId++];
					iFY = data.roundRects[uId++];
					iFAW = data.roundRects[uId++];
					iFAH = data.roundRects[uId++];
					iFC = data.roundRects[uId++];

					uType = (uType == 13 ? (byte)1 : 0);

					spriteFlip = getFlip();
					if (spriteFlip == 1){
						x = -(x + iFX);}
					else if (spriteFlip == 2){
						y = -(y + iFY);}

					x += getOriginX();
					y += getOriginY();
					g.setColor(iFC);

					if (uType != 0)
						g.fillRoundRect(x, y, iFX, iFY,iFAW,iFAH);
					else
						g.drawRoundRect(x, y, iFX, iFY,iFAW,iFAH);
					break;
				default:
					break;
				}
			}
			// Restores the clip after every drawn part, since the module path narrowed it.
			g.setClip(clipX,clipY,clipW,clipH);
		}

	}
	

	protected abstract int getOriginX();
	

	protected abstract int getOriginY();
	

	/**
	 * Called by advance once per frame change, with the offset already mirrored.
	 */
	protected abstract void applyOffset(int x, int y);
	

	/**
	 * Flip 1 mirrors along x and flip 2 along y.
	 */
	protected abstract byte getFlip();
	
	static { MultiME.classLoaded("bw"); }
	public static void staticSuperCleaningRoutine() {}
	public static void staticClinitSuperClone() { MultiME.classLoaded("bw"); }
}
