/*
 * Collects one model's positions, texture coordinates, normals and face corners from the importer.
 * buildGeometry then turns them into GL vertex buffer objects and drops the parsed lists, and draw
 * binds those buffers and issues one indexed triangle draw. All add calls must come before
 * buildGeometry, which must run once with a GL11-capable context, and draw only works after it.
 * When texture coordinates exist, positions and normals are rearranged so that slot k of every
 * buffer belongs to texture coordinate k, which lets a single index array address all three.
 */
package com.elridor.terminal.lite.importer;

import android.content.Context;

import com.elridor.terminal.lite.render.GlUtils;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class OBJModel
{
	private final int texturePointer;

	private ArrayList<Float> verticesList;

	private ArrayList<Float> texturesList;

	private ArrayList<Float> normalsList;

	private ArrayList<FaceElement> faceElementsList;

	private float[] vertices;

	private float[] textures;

	private float[] normals;

	private FloatBuffer vertexBuffer;

	private FloatBuffer textureBuffer;

	private FloatBuffer normaleBuffer;

	private int verticesId;

	private int texturesId;

	private int normalsId;

	/**
	 * Kept after buildGeometry because draw takes its element count from indices.length.
	 */
	private byte[] indices;

	private ByteBuffer indexBuffer;

	private int indicesId;

	private final String name;

	public OBJModel(final String name, final int texturePointer)
	{
		this.name = name;
		this.texturePointer = texturePointer;
		verticesList = new ArrayList<Float>();
		texturesList = new ArrayList<Float>();
		normalsList = new ArrayList<Float>();
		faceElementsList = new ArrayList<FaceElement>();
	}

	/**
	 * @param argVertices
	 *            The coordinate values of one vertex line from a wavefront object file
	 */
	public void addVertices(final String[] argVertices)
	{
		// Each token becomes one float, and buildGeometry reads the list back as consecutive
		// triples.
		for (int i = 0; i < argVertices.length; i++)
			verticesList.add(Float.valueOf(argVertices[i]));

	}

	public void addTextureCoords(final String[] textureCoords)
	{
		for (int i = 0; i < textureCoords.length; i++)
			texturesList.add(Float.valueOf(textureCoords[i]));
	}

	public void addNormals(final String[] normalCoords)
	{
		for (int i = 0; i < normalCoords.length; i++)
			normalsList.add(Float.valueOf(normalCoords[i]));
	}

	public void addFace(final FaceElement faceElement)
	{
		faceElementsList.add(faceElement);
	}

	public void buildGeometry(final GL10 gl, final Context context)
	{
		// create texture coordinate buffer if present
		if (!texturesList.isEmpty())
		{
			textures = new float[texturesList.size()];
			int i = 0;
			for (final Float texture : texturesList)
				textures[i++] = texture.floatValue();
			textureBuffer = GlUtils.toFloatBuffer(textures);
		}

		// build geometry with verts, textures, normals ordered for index array
		if (textures != null)
		{
			// With two floats per texture coordinate, n coordinates take 2n floats and need 3n
			// position floats, which is 1.5 times textures.length: 8 texture floats give 12.
			vertices = new float[textures.length + (textures.length / 2)];
			normals = new float[textures.length + (textures.length / 2)];
			for (final FaceElement faceElement : faceElementsList)
			{
				// Copies the corner's 1-based position triple into the slot of its texture index.
				// For v=2 and t=5, i runs 1..3 and writes vertices[14], [13] and [12] from
				// verticesList[5], [4] and [3]. Corners that share a texture index write to the
				// same slot, so the last one wins.
				for (byte i = 1; i <= 3; i++)
					vertices[(faceElement.getTextureIndex() * 3) - i] = verticesList.get(faceElement
							.getVertexIndex()
							* 3 - i).floatValue();
				for (byte i = 1; i <= 3; i++)
					normals[(faceElement.getTextureIndex() * 3) - i] = normalsList.get(faceElement.getNormaleIndex()
							* 3 - i).floatValue();
			}
		}
		else
		{
			// Without texture coordinates, positions and normals are copied in file order.
			vertices = new float[verticesList.size()];
			normals = new float[normalsList.size()];
			int i = 0;
			for (final Float vertice : verticesList)
				vertices[i++] = vertice.floatValue();
			i = 0;
			for (final Float normal : normalsList)
				normals[i++] = normal.floatValue();
		}
		vertexBuffer = GlUtils.toFloatBuffer(vertices);
		normaleBuffer = GlUtils.toFloatBuffer(normals);

		// build index array
		indices = new byte[faceElementsList.size()];
		int i = 0;
		for (final FaceElement faceElement : faceElementsList)
			indices[i++] = (byte) (faceElement.getTextureIndex() - 1);
		indexBuffer = GlUtils.toDirectByteBuffer(indices);

		// generate ids
		final GL11 gl11 = (GL11) gl;
		final int[] buffer = new int[4];
		// The four ids are taken in array order: positions, texture coordinates, normals, indices.
		gl11.glGenBuffers(4, buffer, 0);
		verticesId = buffer[0];
		texturesId = buffer[1];
		normalsId = buffer[2];
		indicesId = buffer[3];

		// fill buffers
		gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, verticesId);
		// Sizes are given in bytes, four per float.
		gl11.glBufferData(GL11.GL_ARRAY_BUFFER, vertices.length * 4, vertexBuffer, GL11.GL_STATIC_DRAW);
		if (normals != null)
		{
			gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, normalsId);
			gl11.glBufferData(GL11.GL_ARRAY_BUFFER, normals.length * 4, normaleBuffer, GL11.GL_STATIC_DRAW);
		}
		if (textures != null)
		{
			gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, texturesId);
			gl11.glBufferData(GL11.GL_ARRAY_BUFFER, textures.length * 4, textureBuffer, GL11.GL_STATIC_DRAW);
		}
		gl11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, indicesId);
		gl11.glBufferData(GL11.GL_ELEMENT_ARRAY_BUFFER, indices.length, indexBuffer, GL11.GL_STATIC_DRAW);

		// clear list data
		texturesList.clear();
		verticesList.clear();
		normalsList.clear();
		faceElementsList.clear();
		// After this point the add methods, or a second buildGeometry call, would dereference null
		// lists.
		texturesList = null;
		verticesList = null;
		normalsList = null;
		faceElementsList = null;
		vertices = null;
		textures = null;
		normals = null;
	}

	public void draw(final GL10 gl)
	{
		final GL11 gl11 = (GL11) gl;
		gl11.glFrontFace(GL10.GL_CCW);
		gl11.glBindTexture(GL10.GL_TEXTURE_2D, texturePointer);

		// Binding a buffer before each pointer call makes the pointer's last argument an offset
		// into that buffer, here 0.
		gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, verticesId);
		gl11.glVertexPointer(3, GL10.GL_FLOAT, 0, 0);

		gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, texturesId);
		gl11.glTexCoordPointer(2, GL10.GL_FLOAT, 0, 0);

		gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, normalsId);
		gl11.glNormalPointer(GL10.GL_FLOAT, 0, 0);

		gl11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, indicesId);

		gl11.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl11.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl11.glEnableClientState(GL10.GL_NORMAL_ARRAY);
		// Draws indices.length corners as consecutive triangles, reading from offset 0 of the
		// bound element buffer.
		gl11.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_BYTE, 0);
		gl11.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl11.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl11.glDisableClientState(GL10.GL_NORMAL_ARRAY);

		// Unbinding lets later drawing code use client-side arrays again.
		gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
		gl11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, 0);
	}
}
