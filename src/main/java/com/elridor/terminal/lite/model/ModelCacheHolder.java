/*
 * Creates the shared ModelCache when the JVM first initializes this class.
 */
package com.elridor.terminal.lite.model;

final class ModelCacheHolder
{
  static final ModelCache instance = new ModelCache();

  private ModelCacheHolder()
  {
  }
}
