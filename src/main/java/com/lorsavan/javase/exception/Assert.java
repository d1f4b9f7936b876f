/*
 * Argument checks that throw NullPointerException: notNull stops at the first null argument and
 * prints its zero-based index; notEmpty runs notNull first, then also rejects an empty collection.
 */
package com.lorsavan.javase.exception;

import java.util.Collection;

public class Assert {

  public static void notNull(Object... objects) throws NullPointerException {
    for (int i = 0; i < objects.length; i++) {
      if (objects[i] == null) {
        System.out.println("Nulo argumento " + i);
        throw new NullPointerException();
      }
    }
  }
  
  public static void notEmpty(Collection<?> collection) throws NullPointerException {
    notNull(collection);
    if (collection.isEmpty()) throw new NullPointerException("Collection n\u00e3o nula, por\u00e9m vazia. Verificar.");
  }

}
