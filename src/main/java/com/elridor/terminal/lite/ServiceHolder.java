/*
 * Holds one shared StarRating, created when the class is loaded; the private constructor blocks
 * instances.
 */
package com.elridor.terminal.lite;

final class ServiceHolder
{

    static final StarRating instance = new StarRating();

    private ServiceHolder()
    {
    }
}
