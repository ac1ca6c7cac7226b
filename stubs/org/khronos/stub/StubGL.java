/*
 * Stand-in for the device's OpenGL ES 1.x driver (GL10 and GL11), which the JVM and Robolectric
 * do not have: it draws nothing, so a renderer's frames can run off the device.
 */
package org.khronos.stub;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL11;

/**
 * Every call does nothing and answers 0, false or null, except the glGen* calls, which hand out
 * names counting up from 1, one counter for textures and buffers alike, so that texture and buffer
 * code can run. A GL11 is a GL10 too.
 */
public final class StubGL implements InvocationHandler
{
	private int lastName;

	private StubGL()
	{
	}

	/**
	 * A new context, with its own names.
	 */
	public static GL11 create()
	{
		return (GL11) Proxy.newProxyInstance( StubGL.class.getClassLoader(),
				new Class<?>[] { GL11.class }, new StubGL() );
	}

	@Override
	public synchronized Object invoke( final Object proxy, final Method method, final Object[] args )
	{
		final String name = method.getName();
		if( method.getDeclaringClass() == Object.class )
		{
			if( name.equals( "equals" ) )
			{
				return proxy == args[0];
			}
			return name.equals( "hashCode" ) ? (Object) System.identityHashCode( proxy ) : "StubGL";
		}
		if( name.startsWith( "glGen" ) )
		{
			// ( int n, int[] names, int offset ) or ( int n, IntBuffer names )
			final int n = (Integer) args[0];
			for( int i = 0; i < n; i++ )
			{
				if( args[1] instanceof int[] )
				{
					( (int[]) args[1] )[(Integer) args[2] + i] = ++lastName;
				}
				else
				{
					final IntBuffer names = (IntBuffer) args[1];
					names.put( names.position() + i, ++lastName );
				}
			}
		}
		// glGetString gives null here, where a real driver answers with text.
		final Class<?> type = method.getReturnType();
		// a primitive's default value (0, false) or null
		return type.isPrimitive() && type != void.class ? Array.get( Array.newInstance( type, 1 ), 0 ) : null;
	}
}
