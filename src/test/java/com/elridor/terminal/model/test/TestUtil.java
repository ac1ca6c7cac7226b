/*
 * Round-trips an object through Java serialization in memory: serializeObject's bytes feed
 * deserializeObject, so tests can check a value survives writing and reading back.
 */
package com.elridor.terminal.model.test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Serialization round trip for the tests.
 */
public class TestUtil {

    public static byte[] serializeObject(final Object object) throws IOException {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(object);
        // Closing first flushes the stream's buffered data into the array; read earlier, the bytes
        // could be cut short.
        out.close();
        return bytes.toByteArray();
    }

    public static Object deserializeObject(final byte[] objectBytes) throws IOException, ClassNotFoundException {
        final ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(objectBytes));
        try {
            return in.readObject();
        } finally {
            // Runs even when readObject throws.
            in.close();
        }
    }

}
