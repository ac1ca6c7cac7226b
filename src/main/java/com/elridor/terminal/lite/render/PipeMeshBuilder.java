/*
 * Turns the wall flags of a cell grid into a pipe mesh. The constructor calls buildPipes at once.
 * buildPipes walks straight runs of cells and removes walls from the caller's grid as it uses
 * them, so each wall is used at most once. For each run it appends 12 vertices and 30 byte
 * indices. getVertices and getIndices copy these into arrays, and pipeCount tells how many pipes
 * the arrays hold.
 */
package com.elridor.terminal.lite.render;

import com.elridor.terminal.board.Constraints;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.engine.TerminalException;

import java.util.ArrayList;
import java.util.List;

public final class PipeMeshBuilder {

	/**
	 * Boxed Floats, three per vertex: the row-axis coordinate, then the column-axis coordinate,
	 * then 0 or 1.
	 */
	private final List vertices = new ArrayList();
	private final List indices = new ArrayList();
	private final Constraints[][] grid;
	/**
	 * Capped at 21. Each pipe's indices start at pipeCount*12.
	 */
	public int pipeCount = 0;

	public PipeMeshBuilder(Constraints[][] grid) {
		this.grid = grid;
		buildPipes();
	}

	/**
	 * Checks every row against grid[0].length, so the grid is assumed rectangular.
	 */
	private boolean isOutOfBounds(int row, int col) {
		if (row > grid.length -1 || row < 0)
			return true;
		if (col > grid[0].length -1 || col < 0)
			return true;
		return false;
	}

	/**
	 * A cell still walled in the pipe's direction is consumed and the pipe continues; otherwise it
	 * tries a turn into the neighbour, which ends the pipe on success.
	 */
	private boolean extendPipe(int row, int col, Direction direction) {
		if (isOutOfBounds(row, col))
			return false;

		// Removing the wall marks it as used, so a later sweep cannot start a new pipe from it.
		if (grid[row][col].hasWall(direction)) {
			grid[row][col].removeWall(direction);
			return true;
		}
		else {
			// The neighbour depends on direction: NORTH looks one column right, WEST one row
			// lower. A true result keeps the caller's while loop stepping, just as a consumed wall
			// does.
			switch (direction) {
			case NORTH:
				return connectCell(row, col+1, direction);
			case EAST:
				return connectCell(row+1, col, direction);
			case SOUTH:
				return connectCell(row, col-1, direction);
			case WEST:
				return connectCell(row-1, col, direction);
			default:
				throw new TerminalException("Unkown orientation");
			}
		}
	}

	/**
	 * Joins only if the neighbour has a wall on the direction turned right, and that wall is then
	 * removed.
	 */
	private boolean connectCell(int row, int col, Direction connectionPoint) {
		if (isOutOfBounds(row, col))
			return false;
		if (grid[row][col].hasWall(connectionPoint.turnRight())) {
			grid[row][col].removeWall(connectionPoint.turnRight());
			return true;
		}
		return false;
	}
	
