package com.badlogic.gamedev.tools.md2;

/**
 * Represents the different kinds of primitives.
 * 
 */
public enum PrimitiveType
{
	/**
	 * Code may depend on the order of these constants, so append new kinds at the end.
	 */
	Points,
	Lines,
	Triangles,
	LineStrip,
	TriangleStrip,
	TriangleFan;
}
