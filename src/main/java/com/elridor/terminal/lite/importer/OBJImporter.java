/*
 * Reads a Wavefront OBJ text resource line by line into one or more OBJModel objects, then has
 * each of them build its GL buffers. Data lines go to the current model, which is created on
 * demand before any "o " line and replaced at each "o " line. Face corners are parsed here into
 * FaceElement objects before being handed to the model. Because buildGeometry uploads to GL,
 * performImport must run on the thread that holds the GL context.
 */
package com.elridor.terminal.lite.importer;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class OBJImporter
{
	private final Context context;

	private final int geometryId;

	private final int texturePointer;

	private String mtllib;

	private static final String KEY_VERTEX = "v ";

	private static final String KEY_FACE = "f ";

	private static final String KEY_TEXTURE = "vt ";

	private static final String KEY_NORMAL = "vn ";

	private static final String KEY_OBJECT = "o ";

	private static final String KEY_MTLLIB = "mtllib ";

	private static final String SPACE = " ";

	private static final String SLASH = "/";

	private static final String EMPTY_STRING = "";

	public OBJImporter(final Context context, final int geometryId, final int texturePointer)
	{
		this.context = context;
		this.geometryId = geometryId;
		this.texturePointer = texturePointer;
	}

	/**
	 * Returns the models in file order, or an empty array if the resource has no data or object
	 * lines.
	 */
	public OBJModel[] performImport(final GL10 gl)
	{
		final Resources resources = context.getResources();
		final InputStream inputStream = resources.openRawResource(geometryId);
		final ArrayList<OBJModel> models = new ArrayList<OBJModel>();
		OBJModel obj = null;

		final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		String line;
		try
		{
			// The key constants end in a space, so "vt " and "vn " lines never match the "v " key.
			while ((line = reader.readLine()) != null)
			{
				if ((obj == null)
						&& (line.startsWith(KEY_VERTEX) || line.startsWith(KEY_TEXTURE) || line.startsWith(KEY_NORMAL) || line.startsWith(KEY_FACE)))
				{
					obj = new OBJModel(EMPTY_STRING, texturePointer);
					models.add(obj);
				}
				if (line.startsWith(KEY_MTLLIB))
				{
					mtllib = getValue(line, KEY_MTLLIB);
				}
				else if (line.startsWith(KEY_OBJECT))
				{
					// Each "o " line starts a new model; vertex, texture, normal and face lines
					// before the first one go to an unnamed model.
					obj = new OBJModel(getValue(line, KEY_OBJECT), texturePointer);
					models.add(obj);
				}
				else if (line.startsWith(KEY_VERTEX))
				{
					final String vertices = getValue(line, KEY_VERTEX);
					// Tokens are split on single spaces, so a doubled space gives an empty token
					// and Float.valueOf throws a NumberFormatException, which is not caught here.
					obj.addVertices(vertices.split(SPACE));
				}
				else if (line.startsWith(KEY_TEXTURE))
				{
					final String texCoord = getValue(line, KEY_TEXTURE);
					obj.addTextureCoords(texCoord.split(SPACE));
				}
				else if (line.startsWith(KEY_NORMAL))
				{
					final String normals = getValue(line, KEY_NORMAL);
					obj.addNormals(normals.split(SPACE));
				}
				else if (line.startsWith(KEY_FACE))
				{
					final String face = getValue(line, KEY_FACE);
					final String[] singleElements = face.split(SPACE);
					for (int i = 0; i < singleElements.length; i++)
					{
						// "1/2/3", "1//3" and "1" split into 3, 3 and 1 parts. In "1//3" the empty
						// middle part leaves the texture index at 0.
						final String[] indices = singleElements[i].split(SLASH);
						final FaceElement faceElement = new FaceElement();
						if (indices.length >= 1)
						{
							faceElement.setVertIndex(Integer.parseInt(indices[0]));
						}
						if ((indices.length >= 2) && !indices[1].equals(EMPTY_STRING))
						{
							faceElement.setTexIndex(Integer.parseInt(indices[1]));
						}
						if ((indices.length >= 3) && !indices[2].equals(EMPTY_STRING))
						{
							faceElement.setNormIndex(Integer.parseInt(indices[2]));
						}
						// Each corner is appended on its own, so a triangle adds three elements
						// and the model later draws them as consecutive triples.
						obj.addFace(faceElement);
					}
				}
			}
		}
		catch (final IOException e)
		{
			// On a read error, the models parsed so far are still built and returned.
			Log.e(getClass().getName(), "Could not read model file " + resources.getResourceName(geometryId), e);
		}

		// create OpenGL buffers
		for (final OBJModel objModel : models)
		{
			objModel.buildGeometry(gl, context);
		}

		return models.toArray(new OBJModel[models.size()]);
	}

	private static String getValue(final String line, final String starswith)
	{
		// Strips the key prefix, so "v 1 2 3" with key "v " yields "1 2 3".
		return line.substring(starswith.length());
	}
}