	private void buildPipes() {
		
		// Sweeps repeat while the last sweep built a pipe and fewer than 21 pipes exist.
		boolean somePipeCanStillExtend;
		do {
			somePipeCanStillExtend = false;
			for (int row = 0; row < grid.length; row++) {
				for (int col = 0; col < grid[0].length; col ++) {
					if (grid[row][col].hasWalls() && pipeCount < 7*3) {
	
						// Stays null if no side has a wall, which then falls into the
						// east-west branch below.
						Direction connectionDirection = null;
	
						Constraints cell = grid[row][col];
						
						// Takes the first walled side in Direction.values() order and removes it,
						// so it becomes the pipe's starting segment.
						for (int i=0; i<4; i++) {
							if (cell.hasWall(Direction.values()[i])) {
								connectionDirection = Direction.values()[i];
								cell.removeWall(connectionDirection);
								break;
							}
						}
						
						// EAST, WEST and null run along the row by column; NORTH and SOUTH run
						// along the column by row.
						if (!Direction.NORTH.equals(connectionDirection) && !Direction.SOUTH.equals(connectionDirection)) {
						
							int y = col+1;
							while (extendPipe(row, y, connectionDirection)) { y++; };
							// The loop stops on the first cell that did not extend, so end is the
							// last cell taken, or col if none was.
							int end = y-1;
							// Worked example: row 2, col 3, EAST, with columns 4 and 5 extended,
							// gives end 5. The far-cap points are then (3.1, 6.1) and (2.9, 6.1).
							float b2 = Direction.EAST.equals(connectionDirection) ? 1 : 0;
							
							// end cap past the last cell of the pipe
							vertices.add(row + b2 + 0.1f);
							vertices.add(end + 1 + 0.1f);
							// Each cap holds six vertices at offsets +0.1 and -0.1, with heights
							// 0, 1, 0, 1, 0, 0.
							vertices.add(0f);
							
							vertices.add(row + b2 + 0.1f);
							vertices.add(end + 1 + 0.1f);
							vertices.add(1f);
							
							vertices.add(row + b2 + 0.1f);
							vertices.add(end + 1 + 0.1f);
							vertices.add(0f);
							
							vertices.add(row + b2 - 0.1f);
							vertices.add(end + 1 + 0.1f);
							vertices.add(1f);
							
							vertices.add(row + b2 - 0.1f);
							vertices.add(end + 1 + 0.1f);
							vertices.add(0f);
							
							vertices.add(row + b2 - 0.1f);
							vertices.add(end + 1 + 0.1f);
							vertices.add(0f);
							
							// end cap before the first cell of the pipe
							y = col -1;
							while (extendPipe(row, y, connectionDirection)) { y--; };
							// The backward walk stops one before the pipe's first column, so
							// adding 1 gives that column. The near cap sits 0.1 before it.
							y += 1;
							float b3 = Direction.EAST.equals(connectionDirection) ? 1 : 0;
							vertices.add(row + b3 + 0.1f);
							vertices.add(y - 0.1f);
							vertices.add(0f);
							
							vertices.add(row + b3 + 0.1f);
							vertices.add(y - 0.1f);
							vertices.add(1f);
							
							vertices.add(row + b3 + 0.1f);
							vertices.add(y - 0.1f);
							vertices.add(0f);
							
							vertices.add(row + b3 - 0.1f);
							vertices.add(y - 0.1f);
							vertices.add(1f);
							
							vertices.add(row + b3 - 0.1f);
							vertices.add(y - 0.1f);
							vertices.add(0f);
							
							vertices.add(row + b3 - 0.1f);
							vertices.add(y - 0.1f);
							vertices.add(0f);
							
						} else {
							
							int x = row +1;
							while (extendPipe(x, col, connectionDirection)) { x++; };
							
							int end = x -1;
							// Mirrors the row branch with the axes swapped. Here NORTH selects the
							// +1 offset, and the ±0.1 order is reversed.
							float b2 = Direction.NORTH.equals(connectionDirection) ? 1 : 0;
							// end cap past the last cell of the pipe
							vertices.add(end + 1 + 0.1f);
							vertices.add(col + b2 - 0.1f);
							vertices.add(0f);

							vertices.add(end + 1 + 0.1f);
							vertices.add(col + b2 - 0.1f);
							vertices.add(1f);

							vertices.add(end + 1 + 0.1f);
							vertices.add(col + b2 - 0.1f);
							vertices.add(0f);

							vertices.add(end + 1 + 0.1f);
							vertices.add(col + b2 + 0.1f);
							vertices.add(1f);

							vertices.add(end + 1 + 0.1f);
							vertices.add(col + b2 + 0.1f);
							vertices.add(0f);

							vertices.add(end + 1 + 0.1f);
							vertices.add(col + b2 + 0.1f);
							vertices.add(0f);

							// end cap before the first cell of the pipe
							x = row - 1;
							while (extendPipe(x, col, connectionDirection)) { x--; };
							x += 1;
							float b3 = Direction.NORTH.equals(connectionDirection) ? 1 : 0;
							vertices.add(x - 0.1f);
							vertices.add(col + b3 - 0.1f);
							vertices.add(0f);

							vertices.add(x - 0.1f);
							vertices.add(col + b3 - 0.1f);
							vertices.add(1f);

							vertices.add(x - 0.1f);
							vertices.add(col + b3 - 0.1f);
							vertices.add(0f);

							vertices.add(x - 0.1f);
							vertices.add(col + b3 + 0.1f);
							vertices.add(1f);

							vertices.add(x - 0.1f);
							vertices.add(col + b3 + 0.1f);
							vertices.add(0f);

							vertices.add(x - 0.1f);
							vertices.add(col + b3 + 0.1f);
							vertices.add(0f);
						}

						// With at most 21 pipes the largest index is 20*12+11 = 251, which fits an
						// unsigned byte. Java stores 240 as -16, which has the same bits.
						byte startIndex = (byte) (pipeCount * 12);
						// Five quads of two triangles each. Vertices 0-5 form the far cap and 6-11
						// the near cap, and three of the quads bridge the two caps.
						indices.add((byte) (0 + startIndex));
						indices.add((byte) (6 + startIndex));
						indices.add((byte) (7 + startIndex));
						indices.add((byte) (7 + startIndex));
						indices.add((byte) (1 + startIndex));
						indices.add((byte) (0 + startIndex));

						indices.add((byte) (7 + startIndex));
						indices.add((byte) (8 + startIndex));
						indices.add((byte) (10 + startIndex));
						indices.add((byte) (10 + startIndex));
						indices.add((byte) (9 + startIndex));
						indices.add((byte) (7 + startIndex));

						indices.add((byte) (1 + startIndex));
						indices.add((byte) (7 + startIndex));
						indices.add((byte) (9 + startIndex));
						indices.add((byte) (9 + startIndex));
						indices.add((byte) (3 + startIndex));
						indices.add((byte) (1 + startIndex));

						indices.add((byte) (2 + startIndex));
						indices.add((byte) (1 + startIndex));
						indices.add((byte) (3 + startIndex));
						indices.add((byte) (3 + startIndex));
						indices.add((byte) (4 + startIndex));
						indices.add((byte) (2 + startIndex));

						indices.add((byte) (3 + startIndex));
						indices.add((byte) (9 + startIndex));
						indices.add((byte) (11 + startIndex));
						indices.add((byte) (11 + startIndex));
						indices.add((byte) (5 + startIndex));
						indices.add((byte) (3 + startIndex));

						pipeCount++;
						
						somePipeCanStillExtend = true ;
					}
				}
			}
		} while (somePipeCanStillExtend && (pipeCount < 7 * 3));
	}

	/**
	 * Unboxes into a fresh array, three floats per vertex.
	 */
	public final float[] getVertices() {
		float[] v = new float[vertices.size()];
		for (int i=0;i<vertices.size();i++)
			v[i] = (Float)vertices.get(i);
		return v;
	}

	/**
	 * Unboxes into a fresh array holding 30 indices per pipe.
	 */
	public final byte[] getIndices() {
		byte[] i = new byte[indices.size()];
		for (int k=0;k<indices.size();k++)
			i[k] = (Byte)indices.get(k);
		return i;
	}
}
