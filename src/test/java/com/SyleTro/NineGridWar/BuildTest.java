/*
 * Uses reflection to check that the build constants describe the 0.3 release build, and that every
 * resource id in R's nested classes is unique, has top byte 0x7f, and shares one type byte per
 * class.
 */
package com.SyleTro.NineGridWar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class BuildTest {

  @Test
  public void identityNamesThisReleaseOfTheApp() {
    // The generated classes must sit in the package named by the application id.
    assertEquals(BuildConfig.class.getPackageName(), BuildConfig.APPLICATION_ID);
    assertEquals(R.class.getPackageName(), BuildConfig.APPLICATION_ID);
    assertEquals("0.3", BuildConfig.VERSION_NAME);
    assertEquals(3, BuildConfig.VERSION_CODE);
    assertEquals("release", BuildConfig.BUILD_TYPE);
    assertFalse(BuildConfig.DEBUG);
  }

  @Test
  public void eachResourceHasItsOwnIdInTheAppPackage() throws IllegalAccessException {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> types = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Set<Integer> typeBytes = new HashSet<>();
      for (Field field : type.getDeclaredFields()) {
        // The fields are static, so they are read with a null instance; add fails on a repeated
        // id.
        int id = field.getInt(null);
        assertTrue(type.getSimpleName() + "." + field.getName(), ids.add(id));
        assertEquals(0x7f, id >>> 24);
        // Bits 16 to 23 hold the type byte, so 0x7f020001 gives 0x02.
        typeBytes.add((id >> 16) & 0xff);
      }
      assertEquals(type.getSimpleName(), 1, typeBytes.size());
      // addAll fails if another class already used this type byte.
      assertTrue(type.getSimpleName(), types.addAll(typeBytes));
    }
    assertEquals(6, types.size());
  }
}
