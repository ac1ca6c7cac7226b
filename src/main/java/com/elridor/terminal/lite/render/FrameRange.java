package com.elridor.terminal.lite.render;

/**
 * A range of key frames of an MD2 animation, from its first to its last frame.
 */
public final class FrameRange {
	private final int start;
	private final int end;

	/**
	 * Nothing checks that start is at most end; a reversed range gives a negative duration.
	 */
	public FrameRange(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

	/**
	 * @return the number of frames the range plays, e.g. 53 to 97 gives 44
	 */
	public int getDuration() {
		return end - start;
	}

	/**
	 * @return the frame the model rests on once the range has played
	 */
	public int getFrame() {
		return end;
	}
}
