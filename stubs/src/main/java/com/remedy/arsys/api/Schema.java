// STAND-IN for the Remedy AR System Java API (com.remedy.arsys.api); not the real product.
package com.remedy.arsys.api;

/**
 * STAND-IN for the Remedy AR System Java API: a schema; the callers only declare a field of
 * this type.
 */
public class Schema {
}
