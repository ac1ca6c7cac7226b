package com.badlogic.gamedev.tools.md2;

/**
 * One animated use of an MD2 mesh. It plays a range of frames, blending between neighbouring
 * frames; a looping range starts over, any other falls back to the default range when it ends.
 *
 */
public class MD2Instance
{
	private final MD2Mesh mesh;

	/** seconds each frame is shown **/
	private float frameDuration;

	private int startFrame;
	private int endFrame;

	/** the range rested on after a range that does not loop **/
	private int defaultStart;
	private int defaultEnd;

	private boolean loopAnimation = true;

	/** frames played of the current range, with the fraction towards the next **/
	private float position;

	public MD2Instance( MD2Mesh mesh, float frameDuration )
	{
		this.mesh = mesh;
		this.frameDuration = frameDuration;
	}

	/**
	 * Plays the frames from start to end, both included, from the start.
	 */
	public void setFrameRange( int start, int end )
	{
		startFrame = start;
		endFrame = end;
		position = 0;
	}

	public void setDefault( int start, int end )
	{
		defaultStart = start;
		defaultEnd = end;
	}

	public void setLoopAnimation( boolean loop )
	{
		loopAnimation = loop;
	}

	public void setFrameDuration( float seconds )
	{
		frameDuration = seconds;
	}

	/**
	 * Advances the animation by the given time and draws the pose reached.
	 */
	public void render( float deltaSeconds )
	{
		// Position counts frames, not seconds: 0.05 seconds at 0.1 seconds per frame adds 0.5.
		position += deltaSeconds / frameDuration;
		int length = endFrame - startFrame;
		if( position >= length )
		{
			if( loopAnimation )
			{
				// In range 10..15 (length 5), position 6.2 wraps to 1.2. A one-frame range would
				// divide by zero, so it is held at 0.
				position = length > 0 ? position % length : 0;
			}
			else
			{
				setFrameRange( defaultStart, defaultEnd );
			}
		}
		int frame = startFrame + (int) position;
		// Position 4.5 in range 10..15 blends frame 14 halfway into 15. Math.min keeps the target
		// at endFrame when the range has one frame.
		mesh.render( frame, Math.min( frame + 1, endFrame ), position - (int) position );
	}
}
